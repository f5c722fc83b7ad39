/*
 * Drives the registration screen through four request methods. Each one first checks connectivity
 * with NetUtil, and when offline it only calls onNoNetwork on the RegisterView. Otherwise it
 * subscribes to a request from RegisterSource (register, post account) or LoginAuthSource (auth,
 * profile). Every request shows loading on subscription, delivers its callbacks on the Android
 * main thread, and hides loading on result, completion or error, sending the error message to
 * showError. Each Subscription goes to addSubscription in the Presenter base class.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.bean.AccountBean;
import net.norlador.air.bean.LoginBean;
import net.norlador.air.bean.Result;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.data.LoginAuthSource;
import net.norlador.air.data.RegisterSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.RegisterView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * The view and the two sources live as long as the presenter, and the methods share no other
 * state.
 */
public class RegisterPresenter extends Presenter {
    private Context mContext;
    private RegisterView mView;
    private RegisterSource mSource;
    private LoginAuthSource mLoginSource;

    /**
     * Both sources are created here rather than passed in, so each presenter gets its own; the
     * context is used only for the connectivity check.
     */
    public RegisterPresenter(RegisterView iView, Context mContext){
        this.mView = iView;
        this.mContext = mContext;
        mSource = new RegisterSource();
        mLoginSource = new LoginAuthSource();
    }

    /**
     * Sends the phone string to RegisterSource; any emitted Result triggers success() without its
     * contents being read.
     */
    public void getRegister(String phoneStr){
        // When offline no request is built, so onNoNetwork is the only view call and showLoading
        // never runs.
        if(!NetUtil.isNetworkAvailable(mContext)){
            mView.onNoNetwork();
        }else {
            Subscription subscription = mSource.getRegister(phoneStr)
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            mView.showLoading();
                        }
                    }).observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Result>() {
                        @Override
                        public void onCompleted() {
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideLoading();
                            mView.showError(e.getMessage());
                        }

                        // hideLoading runs here and again in onCompleted, so a normal
                        // single-result request hides loading twice.
                        @Override
                        public void onNext(Result result) {
                            mView.hideLoading();
                            mView.success();
                        }
                    });

            addSubscription(subscription);
        }

    }

    /**
     * Posts the account bean through RegisterSource; any result leads to successAccount and the
     * Result object is ignored.
     */
    public void postAccount(AccountBean bean){
        if(!NetUtil.isNetworkAvailable(mContext)){
            mView.onNoNetwork();
        }else {
            Subscription subscription = mSource.postAccount(bean)
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            mView.showLoading();
                        }
                    }).observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Result>() {
                        @Override
                        public void onCompleted() {
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideLoading();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(Result bean) {
                            mView.hideLoading();
                            mView.successAccount();
                        }
                    });

            addSubscription(subscription);
        }
    }

    /**
     * Authenticates the login bean through LoginAuthSource and reads the token from the Result.
     */
    public void getAuth(LoginBean bean){
        if(!NetUtil.isNetworkAvailable(mContext)){
            mView.onNoNetwork();
        }else {
            Subscription subscription = mLoginSource.getAuth(bean)
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            mView.showLoading();
                        }
                    }).observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Result>() {
                        @Override
                        public void onCompleted() {
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideLoading();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(Result result) {
                            mView.hideLoading();
                            // The token from the Result is the only value passed on, so
                            // successLogin depends on getToken returning it.
                            mView.successLogin(result.getToken());
                        }
                    });

            addSubscription(subscription);
        }
    }

    /**
     * Takes no arguments and fetches the current profile from LoginAuthSource, handing the
     * UserProfileBean to successUser.
     */
    public void getProfile(){
        if(!NetUtil.isNetworkAvailable(mContext)){
            mView.onNoNetwork();
        }else {
            Subscription subscription = mLoginSource.getProfile()
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            mView.showLoading();
                        }
                    }).observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserProfileBean>() {
                        @Override
                        public void onCompleted() {
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideLoading();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(UserProfileBean bean) {
                            mView.hideLoading();
                            mView.successUser(bean);
                        }
                    });

            addSubscription(subscription);
        }
    }
}
