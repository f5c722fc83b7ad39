/*
 * Turns three fleet-screen requests into AirFleetView callbacks. getFleets, getAirjets and
 * getFleetsProviders each check the network, subscribe to the matching AirFleetSource observable,
 * and pass the result to success, successAirJet or successProviders, or the error message to
 * showError. The view, context and source are held for the presenter's whole life. The three
 * requests are independent and may overlap, and all of them drive the same showLoading/hideLoading
 * pair, so the first one to finish calls hideLoading while the others may still be running.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import net.norlador.air.bean.AirJetBean;
import net.norlador.air.bean.AirJetFleets;
import net.norlador.air.bean.FleetsProvidersBean;
import net.norlador.air.data.AirFleetSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.AirFleetView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Presenter for the charter fleet list and its two filters (aircraft models and providers); each
 * request is skipped with onNoNetwork when offline.
 */
public class AirFleetPresenter extends Presenter {

    private AirFleetView mView;
    private Context mContext;
    private AirFleetSource mSource;

    public AirFleetPresenter(AirFleetView view, Context context) {
        mView = view;
        mContext = context;
        // One source per presenter, created here and shared by all three requests.
        mSource = new AirFleetSource();
    }

    /**
     * Loads the fleets matching the page and filter parameters and hands them to success.
     */
    public void getFleets(HashMap<String, String> mapPar) {
        // When offline it returns before subscribing, so no request starts, showLoading is not
        // called, and only onNoNetwork reaches the view.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // doOnSubscribe runs showLoading when the subscription starts. mapPar is passed to the
        // source unchanged, so paging and filter keys are up to the caller.
        Subscription subscription = mSource.getFleets(mapPar)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<AirJetFleets>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage() can be null for exceptions built without a
                        // message, and showError then receives null.
                        mView.hideLoading();
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(AirJetFleets fleets) {
                        // On success hideLoading runs here and again in onCompleted, so the view
                        // must accept repeated calls.
                        mView.hideLoading();
                        mView.success(fleets);
                    }
                });
        // Without this call the subscription would be dropped as a local variable, and the
        // presenter would keep no handle on the request.
        addSubscription(subscription);
    }

    /**
     * Loads the aircraft models offered as a filter.
     */
    public void getAirjets() {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // Takes no parameters, so the model filter list is the same on every call.
        Subscription subscription = mSource.getAirjets()
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<List<AirJetBean>>() {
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
                    public void onNext(List<AirJetBean> list) {
                        mView.hideLoading();
                        mView.successAirJet(list);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Loads the fleet providers (airlines) offered as a filter.
     */
    public void getFleetsProviders() {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // Same flow as getAirjets, with the provider list going to successProviders.
        Subscription subscription = mSource.getFleetsProviders()
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<List<FleetsProvidersBean>>() {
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
                    public void onNext(List<FleetsProvidersBean> list) {
                        mView.hideLoading();
                        mView.successProviders(list);
                    }
                });
        // Registered like the others, so all three requests are held by the same inherited
        // collection.
        addSubscription(subscription);
    }
}
