/*
 * Exposes the repository's hot list for the training screen, subscribing on the io scheduler and
 * observing on the Android main thread.
 */
package net.norlador.air.data;

import java.util.List;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.PeiXunBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 培训界面Repository
 */

public class PeiXunSource {

    /**
     * The flatMap only re-emits each list, so repository errors reach onError on the main thread.
     */
    public Observable<List<PeiXunBean>> getHot(){
        return CampusRepository
                .getInstance()
                .getHot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    return Observable.just(result);
                });

    }

}
