/*
 * Fetches tours and the city list from the repository, subscribing on the IO scheduler and
 * observing on the Android main thread.
 */
package net.norlador.air.data;

import java.util.Map;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.ToursBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AirTaxiSource {

    public Observable<ToursBean> getTours(Map<String,String> mapData) {
        return CampusRepository.getInstance().getTours(mapData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Observable::just);
    }

    /**
     * The whole city array arrives as one emission, not one city per item.
     */
    public Observable<String[]> getCities() {
        return CampusRepository.getInstance().getCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Observable::just);
    }
}
