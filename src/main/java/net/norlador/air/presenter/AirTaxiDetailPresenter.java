/*
 * Loads one air tour product for AirTaxiDetailView, either by tour id or by a home-page product
 * link. Both public methods hand their AirTaxiDetailSource observable to request, which checks the
 * network, drives the loading state and delivers the result. The presenter sets no schedulers, so
 * the callbacks run on whatever threads the source's observable uses.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.bean.AirTaxiDetailBean;
import net.norlador.air.data.AirTaxiDetailSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.AirTaxiDetailView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Presenter for a sightseeing (air tour) product: loaded by tour id, or by a product link when the
 * screen is opened from the home page.
 */
public class AirTaxiDetailPresenter extends Presenter {

    private AirTaxiDetailView mView;
    private Context mContext;
    private AirTaxiDetailSource mSource;

    public AirTaxiDetailPresenter(AirTaxiDetailView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new AirTaxiDetailSource();
    }

    /**
     * GET tours/{product}.
     */
    public void getDetail(String product) {
        request(mSource.getDetail(product));
    }

    /**
     * GET products/{product}, for a link taken from the home page.
     */
    public void getDetailLink(String product) {
        request(mSource.getDetailLink(product));
    }

    /**
     * With no network the call ends at onNoNetwork before any subscription, so showLoading never
     * runs and there is nothing to hide.
     */
    private void request(Observable<AirTaxiDetailBean> observable) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // doOnSubscribe shows the loading indicator only once the subscription actually starts;
        // the finished Subscription is then handed to addSubscription from Presenter.
        Subscription subscription = observable
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<AirTaxiDetailBean>() {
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
                    public void onNext(AirTaxiDetailBean bean) {
                        // For a normal response hideLoading runs here and again in onCompleted, so
                        // the view sees it twice.
                        mView.hideLoading();
                        mView.success(bean);
                    }
                });
        addSubscription(subscription);
    }
}
