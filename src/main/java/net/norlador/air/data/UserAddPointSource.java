/*
 * Loads and submits the frequent places of the personal center through the CampusRepository
 * singleton. Each call subscribes on the io scheduler and delivers on the Android main thread, and
 * the two methods share no state.
 */
package net.norlador.air.data;

import java.util.HashMap;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.AddPointBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人中心界面-常用地点界面 Repository
 */

public class UserAddPointSource {

    /**
     * The HashMap is handed to the repository as is; its keys and values are not checked here.
     */
    public Observable<AddPointBean> getAddPointList(HashMap<String, String> mapNumData){
        return CampusRepository
                .getInstance()
                .getAddPointList(mapNumData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    return Observable.just(result);
                });
    }

    /**
     * Emits the String the repository returns for the submitted ContentBean; the pass-through
     * flatMap runs on the main thread after observeOn.
     */
    public Observable<String> submitAddPoint(AddPointBean.ContentBean mBean){
        return CampusRepository
                .getInstance()
                .submitAddPoint(mBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    return Observable.just(result);
                });
    }
}
