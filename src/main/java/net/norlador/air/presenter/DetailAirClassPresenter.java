/*
 * Fetches one air class article through the shared CampusRepository and passes it to the contract
 * view. requestDetail checks the network, shows loading while the request runs, and routes the
 * result, error message or completion back to the view on the Android main thread.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.AirClassBean;
import net.norlador.air.utils.NetUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one air class article (GET airclasses/{id}).
 */
public class DetailAirClassPresenter extends Presenter implements DetailAirClassContract.BasePresenter {

    private DetailAirClassContract.View mView;
    private Context mContext;
    private CampusRepository mRepository;

    public DetailAirClassPresenter(Context context, DetailAirClassContract.View view) {
        mView = view;
        mContext = context;
        mRepository = CampusRepository.getInstance();
    }

    @Override
    public void requestDetail(final String detailId) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // subscribeOn moves the request to the io scheduler. doOnSubscribe sits below it, so
        // showLoading runs on the thread that calls requestDetail, and observeOn brings every
        // callback back to the main thread.
        Subscription subscription = mRepository.getClassDetail(detailId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AirClassBean>() {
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
                    public void onNext(AirClassBean bean) {
                        // Loading stays visible after the bean arrives; only onCompleted or
                        // onError hides it.
                        mView.onDetailData(bean);
                    }
                });
        addSubscription(subscription);
    }
}
