/*
 * Wraps the repository's login call with a LoginBean and its profile fetch, subscribing on the IO
 * scheduler and emitting each Result or UserProfileBean unchanged on the Android main thread.
 */
package net.norlador.air.data;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.LoginBean;
import net.norlador.air.bean.Result;
import net.norlador.air.bean.UserProfileBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginAuthSource {
    public Observable<Result> getAuth(LoginBean bean) {
        return CampusRepository.getInstance().getAuth( bean )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .flatMap( result -> Observable.just( result ) );
    }

    /**
     * Nothing is passed to the repository here, so which profile comes back is decided inside it.
     */
    public Observable<UserProfileBean> getProfile() {
        return CampusRepository.getInstance().getProfile()
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .flatMap( result -> Observable.just( result ) );
    }
}
