/*
 * Loads product detail through two repository calls. Both run on the IO scheduler, deliver on the
 * main thread, and pass each value through unchanged.
 */
package net.norlador.air.data;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.AirTaxiDetailBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AirTaxiDetailSource {

    public Observable<AirTaxiDetailBean> getDetail(String product) {
        return CampusRepository.getInstance().getDetail(product)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Observable::just);
    }

    /**
     * Takes the same product key as getDetail and yields the same bean type, but calls a different
     * repository method.
     */
    public Observable<AirTaxiDetailBean> getDetailLink(String product) {
        return CampusRepository.getInstance().getDetailLink(product)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Observable::just);
    }
}
