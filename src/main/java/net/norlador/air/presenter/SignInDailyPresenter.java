/*
 * Runs the daily sign-in screen against two sources: CampusRepository for sign-in info and the
 * sign-in itself, and LoginAuthSource for the user profile. The three methods subscribe
 * independently, deliver results on the main thread and register their subscriptions with the
 * Presenter base class. They share nothing beyond the view and the sources. Only getProfile checks
 * connectivity first, and only requestSignInfo shows loading.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.SignInBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.data.LoginAuthSource;
import net.norlador.air.utils.NetUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class SignInDailyPresenter extends Presenter implements SignInDailyContract.BasePresenter {
    private SignInDailyContract.View mView;
    private Context mContext;
    private CampusRepository campusRepository;
    private LoginAuthSource mSource;

    public SignInDailyPresenter(SignInDailyContract.View view, Context context) {
        mView = view;
        campusRepository = CampusRepository.getInstance();
        mSource = new LoginAuthSource();
        mContext = context;
    }

    /**
     * Sign-in info arrives as a UserProfileBean for onSignDailyData; on error the stack trace is
     * printed and loading hidden, with no message sent to the view.
     */
    @Override
    public void requestSignInfo() {
        Subscription subscription = campusRepository.getSignInInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserProfileBean>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(UserProfileBean signInDailyBean) {
                        mView.onSignDailyData(signInDailyBean);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Sends the given profile as the sign-in body; a SignInBean goes to onSignInSuccess, any error
     * becomes onSignInFail, and no loading state is touched.
     */
    @Override
    public void signIn(UserProfileBean signInBODY) {
        Subscription subscription = campusRepository.signIn(signInBODY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SignInBean>() {
                    // Completion needs no handling because this request never shows loading.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.onSignInFail();
                    }

                    @Override
                    public void onNext(SignInBean signInBean) {
                        mView.onSignInSuccess(signInBean);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * When offline only onNoNetwork is called; otherwise the profile is fetched for successUser.
     * Loading is never shown here, yet hideLoading still runs on completion or error.
     */
    @Override
    public void getProfile() {
        if(!NetUtil.isNetworkAvailable(mContext)){
            mView.onNoNetwork();
        }else {
            Subscription subscription = mSource.getProfile()
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserProfileBean>() {
                        @Override
                        public void onCompleted() {
                            mView.hideLoading();
                        }

                        // On failure the error is logged and the view is told to hide loading.
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mView.hideLoading();
                        }

                        @Override
                        public void onNext(UserProfileBean bean) {
                            mView.successUser(bean);
                        }
                    });

            addSubscription(subscription);
        }
    }

}
