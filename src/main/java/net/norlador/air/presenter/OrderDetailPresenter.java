/*
 * Loads, cancels and refunds orders through TransPortSource and reports to IOrderDetailView. The
 * two loading entry points differ only in how the order is located. Each builds its Observable and
 * hands it to getDetail, which owns the network check, the loading indicator and the callbacks.
 * Cancel and refund each post a RefundBean and deliver the server's BaseBean to their own success
 * callback. Every path registers its subscription with the base Presenter so onUiDestroy cancels
 * it.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.bean.BaseBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.RefundBean;
import net.norlador.air.data.TransPortSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.IOrderDetailView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Presenter for the order detail screens: loads an order by id (GET user/orders/{id}) or by the
 * Location URL returned when it was placed, and cancels or refunds it.
 */
public class OrderDetailPresenter extends Presenter {

    private IOrderDetailView mView;
    private Context mContext;
    private TransPortSource mSource;

    public OrderDetailPresenter(IOrderDetailView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new TransPortSource();
    }

    public void getOrderDetailByID(String orderId) {
        // The Observable is created before getDetail checks the network; that check still decides
        // whether it is ever subscribed.
        getDetail(mSource.getOrderDetailByID(orderId));
    }

    /**
     * url is the absolute Location of a newly placed order.
     */
    public void getOrders(String url) {
        // Works like getOrderDetailByID, but the source takes the full URL. Both results land in
        // getOrderDetailSuccess, so the view cannot tell which entry point fed it.
        getDetail(mSource.getOrders(url));
    }

    /**
     * Shared by both lookups. Offline it calls onNoNetwork and drops the observable. Otherwise
     * showLoading runs at subscription, and the order or the error message reaches the view, with
     * hideLoading called before either.
     */
    private void getDetail(Observable<OrderBean.ContentBean> observable) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = observable
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<OrderBean.ContentBean>() {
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
                    public void onNext(OrderBean.ContentBean order) {
                        mView.hideLoading();
                        mView.getOrderDetailSuccess(order);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * POST user/orders/{id}/cancel, with an empty reason as OrderPresenter sends.
     */
    public void cancelOrderByID(String orderId) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // A new RefundBean is built for each call, and the result goes to cancelOrderByIdSuccess,
        // kept apart from refund results.
        Subscription subscription = mSource.cancelOrderByID(orderId, new RefundBean(""))
                .doOnSubscribe(() -> mView.showLoading())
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
                    public void onNext(BaseBean baseBean) {
                        mView.hideLoading();
                        mView.cancelOrderByIdSuccess(baseBean);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * POST user/orders/{id}/refund with the reason the user typed.
     */
    public void refundOrderByID(String orderId, RefundBean refundBean) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // refundBean is sent as given; the presenter does not check the reason for being empty or
        // null.
        Subscription subscription = mSource.refundOrderByID(orderId, refundBean)
                .doOnSubscribe(() -> mView.showLoading())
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
                    public void onNext(BaseBean baseBean) {
                        mView.hideLoading();
                        mView.refundOrderByIDSuccess(baseBean);
                    }
                });
        // Registering the subscription means a refund response cannot reach the view after
        // onUiDestroy has unsubscribed.
        addSubscription(subscription);
    }
}
