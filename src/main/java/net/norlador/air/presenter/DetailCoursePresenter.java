/*
 * Loads a course for DetailCourseContract.View, by id or by a home-page link, and posts comments
 * on it, all through the shared CampusRepository. The two load methods differ only in the
 * repository call and both go through request. request checks the network, runs the call on io,
 * shows loading and delivers results on the main thread. submitComment is a separate flow with no
 * loading indicator and its own success and failure callbacks.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.HashMap;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.CommentBean;
import net.norlador.air.bean.CourseBean;
import net.norlador.air.utils.NetUtil;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a training course (GET courses/{id} or GET products/{link}) and posts a user comment on it
 * (POST comments?source=user&sourceId=).
 */
public class DetailCoursePresenter extends Presenter implements DetailCourseContract.BasePresenter {

    private DetailCourseContract.View mView;
    private Context mContext;
    private CampusRepository mRepository;

    public DetailCoursePresenter(Context context, DetailCourseContract.View view) {
        mView = view;
        mContext = context;
        mRepository = CampusRepository.getInstance();
    }

    @Override
    public void requestDetail(String courseId) {
        request(mRepository.getCourseDetail(courseId));
    }

    @Override
    public void requestProducts(String link) {
        request(mRepository.requestProductsDetail(link));
    }

    /**
     * Shared by requestDetail and requestProducts. With no network it stops at onNoNetwork before
     * any subscription, so no loading state is left open.
     */
    private void request(Observable<CourseBean> observable) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseBean>() {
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
                    public void onNext(CourseBean bean) {
                        // The bean goes straight to the view; loading is cleared by onCompleted or
                        // onError, not here.
                        mView.onDetailData(bean);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void submitComment(String sourceId, String content) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // Query map for the comment request: source is always "user" and sourceId is whatever id
        // or link the caller passes.
        HashMap<String, String> mapType = new HashMap<>();
        mapType.put("source", "user");
        mapType.put("sourceId", sourceId);
        // A product comment carries no rating; "0" is sent as SubmitCommentPresenter does.
        Subscription subscription = mRepository.sendComment(mapType, new CommentBean("0", content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any error ends in onCommentFail with no message passed on. Success is
                        // signalled only by onNext, and onCompleted does nothing.
                        mView.onCommentFail();
                    }

                    @Override
                    public void onNext(String s) {
                        mView.onCommentSuccess();
                    }
                });
        addSubscription(subscription);
    }
}
