/*
 * Loads one high-end travel product, either by id or by link, through CampusRepository and passes
 * it to the TravelDetailContract view. Both entry points build an observable and share request.
 * request checks the network, runs the call on io, delivers on the main thread, and registers the
 * subscription with the base Presenter so onUiDestroy cancels it.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.AirJetHighEndTravelBean;
import net.norlador.air.utils.NetUtil;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a high-end travel product (GET jettravels/{id} or GET products/{link}).
 */
public class TravelDetailPresenter extends Presenter implements TravelDetailContract.BasePresenter {

    private TravelDetailContract.View mView;
    private Context mContext;
    private CampusRepository mRepository;

    public TravelDetailPresenter(Context context, TravelDetailContract.View view) {
        mView = view;
        mContext = context;
        mRepository = CampusRepository.getInstance();
    }

    @Override
    public void requestTravelDetail(String travelId) {
        request(mRepository.getJetTravel(travelId));
    }

    @Override
    public void requestLink(String link) {
        // Both lookups end in onTravelData, so the view cannot tell which one produced the bean.
        request(mRepository.requesProducts(link));
    }

    private void request(Observable<AirJetHighEndTravelBean> observable) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // showLoading runs on the calling thread because doOnSubscribe follows subscribeOn;
        // observeOn moves the result and errors to the main thread.
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AirJetHighEndTravelBean>() {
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
                    public void onNext(AirJetHighEndTravelBean bean) {
                        // The loading indicator stays up until onCompleted, since onNext does not
                        // hide it.
                        mView.onTravelData(bean);
                    }
                });
        addSubscription(subscription);
    }
}
