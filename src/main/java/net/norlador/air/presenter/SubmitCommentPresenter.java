/*
 * Sends a comment with a rating to CampusRepository and reports progress to a
 * SubmitCommentContract.View. Each submit method builds a string map of request parameters and a
 * CommentBean, then subscribes to the repository call with work on the io scheduler and callbacks
 * on the Android main thread. The view gets showLoading on subscribe, then either onCommentSuccess
 * or showError, with hideLoading in every callback. Each subscription is handed to addSubscription
 * from the Presenter base.
 */
package net.norlador.air.presenter;

import android.text.TextUtils;

import java.util.HashMap;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.CommentBean;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitCommentPresenter extends Presenter implements SubmitCommentContract.BasePresenter {

    private SubmitCommentContract.View mView;
    private CampusRepository mRepository;

    public SubmitCommentPresenter(SubmitCommentContract.View view) {
        this.mView = view;
        mRepository = CampusRepository.getInstance();
    }

    @Override
    public void submitComment(String rate, String productId, String content, String source) {
        // Request parameters that tie the comment to its target: the source and, under sourceId,
        // the product id.
        HashMap<String, String> mapType = new HashMap<>();
        mapType.put("source", source);
        mapType.put("sourceId", productId);
        CommentBean comment;
        // TextUtils.isEmpty is true for both null and "", so a missing rate is sent as "0" and the
        // comment still carries a score.
        if (TextUtils.isEmpty(rate)) {
            comment = new CommentBean("0", content);
        } else {
            comment = new CommentBean(rate, content);
        }
        Subscription subscription = mRepository.sendComment(mapType, comment)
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
                        // onError ends the stream without onCompleted, so the loading indicator
                        // has to be hidden here as well.
                        mView.hideLoading();
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(String msg) {
                        // Success is reported on the first emitted value; the message itself is
                        // not used.
                        mView.hideLoading();
                        mView.onCommentSuccess();
                    }
                });
        addSubscription(subscription);
    }


    /**
     * Works like submitComment for an aircraft: the aircraft id goes to the repository as its own
     * argument, and the product id is sent under the "order" key in place of source and sourceId.
     */
    public void sendAircraftsComment(String rate, String productId, String content, String source, String aircraftId) {
        HashMap<String, String> mapType = new HashMap<>();
        mapType.put("order", productId);
        CommentBean comment;
        if (TextUtils.isEmpty(rate)) {
            comment = new CommentBean("0", content);
        } else {
            comment = new CommentBean(rate, content);
        }

        Subscription subscription = mRepository.sendAircraftsComment(aircraftId, mapType, comment)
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
                        mView.hideLoading();
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(String msg) {
                        mView.hideLoading();
                        mView.onCommentSuccess();
                    }
                });
        addSubscription(subscription);
    }

}
