/*
 * Loads the passenger list from TransPortSource and reports loading, failure and the resulting
 * list to an IPassengersListView. getPassengerList checks connectivity first, shows loading on
 * subscribe, delivers callbacks on the Android main thread and registers the subscription with the
 * base Presenter.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.List;

import net.norlador.air.bean.OrderBean;
import net.norlador.air.data.TransPortSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.IPassengersListView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PassengersListPresenter extends Presenter {
    private IPassengersListView mPassengerListView;
    private Context mContext;
    private TransPortSource mSource;

    public PassengersListPresenter(Context mContext, IPassengersListView mPassengerListView) {
        this.mPassengerListView = mPassengerListView;
        this.mContext = mContext;
        mSource = new TransPortSource();
    }

    /**
     * Takes no parameters, so each call requests the whole list; offline it only calls
     * onNoNetwork, without hideLoading.
     */
    public void getPassengerList() {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mPassengerListView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.getPassengerList()
                .doOnSubscribe(() -> {
                    mPassengerListView.showLoading();
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<OrderBean.ContentBean.PassengersBean.PassengerBean>>() {
                    @Override
                    public void onCompleted() {
                        mPassengerListView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mPassengerListView.hideLoading();
                        // Errors go to a dedicated failure callback with the exception message,
                        // not to a generic showError.
                        mPassengerListView.getPassengersListFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<OrderBean.ContentBean.PassengersBean.PassengerBean> passengerBeanList) {
                        mPassengerListView.hideLoading();
                        mPassengerListView.getPassengersListSuccess(passengerBeanList);
                    }

                })
        ;
        // Without this the base Presenter holds no reference to the running request.
        addSubscription(subscription);
    }
}
