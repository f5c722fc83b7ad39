/*
 * Sends profile edits and avatar uploads through ModifyUserInfoSource and reports each outcome to
 * the ModifyView. Both public methods follow the same pattern. Each checks the network and
 * subscribes, with the loading indicator shown at subscription time. It then routes the result or
 * the error message to the view and registers the subscription with the base Presenter so
 * onUiDestroy can cancel it.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.bean.UpLoadImageBean;
import net.norlador.air.bean.UserModifyBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.data.ModifyUserInfoSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.ModifyView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Edits the user's profile: uploads a new avatar picture (POST account/avatar) and saves the
 * profile fields (PUT account/profile).
 */
public class ModifyUserInfoPresenter extends Presenter {

    private ModifyView mView;
    private Context mContext;
    private ModifyUserInfoSource mSource;

    public ModifyUserInfoPresenter(ModifyView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new ModifyUserInfoSource();
    }

    public void modifyProfile(UserModifyBean bean) {
        // Without a network the request is never built or subscribed, so showLoading is not called
        // and no hideLoading is owed.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // doOnSubscribe fires showLoading when subscribe runs, before any response arrives.
        Subscription subscription = mSource.modifyProfile(bean)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<UserProfileBean>() {
                    @Override
                    public void onCompleted() {
                        // hideLoading is also called from onNext, so a successful request that
                        // completes hides the indicator twice and the view must accept repeated
                        // calls.
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // The view receives only the throwable's message, which
                        // Throwable.getMessage may return as null.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(UserProfileBean profile) {
                        mView.hideLoading();
                        mView.success(profile);
                    }
                });
        // Registering here lets onUiDestroy unsubscribe, so none of these callbacks run after the
        // screen is torn down.
        addSubscription(subscription);
    }

    /**
     * Uploads the picture at path; upLoadImageSuccess receives its URL.
     */
    public void modifyPic(String path) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.modifyPic(path)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<UpLoadImageBean>() {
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
                    public void onNext(UpLoadImageBean bean) {
                        mView.hideLoading();
                        mView.upLoadImageSuccess(bean);
                    }
                });
        addSubscription(subscription);
    }
}
