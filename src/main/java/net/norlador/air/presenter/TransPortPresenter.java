/*
 * Loads route data from TransPortSource for the AirBaiDuView map screen. Offline it calls
 * onNoNetwork and stops. Otherwise loading is shown on subscription and hidden before the
 * TransPortNewBean or the error message reaches the view. The subscription is registered so
 * onUiDestroy can cancel it.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.HashMap;

import net.norlador.air.bean.TransPortNewBean;
import net.norlador.air.data.TransPortSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.AirBaiDuView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Loads the air transport routes of one route family (GET transports?family&pageSize) for the map.
 */
public class TransPortPresenter extends Presenter {

    private AirBaiDuView mView;
    private Context mContext;
    private TransPortSource mSource;

    public TransPortPresenter(AirBaiDuView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new TransPortSource();
    }

    public void getTransPort(HashMap<String, String> mapData) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // mapData is passed on unchanged, so the caller sets the family and page size; the
        // presenter adds no parameters.
        Subscription subscription = mSource.getTransPort(mapData)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<TransPortNewBean>() {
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
                    public void onNext(TransPortNewBean bean) {
                        mView.hideLoading();
                        // The whole bean goes to success, and hideLoading is called again from
                        // onCompleted, so the view must accept repeated calls.
                        mView.success(bean);
                    }
                });
        addSubscription(subscription);
    }
}
