/*
 * Requests course lists from CampusRepository for the TrainingFlyContract view. Both methods pass
 * 1, fetching only the first page, run the work on the io scheduler and deliver results on the
 * Android main thread. They pass just the content list to the view, and loading is hidden on
 * completion or error rather than on the item. Subscriptions go to the base Presenter so
 * onUiDestroy cancels them.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.List;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.CourseBean;
import net.norlador.air.bean.Result;
import net.norlador.air.utils.NetUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the first page of flight courses (GET courses) and the first page of courses filtered by
 * training place and aircraft type (GET courses?location&aircraftType).
 */
public class TrainingFlyPresenter extends Presenter implements TrainingFlyContract.BasePresenter {

    private TrainingFlyContract.View mView;
    private Context mContext;
    private CampusRepository mRepository;

    public TrainingFlyPresenter(Context context, TrainingFlyContract.View view) {
        mView = view;
        mContext = context;
        // The same CampusRepository.getInstance call is used by TrainingSelectPresenter and
        // TravelDetailPresenter; this class keeps no repository state of its own.
        mRepository = CampusRepository.getInstance();
    }

    @Override
    public void requestCourseList() {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // Because the page value is fixed at 1, repeated calls reload the first page.
        // doOnSubscribe sits after subscribeOn, so showLoading runs on the thread calling
        // subscribe rather than on io. observeOn then delivers the callbacks on the main thread,
        // where the view may be touched.
        Subscription subscription = mRepository.getCourses(1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result<List<CourseBean>>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed, while the view gets only the message.
                        e.printStackTrace();
                        mView.hideLoading();
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Result<List<CourseBean>> result) {
                        // Only result.content is handed on, the rest of Result is dropped, and
                        // hideLoading waits for onCompleted.
                        mView.onCourseResult(result.content);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * A null filter is left out of the query (Retrofit drops null query values).
     */
    @Override
    public void requestSearchList(String location, String aircraftType) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // Uses the same pipeline as requestCourseList, with location and aircraftType added as
        // filters and results going to onSearchResult instead.
        Subscription subscription = mRepository.getCoursesFilter(location, aircraftType, 1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result<List<CourseBean>>>() {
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
                    public void onNext(Result<List<CourseBean>> result) {
                        mView.onSearchResult(result.content);
                    }
                });
        addSubscription(subscription);
    }
}
