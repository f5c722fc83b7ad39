/*
 * Wraps the passenger calls of the CampusRepository singleton as RxJava observables for the
 * passenger list screen. Each method takes the repository's stream, runs its subscription on the
 * io scheduler and delivers items and errors on the Android main thread. No state is kept, so the
 * methods can be called in any order.
 */
package net.norlador.air.data;

import java.util.List;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.AddPassengerBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.PassengerInfoBean;
import net.norlador.air.bean.Result;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 乘客列表界面Repository
 */

public class PassengersSource {

    /**
     * Emits the passenger list the repository returns, so a subscriber can update views directly.
     */
    public Observable<List<PassengerInfoBean>> getPassengers(){
        return CampusRepository
                .getInstance()
                .getPassengers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    // Re-emits each result unchanged; since this step follows observeOn, it runs
                    // on the main thread.
                    return Observable.just(result);
                });

    }
    /**
     * Forwards passengerId as given; null or empty ids are not checked here.
     */
    public Observable<Result> deletePassenger(String passengerId){
        return CampusRepository
                .getInstance()
                .deletePassenger(passengerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    return Observable.just(result);
                });

    }
    /**
     * Hands the bean straight to the repository and emits the passenger object it returns.
     */
    public Observable<OrderBean.ContentBean.PassengersBean.PassengerBean> addPassenger(AddPassengerBean addResult){
        return CampusRepository
                .getInstance()
                .addPassenger(addResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    return Observable.just(result);
                });

    }

}
