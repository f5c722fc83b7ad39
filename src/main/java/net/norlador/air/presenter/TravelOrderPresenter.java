/*
 * Sends a TravelOrderBean through the shared CampusRepository instance and reports the outcome to
 * a CourseOrderContract.View. The request is subscribed on the io scheduler, and the loading
 * indicator shows when subscription starts. Every callback is observed on the Android main thread,
 * and the subscription is handed to addSubscription from Presenter.
 */
package net.norlador.air.presenter;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.TravelOrderBean;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Places a high-end travel order (POST user/jettravel/orders); the screen reuses the course
 * order View, so the result goes to CourseOrderContract.View as in CourseOrderPresenter.
 */
public class TravelOrderPresenter extends Presenter {

    private CourseOrderContract.View mView;
    private CampusRepository mRepository;

    public TravelOrderPresenter(CourseOrderContract.View view) {
        mView = view;
        mRepository = CampusRepository.getInstance();
    }

    public void submitOrder(TravelOrderBean orderBean) {
        Subscription subscription = mRepository.reportTravelOrder(orderBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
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
                    public void onNext(String s) {
                        // The returned string is not read: any emitted value means success, and
                        // hiding the indicator is left to onCompleted or onError.
                        mView.onSubmitOrderSuccess();
                    }
                });
        addSubscription(subscription);
    }
}
