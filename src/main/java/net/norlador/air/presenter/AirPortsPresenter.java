/*
 * Runs a single request. getAirports checks the network, subscribes to AirportsSource with the
 * caller's query map, calls showLoading on subscribe, and hands the whole AirportsBean to success
 * or the error message to showError.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.HashMap;

import net.norlador.air.bean.AirportsBean;
import net.norlador.air.data.AirportsSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.AirPortsView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Presenter for the airport (city choice) list.
 */
public class AirPortsPresenter extends Presenter {

    private AirPortsView mView;
    private Context mContext;
    private AirportsSource mSource;

    public AirPortsPresenter(AirPortsView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new AirportsSource();
    }

    public void getAirports(HashMap<String, String> mapPar) {
        // When offline, nothing is requested and no loading indicator is shown.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.getAirports(mapPar)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<AirportsBean>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // The message may be null when the exception carries none.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(AirportsBean bean) {
                        // hideLoading is called here and again in onCompleted after a success.
                        mView.hideLoading();
                        mView.success(bean);
                    }
                });
        // Registers the request with the inherited addSubscription; otherwise the only reference
        // to it is this local variable.
        addSubscription(subscription);
    }
}
