/*
 * Sends a ModifyPwdBean through ForgetPwdSource and reports the outcome through modifyPwdSuccess
 * or, with the error message, through showError. modifyPwd never calls showLoading, and every
 * branch, including no network, calls hideLoading.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.bean.ModifyPwdBean;
import net.norlador.air.data.ForgetPwdSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.IModifyPwdView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Changes the password of the logged-in user (POST account/password). The screen shows its
 * submit dialog itself before calling, so every outcome hides it.
 */
public class ModifyPwdPresenter extends Presenter {

    private IModifyPwdView mView;
    private Context mContext;
    private ForgetPwdSource mSource;

    public ModifyPwdPresenter(IModifyPwdView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new ForgetPwdSource();
    }

    public void modifyPwd(ModifyPwdBean bean) {
        // hideLoading comes before onNoNetwork so the dialog the screen opened before calling does
        // not stay up.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.hideLoading();
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.modifyPwd(bean)
                .subscribe(new Subscriber<String>() {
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
                    public void onNext(String s) {
                        // The response body is ignored; with hideLoading both here and in
                        // onCompleted, it can be called twice on success.
                        mView.hideLoading();
                        mView.modifyPwdSuccess();
                    }
                });
        addSubscription(subscription);
    }
}
