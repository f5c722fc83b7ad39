/*
 * Fetches one page of ferry flights, doing the work on the IO scheduler and delivering it on the
 * main thread.
 */
package net.norlador.air.data;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.FerryFlightsBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AirJetFerryFlightsSource {

    /**
     * No range check on page here; it passes straight to the repository.
     */
    public Observable<FerryFlightsBean> getFerryFlights(int page) {
        return CampusRepository.getInstance().getFerryFlights(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Observable::just);
    }
}
