/*
 * Fetches order lists and carries out order actions (cancel, refund, payment info) through
 * TransPortSource's RxJava observables, and reports each outcome to an IOrderView. Every public
 * request method follows the same path: check connectivity with NetUtil, build the source
 * observable, show loading when it is subscribed, deliver callbacks on the Android main thread,
 * and register the Subscription with the base Presenter. The five list methods share one callback
 * shape in which the isLoadMore flag picks between first-page and load-more view callbacks. The
 * view, context and source are fixed when the instance is built and are shared by all requests.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import net.norlador.air.bean.BaseBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.PaymentInfoBean;
import net.norlador.air.bean.RefundBean;
import net.norlador.air.data.TransPortSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.IOrderView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPresenter extends Presenter {

    /**
     * Receives loading state, errors and results for every request; the action methods also take a
     * separate view argument but still route loading and most outcomes here.
     */
    private IOrderView mView;
    private Context mContext;
    /**
     * Created once in the two-argument constructor and reused by every request method.
     */
    private TransPortSource mSource;

    /**
     * Leaves mView, mContext and mSource null, so the request methods, which all dereference them,
     * need an instance built with the other constructor.
     */
    public OrderPresenter() {
    }

    public OrderPresenter(Context mContext, IOrderView mView) {
        this.mView = mView;
        this.mContext = mContext;
        mSource = new TransPortSource();
    }

    /**
     * Loads one page of all orders; mapNumData goes to the source as the request parameters.
     * isLoadMore only decides which view callbacks fire: false reports results via
     * getOrdersListSuccess and errors via showError with the message, true uses the load-more
     * pair, whose failure callback gets no message.
     */
    public void getAllOrdersList(HashMap<String, String> mapNumData, final boolean isLoadMore) {
        // Offline, the view is told to hide any loading indicator and show its no-network state;
        // no observable is built, so no subscription is added.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.hideLoading();
            mView.onNoNetwork();
            return;
        }
        // The last observeOn sets the thread for the Subscriber, so every callback below runs on
        // the Android main thread, where the view can be touched.
        Subscription subscription = mSource.getAllOrdersList(mapNumData)
                .doOnSubscribe(() -> {
                    // Runs when subscribe is called below, so the indicator appears only for
                    // requests that actually start.
                    mView.showLoading();
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<OrderBean.ContentBean>>() {
                    @Override
                    public void onCompleted() {
                        // hideLoading is also called in onNext, so on success the view receives it
                        // twice, once per callback.
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // Example: a failed first page (isLoadMore false) shows e.getMessage(),
                        // which is null for exceptions built without a message; a failed second
                        // page calls getOrdersListLoadMoreFailed instead.
                        if (!isLoadMore) {
                            mView.showError(e.getMessage());
                        } else {
                            mView.getOrdersListLoadMoreFailed();
                        }
                    }

                    @Override
                    public void onNext(List<OrderBean.ContentBean> ordersList) {
                        mView.hideLoading();
                        if (!isLoadMore) {
                            mView.getOrdersListSuccess(ordersList);
                        } else {
                            mView.getOrdersListLoadMoreSuccess(ordersList);
                        }

                    }
                });
        // Passes the subscription to the base Presenter's addSubscription; without it this
        // presenter keeps no reference to the running request.
        addSubscription(subscription);
    }

    /**
     * Same flow as getAllOrdersList, but the source call fetches pending orders; results land on
     * the same shared list callbacks, and the presenter passes no indicator of which list they
     * belong to.
     */
    public void getPendingOrdersList(HashMap<String, String> mapNumData, final boolean isLoadMore) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.hideLoading();
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.getPendingOrdersList(mapNumData)
                .doOnSubscribe(() -> {
                    mView.showLoading();
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<OrderBean.ContentBean>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (!isLoadMore) {
                            mView.showError(e.getMessage());
                        } else {
                            mView.getOrdersListLoadMoreFailed();
                        }
                    }

                    @Override
                    public void onNext(List<OrderBean.ContentBean> ordersList) {
                        mView.hideLoading();
                        if (!isLoadMore) {
                            mView.getOrdersListSuccess(ordersList);
                        } else {
                            mView.getOrdersListLoadMoreSuccess(ordersList);
                        }

                    }
                });
        addSubscription(subscription);
    }

    /**
     * Finished-orders variant of the same flow; request parameters go in mapNumData and results
     * use the shared list callbacks.
     */
    public void getFinishedOrdersList(HashMap<String, String> mapNumData, final boolean isLoadMore) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.hideLoading();
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.getFinishedOrdersList(mapNumData)
                .doOnSubscribe(() -> {
                    mView.showLoading();
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<OrderBean.ContentBean>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (!isLoadMore) {
                            mView.showError(e.getMessage());
                        } else {
                            mView.getOrdersListLoadMoreFailed();
                        }

                    }

                    @Override
                    public void onNext(List<OrderBean.ContentBean> ordersList) {
                        mView.hideLoading();
                        if (!isLoadMore) {
                            mView.getOrdersListSuccess(ordersList);
                        } else {
                            mView.getOrdersListLoadMoreSuccess(ordersList);
                        }

                    }
                });
        addSubscription(subscription);
    }

    /**
     * Cancelled-orders variant, with identical callback routing chosen by isLoadMore.
     */
    public void getCancelledOrdersList(HashMap<String, String> mapNumData, final boolean isLoadMore) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.hideLoading();
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.getCancelledOrdersList(mapNumData)
                .doOnSubscribe(() -> {
                    mView.showLoading();
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<OrderBean.ContentBean>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (!isLoadMore) {
                            mView.showError(e.getMessage());
                        } else {
                            mView.getOrdersListLoadMoreFailed();
                        }
                    }

                    @Override
                    public void onNext(List<OrderBean.ContentBean> ordersList) {
                        mView.hideLoading();
                        if (!isLoadMore) {
                            mView.getOrdersListSuccess(ordersList);
                        } else {
                            mView.getOrdersListLoadMoreSuccess(ordersList);
                        }

                    }
                });
        addSubscription(subscription);
    }

    /**
     * Refund-orders variant, with identical callback routing chosen by isLoadMore.
     */
    public void getRefundOrdersList(HashMap<String, String> mapNumData, final boolean isLoadMore) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.hideLoading();
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.getRefundOrdersList(mapNumData)
                .doOnSubscribe(() -> {
                    mView.showLoading();
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<OrderBean.ContentBean>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (!isLoadMore) {
                            mView.showError(e.getMessage());
                        } else {
                            mView.getOrdersListLoadMoreFailed();
                        }
                    }

                    @Override
                    public void onNext(List<OrderBean.ContentBean> ordersList) {
                        mView.hideLoading();
                        if (!isLoadMore) {
                            mView.getOrdersListSuccess(ordersList);
                        } else {
                            mView.getOrdersListLoadMoreSuccess(ordersList);
                        }

                    }
                });
        addSubscription(subscription);
    }

    /**
     * Cancels one order by id. Only the no-network case is reported to the iOrderView argument;
     * loading, errors and the success result go to mView, the view given to the constructor.
     */
    public void cancelOrderByID(String orderId, IOrderView iOrderView) {
        // Unlike the list methods, the offline path here does not call hideLoading.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            iOrderView.onNoNetwork();
            return;
        }
        // The cancel request is sent with a RefundBean built from an empty string, in place of the
        // caller-supplied bean that refundOrderByID sends.
        Subscription subscription = mSource.cancelOrderByID(orderId, new RefundBean(""))
                .doOnSubscribe(() -> {
                    mView.showLoading();
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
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
                    public void onNext(BaseBean resultBean) {
                        mView.hideLoading();
                        // The result bean is handed over unchanged; any check of its contents is
                        // left to the view.
                        mView.cancelOrderByIdSuccess(resultBean);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Requests a refund for orderId with the caller's RefundBean as the request data; routing
     * matches cancelOrderByID, with success reported through refundOrderByIDSuccess.
     */
    public void refundOrderByID(String orderId, RefundBean mRefundBean, IOrderView iOrderView) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            iOrderView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.refundOrderByID(orderId, mRefundBean)
                .doOnSubscribe(() -> {
                    mView.showLoading();
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // Action failures always go to showError, since these methods have no
                        // load-more mode.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean resultBean) {
                        mView.hideLoading();
                        mView.refundOrderByIDSuccess(resultBean);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Fetches payment details for orderID in payMode. payModeNum is not sent to the source; it is
     * only passed back with the result to getPaymentInfoSuccess.
     */
    public void getPaymentInfo(String orderID, String payMode, IOrderView iOrderView, int payModeNum) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            iOrderView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.getPaymentInfo(orderID, payMode)
                .doOnSubscribe(() -> mView.showLoading())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PaymentInfoBean>() {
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
                    public void onNext(PaymentInfoBean resultBean) {
                        mView.hideLoading();
                        // Unlike the other success callbacks, this one goes to the iOrderView
                        // argument rather than mView, while loading still uses mView.
                        iOrderView.getPaymentInfoSuccess(resultBean,payModeNum);
                    }
                });
        addSubscription(subscription);
    }

}
