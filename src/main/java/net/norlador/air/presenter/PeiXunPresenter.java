/*
 * Fetches the hot course list from PeiXunSource for PeiXunView. Offline it calls onNoNetwork and
 * stops. Otherwise loading is shown on subscription and hidden before the list or the error
 * message is passed on. The subscription is registered with the base Presenter so onUiDestroy can
 * cancel it.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.List;

import net.norlador.air.bean.PeiXunBean;
import net.norlador.air.data.PeiXunSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.PeiXunView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Loads the hot training courses (GET courses/hot).
 */
public class PeiXunPresenter extends Presenter {

    private PeiXunView mView;
    private Context mContext;
    private PeiXunSource mSource;

    public PeiXunPresenter(PeiXunView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new PeiXunSource();
    }

    public void getHot() {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // No arguments are sent. Calling getHot again starts a second request alongside any still
        // running, and both are registered for cancellation.
        Subscription subscription = mSource.getHot()
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<List<PeiXunBean>>() {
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
                    public void onNext(List<PeiXunBean> list) {
                        mView.hideLoading();
                        mView.success(list);
                    }
                });
        addSubscription(subscription);
    }
}
