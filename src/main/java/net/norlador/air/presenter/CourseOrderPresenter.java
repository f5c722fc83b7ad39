/*
 * Submits a course order through CampusRepository for a CourseOrderContract.View. Loading is shown
 * on subscribe, the request is subscribed on an IO scheduler, and callbacks reach the view on the
 * main thread.
 */
package net.norlador.air.presenter;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.CourseOrderBean;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseOrderPresenter extends Presenter implements CourseOrderContract.BasePresenter {

    private CourseOrderContract.View mView;
    private CampusRepository mRepository;

    public CourseOrderPresenter(CourseOrderContract.View view) {
        mView = view;
        mRepository = CampusRepository.getInstance();
    }

    @Override
    public void submitOrder(CourseOrderBean orderBean) {
        Subscription rxSubscription = mRepository.reportCourseOrder(orderBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    mView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure clears loading and passes only the exception's message to the
                        // view.
                        e.printStackTrace();
                        mView.hideLoading();
                        mView.showError(e.getMessage());
                    }

                    // The emitted String is not used: success is signalled by the call alone, and
                    // hideLoading waits for onCompleted.
                    @Override
                    public void onNext(String s) {
                        mView.onSubmitOrderSuccess();
                    }
                });
        addSubscription(rxSubscription);
    }
}
