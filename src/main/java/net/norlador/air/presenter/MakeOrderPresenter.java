/*
 * Places three kinds of order (air tour, air transport and charter), each by passing its bean to
 * TransPortSource and handing the resulting observable to submit. submit is the only place that
 * checks the network, drives the loading indicator and talks to the view. All three order types
 * therefore report through the same success and showError callbacks, and the view cannot tell
 * which one completed from these calls.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.bean.AirJetOrderBean;
import net.norlador.air.bean.AirtourOrdersBean;
import net.norlador.air.bean.MakeTransOrderBean;
import net.norlador.air.data.TransPortSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.IMakeOrderView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Places the air tour, air transport and charter orders. The server answers with the new order's
 * Location header, which the repository stores; success hands on the (unused) body.
 */
public class MakeOrderPresenter extends Presenter {

    private IMakeOrderView mView;
    private Context mContext;
    private TransPortSource mSource;

    public MakeOrderPresenter(IMakeOrderView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new TransPortSource();
    }

    /**
     * POST user/airtour/orders.
     */
    public void makeTaxiOrder(AirtourOrdersBean bean) {
        submit(mSource.makeTaxiOrder(bean));
    }

    /**
     * POST user/airtransport/orders.
     */
    public void makeTransOrder(MakeTransOrderBean bean) {
        submit(mSource.makeTransOrder(bean));
    }

    /**
     * POST user/charter/orders.
     */
    public void toOrders(AirJetOrderBean bean) {
        submit(mSource.toOrders(bean));
    }

    /**
     * Returns on no network before subscribing, so no loading is shown and no order is posted.
     */
    private void submit(Observable<String> observable) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = observable
                .doOnSubscribe(() -> mView.showLoading())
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
                        mView.hideLoading();
                        // The view receives the body string s as is; for a normal response
                        // hideLoading runs here and again in onCompleted.
                        mView.success(s);
                    }
                });
        addSubscription(subscription);
    }
}
