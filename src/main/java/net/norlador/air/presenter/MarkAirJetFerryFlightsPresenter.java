/*
 * Submits a ferry flight order for MarkAirJetFerryFlightsView. submitFerryFlightOrder checks the
 * network, shows loading once the subscription starts and hides it on every outcome. It hands the
 * response string to submitSuccess or the error message to showError.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.bean.AirjetFerryFlightsOrdersBean;
import net.norlador.air.data.MarkAirJetFerryFlightsSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.MarkAirJetFerryFlightsView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Places a ferry flight order (POST user/ferryflight/orders).
 */
public class MarkAirJetFerryFlightsPresenter extends Presenter {

    private MarkAirJetFerryFlightsView mView;
    private Context mContext;
    private MarkAirJetFerryFlightsSource mSource;

    public MarkAirJetFerryFlightsPresenter(MarkAirJetFerryFlightsView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new MarkAirJetFerryFlightsSource();
    }

    public void submitFerryFlightOrder(AirjetFerryFlightsOrdersBean bean) {
        // With no network the view gets onNoNetwork; nothing is submitted or shown as loading.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.submitFerryFlightOrder(bean)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // e.getMessage() may be null, and the view receives it as is.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        mView.hideLoading();
                        // The response string s is forwarded unchanged to submitSuccess;
                        // hideLoading runs once more in onCompleted.
                        mView.submitSuccess(s);
                    }
                });
        addSubscription(subscription);
    }
}
