/*
 * Registration screen calls: both methods forward to the CampusRepository singleton, run its
 * subscription on the io scheduler and deliver results on the main thread, keeping no state
 * between calls.
 */
package net.norlador.air.data;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.AccountBean;
import net.norlador.air.bean.Result;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册界面
 */

public class RegisterSource {
    /**
     * Passes str unchecked to the repository and emits its Result unchanged.
     */
    public Observable<Result> getRegister(String str){
        return CampusRepository
                .getInstance()
                .getRegister(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    return Observable.just(result);
                });
    }

    /**
     * Posts the account bean and emits the repository's Result; failures arrive through onError on
     * the main thread.
     */
    public Observable<Result> postAccount(AccountBean bean){
        return CampusRepository
                .getInstance()
                .postAccount(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    return Observable.just(result);
                });
    }
}
