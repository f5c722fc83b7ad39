/*
 * Sends profile changes and picture uploads to the shared repository. Each call subscribes on the
 * IO scheduler and emits its result unchanged on the Android main thread.
 */
package net.norlador.air.data;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.UpLoadImageBean;
import net.norlador.air.bean.UserModifyBean;
import net.norlador.air.bean.UserProfileBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyUserInfoSource {

    public Observable<UserProfileBean> modifyProfile(UserModifyBean bean) {
        return CampusRepository.getInstance().modifyProfile( bean )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .flatMap( userProfileBean -> Observable.just( userProfileBean ) );
    }

    /**
     * Passes the path string straight to the repository's upload call, and the upload emits a
     * different result type from the profile type returned by modifyProfile.
     */
    public Observable<UpLoadImageBean> modifyPic(String path) {
        return CampusRepository.getInstance().uploadPic( path )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .flatMap( result -> Observable.just( result ) );
    }
}
