/*
 * Drives the forgotten-password screen in two requests: getRegister asks the server to send a
 * verification code to a mobile number, and postnReset submits the ForgetPwdBean that carries the
 * new password. Both follow the same pattern: a network check, showLoading on subscribe and
 * hideLoading on every outcome. They share no state, so nothing here forces the code request to
 * come first.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.bean.ForgetPwdBean;
import net.norlador.air.bean.Result;
import net.norlador.air.data.ForgetPwdSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.ForgetPwdView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Presenter for resetting a forgotten password: asks for an SMS code, then posts the reset.
 */
public class ForgetPwdPresenter extends Presenter {

    private ForgetPwdView mView;
    private Context mContext;
    private ForgetPwdSource mSource;

    public ForgetPwdPresenter(ForgetPwdView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new ForgetPwdSource();
    }

    /**
     * POST account/verification?mobile=; successCode once the code is sent.
     */
    public void getRegister(String phoneStr) {
        // With no network the view only gets onNoNetwork; no request is made and loading is never
        // shown.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.getRegister(phoneStr)
                .doOnSubscribe(() -> mView.showLoading())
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
                        mView.successCode();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * POST account/password/reset; success once the new password is set.
     */
    public void postnReset(ForgetPwdBean bean) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.postnReset(bean)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view receives only the exception message, which is null for
                        // exceptions created without one.
                        mView.hideLoading();
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Result result) {
                        // As with getRegister, any emitted Result counts as success regardless of
                        // its fields.
                        mView.hideLoading();
                        mView.success();
                    }
                });
        addSubscription(subscription);
    }
}
