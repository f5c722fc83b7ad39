/*
 * Fetches the paged notice list and single notice details from TransPortSource and hands them to
 * the INoticeView. Each call checks connectivity, shows loading when subscribed and hides it
 * before passing on a result or an error. It registers its subscription with the base Presenter so
 * onUiDestroy can cancel it. Only the list call branches on isLoadMore to choose between the
 * first-page and further-page callbacks.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.HashMap;

import net.norlador.air.bean.NoticeBean;
import net.norlador.air.data.TransPortSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.INoticeView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Presenter for the notice list (GET activity-messages, paged) and a notice's detail
 * (GET activity-messages/{id}).
 */
public class NoticePresenter extends Presenter {

    private INoticeView mView;
    private Context mContext;
    private TransPortSource mSource;

    public NoticePresenter(INoticeView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new TransPortSource();
    }

    /**
     * isLoadMore picks the callbacks: getNoticeListSuccess/showError for a first page,
     * getNoticeListLoadMoreSuccess/getNoticeListLoadMoreFailed for a further one.
     */
    public void getNoticeList(HashMap<String, String> mapNumData, final boolean isLoadMore) {
        // Offline, a load-more request also ends in onNoNetwork rather than
        // getNoticeListLoadMoreFailed, so the view must clear any load-more state from that
        // callback too.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // mapNumData is passed on unchanged, so the caller alone decides which page is fetched.
        Subscription subscription = mSource.getNoticeList(mapNumData)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<NoticeBean>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden before branching, so first-page and load-more failures
                        // both clear the indicator.
                        mView.hideLoading();
                        if (!isLoadMore) {
                            mView.showError(e.getMessage());
                        } else {
                            // A failed further page carries no message; the view only learns that
                            // loading more failed.
                            mView.getNoticeListLoadMoreFailed();
                        }
                    }

                    @Override
                    public void onNext(NoticeBean noticeBean) {
                        mView.hideLoading();
                        if (!isLoadMore) {
                            mView.getNoticeListSuccess(noticeBean);
                        } else {
                            mView.getNoticeListLoadMoreSuccess(noticeBean);
                        }
                    }
                });
        addSubscription(subscription);
    }

    public void getNoticeDetail(String noticeID) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // noticeID is passed on unchanged, and the detail arrives as a NoticeBean.ContentBean
        // rather than a whole NoticeBean.
        Subscription subscription = mSource.getNoticeDetail(noticeID)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<NoticeBean.ContentBean>() {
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
                    public void onNext(NoticeBean.ContentBean contentBean) {
                        mView.hideLoading();
                        mView.getNoticeDetailSuccess(contentBean);
                    }
                });
        // Registration lets onUiDestroy cancel a detail request still in flight, so
        // getNoticeDetailSuccess never reaches a destroyed view.
        addSubscription(subscription);
    }
}
