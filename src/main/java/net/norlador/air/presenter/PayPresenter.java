/*
 * Runs the client side of WeChat and Alipay payments against TransPortSource. It fetches WeChat
 * payment parameters for an order and, once a payment SDK returns, reports that result to the
 * server. All three methods check connectivity, show and hide loading on mView, pass error
 * messages to mView, and register their subscriptions with the base Presenter for cancellation in
 * onUiDestroy. getWeChatPaymentInfo also takes a second IPayView, which receives the no-network
 * and success callbacks. The caller decides the order of the parameter fetch and the notify calls.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.bean.PayNotifyAliBean;
import net.norlador.air.bean.PayNotifyBean;
import net.norlador.air.bean.WeChatPayResultBean;
import net.norlador.air.bean.WeChatPaymentInfoBean;
import net.norlador.air.data.TransPortSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.IPayView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Payment presenter: fetches the WeChat payment parameters of an order
 * (POST user/orders/{id}/pay/wechat) and reports a finished WeChat or Alipay payment to the server
 * (POST payment/wechat/client/notify, POST payment/alipay/client/notify). Alipay parameters come
 * from OrderPresenter.getPaymentInfo.
 */
public class PayPresenter extends Presenter {

    private IPayView mView;
    private Context mContext;
    private TransPortSource mSource;

    public PayPresenter(IPayView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new TransPortSource();
    }

    /**
     * Mirrors OrderPresenter.getPaymentInfo: payModeNum is not sent, it is handed back with the
     * result to iPayView.
     */
    public void getWeChatPaymentInfo(String orderID, String payMode, IPayView iPayView, int payModeNum) {
        // The no-network callback goes to the iPayView argument, not to mView.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            iPayView.onNoNetwork();
            return;
        }
        // orderID and payMode are sent. Loading and errors go to mView while the result goes to
        // iPayView, so these may be one object or two.
        Subscription subscription = mSource.getWeChatPaymentInfo(orderID, payMode)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<WeChatPaymentInfoBean>() {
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
                    public void onNext(WeChatPaymentInfoBean bean) {
                        mView.hideLoading();
                        // payModeNum comes back unchanged with the bean. For example, a caller
                        // passing 2 gets getWeChatPaymentInfoSuccess(bean, 2) and can tell which
                        // option started the request.
                        iPayView.getWeChatPaymentInfoSuccess(bean, payModeNum);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Tells the server the WeChat payment of the order finished on the client.
     */
    public void notifyPayInfo(PayNotifyBean payNotifyBean) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // payNotifyBean is forwarded exactly as the caller built it, and the reply is parsed as a
        // WeChatPayResultBean.
        Subscription subscription = mSource.notifyPayInfo(payNotifyBean)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<WeChatPayResultBean>() {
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
                    public void onNext(WeChatPayResultBean resultBean) {
                        mView.hideLoading();
                        mView.notifyPayInfoSuccess(resultBean);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Passes the Alipay SDK's result (memo, result, resultStatus) on to the server.
     */
    public void notifyPayInfoAli(PayNotifyAliBean payNotifyAliBean) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // The Alipay notify shares the WeChatPayResultBean reply type but ends in
        // notifyPayInfoAliSuccess, so the view can tell the two payment channels apart.
        Subscription subscription = mSource.notifyPayInfoAli(payNotifyAliBean)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<WeChatPayResultBean>() {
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
                    public void onNext(WeChatPayResultBean resultBean) {
                        mView.hideLoading();
                        mView.notifyPayInfoAliSuccess(resultBean);
                    }
                });
        // Registration lets onUiDestroy cancel a notify still in flight, so no result reaches a
        // destroyed view.
        addSubscription(subscription);
    }
}
