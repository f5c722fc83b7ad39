/*
 * Wraps three account calls of the shared repository: one keyed by a phone string, a reset post
 * and a password change. Each subscribes on the IO scheduler and emits on the Android main thread.
 */
package net.norlador.air.data;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.ForgetPwdBean;
import net.norlador.air.bean.ModifyPwdBean;
import net.norlador.air.bean.Result;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPwdSource {

    public Observable<Result> getRegister(String phoneStr) {
        return CampusRepository.getInstance().getRegister( phoneStr )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .flatMap( result -> Observable.just( result ) );
    }

    public Observable<Result> postnReset(ForgetPwdBean bean) {
        return CampusRepository.getInstance().postnReset( bean )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .flatMap( result -> Observable.just( result ) );
    }

    /**
     * Unlike the other two, this emits a plain String, and flatMap re-emits each value unchanged,
     * so subscribers see exactly what the repository emits.
     */
    public Observable<String> modifyPwd(ModifyPwdBean bean) {
        return CampusRepository.getInstance().modifyPwd( bean )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .flatMap( result -> Observable.just( result ) );
    }


}
