/*
 * Exposes four home-screen list queries of the shared repository: topics, banners, promotions and
 * popup banners. Each takes no arguments, subscribes on the IO scheduler, switches emissions to
 * the Android main thread and re-emits every list unchanged, so an empty list reaches subscribers
 * as an empty list.
 */
package net.norlador.air.data;

import java.util.List;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.BannersBean;
import net.norlador.air.bean.HomePromotionsBean;
import net.norlador.air.bean.Topics;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeSource {

    public Observable<List<Topics>> getTopics() {
        // observeOn comes before flatMap, so the pass-through step already runs on the main
        // thread, while subscribeOn decides where the upstream subscription happens.
        return CampusRepository.getInstance()
                .getTopics()
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .flatMap( list -> Observable.just( list ) );
    }


    public Observable<List<BannersBean>> getBanners() {
        return CampusRepository.getInstance()
                .getBanners()
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .flatMap( list -> Observable.just( list ) );
    }


    public Observable<List<HomePromotionsBean>> getPromotions() {
        return CampusRepository.getInstance()
                .getPromotions()
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .flatMap( list -> Observable.just( list ) );
    }

    public Observable<List<BannersBean>> getBannersPopup() {
        return CampusRepository.getInstance()
                .getBannersPopup()
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .flatMap( list -> Observable.just( list ) );
    }


}
