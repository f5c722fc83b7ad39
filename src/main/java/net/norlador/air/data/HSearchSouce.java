/*
 * Runs a repository search for the given word, subscribing on the IO scheduler and handing each
 * SearchBean to subscribers unchanged on the Android main thread.
 */
package net.norlador.air.data;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.SearchBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HSearchSouce {
    public Observable<SearchBean> search(String word) {
        return CampusRepository.getInstance().goSearch( word )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .flatMap( result -> Observable.just( result ) );
    }




}
