/*
 * Submits a ferry-flight order bean through the shared repository, subscribing on the IO scheduler
 * and delivering the String response unchanged on the Android main thread.
 */
package net.norlador.air.data;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.AirjetFerryFlightsOrdersBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarkAirJetFerryFlightsSource {


    /**
     * Because of observeOn, errors from the submission also reach subscribers on the main thread.
     */
    public Observable<String> submitFerryFlightOrder( AirjetFerryFlightsOrdersBean ordersBean ) {
        return CampusRepository.getInstance().submitFerryFlightOrder(ordersBean)
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .flatMap( result -> Observable.just( result ) );
    }
}
