/*
 * Fetches either the training places or the aircraft types from CampusRepository as string arrays
 * for the picker. Both public methods pass an observable and the matching view callback to
 * request. request checks the network, runs the call on io, delivers on the main thread and
 * registers the subscription with the base Presenter.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.utils.NetUtil;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the course training places (GET courses/locations) or aircraft types
 * (GET courses/aircraft-types).
 */
public class TrainingSelectPresenter extends Presenter implements TrainingSelectContract.BasePresenter {

    private TrainingSelectContract.View mView;
    private Context mContext;
    private CampusRepository mRepository;

    public TrainingSelectPresenter(Context context, TrainingSelectContract.View view) {
        mView = view;
        mContext = context;
        mRepository = CampusRepository.getInstance();
    }

    @Override
    public void requestLocations() {
        // The method reference binds to mView, so the array goes straight to the view's callback
        // with no processing in the presenter.
        request(mRepository.getLocations(), mView::onLocationsData);
    }

    @Override
    public void requestTypes() {
        request(mRepository.getAircraftTypes(), mView::onAircraftTypeData);
    }

    /**
     * onData picks which callback receives the array; hideLoading comes only from onCompleted or
     * onError, never from onNext.
     */
    private void request(Observable<String[]> observable, final Action1<String[]> onData) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // showLoading runs on the subscribing thread because doOnSubscribe follows subscribeOn.
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String[]>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.hideLoading();
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(String[] data) {
                        onData.call(data);
                    }
                });
        addSubscription(subscription);
    }
}
