/*
 * Submits a quickflight order built from a FlyTaxiBean. makeFlyTaxiOrder checks the network, shows
 * loading on subscribe, and reports success or failure through dedicated view callbacks. The
 * response string itself is not passed to the view.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.bean.FlyTaxiBean;
import net.norlador.air.data.TransPortSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.IMakeFlyTaxiOrderView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Places the air-taxi (quickflight) order. The server answers with the new order's Location
 * header, which the repository stores; the view reads it from there.
 */
public class MakeFlyTaxiOrderPresenter extends Presenter {

    private IMakeFlyTaxiOrderView mView;
    private Context mContext;
    private TransPortSource mSource;

    public MakeFlyTaxiOrderPresenter(IMakeFlyTaxiOrderView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new TransPortSource();
    }

    /**
     * POST user/quickflight/orders.
     */
    public void makeFlyTaxiOrder(FlyTaxiBean bean) {
        // With no network the call stops before subscribing, so loading is not shown and no order
        // is sent.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.makeFlyTaxiOrder(bean)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // The failure callback carries no error message; the exception is dropped.
                        mView.makeFlyTaxiOrderFailed();
                    }

                    @Override
                    public void onNext(String s) {
                        mView.hideLoading();
                        // Success ignores the body s; hideLoading is called here and again by
                        // onCompleted.
                        mView.makeFlyTaxiOrderSuccess();
                    }
                });
        addSubscription(subscription);
    }
}
