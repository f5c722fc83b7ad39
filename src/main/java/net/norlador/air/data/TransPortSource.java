/*
 * Wraps calls on the CampusRepository singleton as Observables for transport products, route
 * kinds, comments, notices, orders, payments, passengers and pricing, each moved onto the RxJava
 * IO scheduler for subscription and back onto the Android main thread for delivery. Most methods
 * pass the repository result through unchanged. The list methods for comments and orders instead
 * unwrap the response with getContent() so callers receive the bare list. There is no state: every
 * method starts a fresh chain from CampusRepository.getInstance(), and callers may invoke them in
 * any order.
 */
package net.norlador.air.data;

import java.util.HashMap;
import java.util.List;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.AirJetOrderBean;
import net.norlador.air.bean.AirTransRouteKindBean;
import net.norlador.air.bean.AirTransUserComBean;
import net.norlador.air.bean.AirtourOrdersBean;
import net.norlador.air.bean.BaseBean;
import net.norlador.air.bean.CommentBean;
import net.norlador.air.bean.FlyTaxiBean;
import net.norlador.air.bean.MakeTransOrderBean;
import net.norlador.air.bean.NoticeBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.PayNotifyAliBean;
import net.norlador.air.bean.PayNotifyBean;
import net.norlador.air.bean.PaymentInfoBean;
import net.norlador.air.bean.RefundBean;
import net.norlador.air.bean.TransPortNewBean;
import net.norlador.air.bean.WeChatPayResultBean;
import net.norlador.air.bean.WeChatPaymentInfoBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Has no fields and no constructor logic, so any instance behaves the same as any other.
 */
public class TransPortSource {
    /**
     * Forwards mapData as given and emits the whole TransPortNewBean, not just its content.
     */
    public Observable<TransPortNewBean> getTransPort(HashMap<String, String> mapData) {
        // subscribeOn(Schedulers.io()) moves the repository subscription off the caller's thread,
        // and observeOn(AndroidSchedulers.mainThread()) makes the lambda below and the
        // subscriber's callbacks run on the main thread. Without observeOn, results would arrive
        // on an IO thread, where Android forbids touching views.
        return CampusRepository.getInstance().getTransPort(mapData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(transPortNewBean -> {
                    // Returns its input, so each item and any upstream error reach the subscriber
                    // unchanged.
                    return transPortNewBean;
                });
    }

    /**
     * Emits one ContentBean for the given product string rather than a wrapping response.
     */
    public Observable<TransPortNewBean.ContentBean> getProducts(String product) {
        return CampusRepository.getInstance().getProducts(product)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(data -> {
                    // Wrapping each item in Observable.just inside flatMap yields exactly one
                    // output per input, in the same order, matching what a plain map would give.
                    return Observable.just(data);
                });
    }

    /**
     * Takes no arguments and emits the route kind list as the repository supplies it.
     */
    public Observable<List<AirTransRouteKindBean>> getTransRouteKindList() {
        return CampusRepository.getInstance().getTransRouteKindList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(data -> {
                    return Observable.just(data);
                });
    }

    /**
     * Returns the comment items, not the surrounding AirTransUserComBean.
     */
    public Observable<List<AirTransUserComBean.ContentBean>> getAirTransComList(HashMap<String, String> mapPar) {
        return CampusRepository.getInstance().getAirTransComList(mapPar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(data -> {
                    // Unwraps the response. A response whose content holds three comments emits
                    // one List of three, not three separate items. If data is null, the exception
                    // thrown here goes to the subscriber's onError.
                    return Observable.just(data.getContent());
                });
    }

    /**
     * Sends both mapData and the CommentBean body to the repository and emits its String reply
     * unchanged.
     */
    public Observable<String> sendComment(HashMap<String, String> mapData, CommentBean comContent) {
        return CampusRepository.getInstance().sendComment(mapData, comContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(data -> {
                    return data;
                });
    }

    /**
     * getAllOrdersList and the pending, finished, cancelled and refund variants below share this
     * shape. They differ only in which repository call they make, and each unwraps getContent()
     * into a List.
     */
    public Observable<List<OrderBean.ContentBean>> getAllOrdersList(HashMap<String, String> mapNumData) {
        return CampusRepository.getInstance().getAllOrdersList(mapNumData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(data -> {
                    // Turns the OrderBean response into its content list, so an empty content
                    // yields an empty list rather than no emission.
                    return Observable.just(data.getContent());
                });
    }

    /**
     * Unlike the order lists, this emits the whole NoticeBean and leaves reading its content to
     * the caller.
     */
    public Observable<NoticeBean> getNoticeList(HashMap<String, String> mapNumData) {
        return CampusRepository.getInstance().getNoticeList(mapNumData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(noticeBean -> {
                    return noticeBean;
                });
    }

    /**
     * Looks up a single notice by noticeID and emits its ContentBean.
     */
    public Observable<NoticeBean.ContentBean> getNoticeDetail(String noticeID) {
        return CampusRepository.getInstance().getNoticeDetail(noticeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(contentBean -> {
                    return contentBean;
                });
    }


    /**
     * Pending-orders variant of the unwrapping list call above.
     */
    public Observable<List<OrderBean.ContentBean>> getPendingOrdersList(HashMap<String, String> mapNumData) {
        return CampusRepository.getInstance().getPendingOrdersList(mapNumData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(data -> {
                    return Observable.just(data.getContent());
                });
    }

    /**
     * Finished-orders variant, with the same unwrapping to a List.
     */
    public Observable<List<OrderBean.ContentBean>> getFinishedOrdersList(HashMap<String, String> mapNumData) {
        return CampusRepository.getInstance().getFinishedOrdersList(mapNumData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(data -> {
                    return Observable.just(data.getContent());
                });
    }

    /**
     * Cancelled-orders variant, with the same unwrapping to a List.
     */
    public Observable<List<OrderBean.ContentBean>> getCancelledOrdersList(HashMap<String, String> mapNumData) {
        return CampusRepository.getInstance().getCancelledOrdersList(mapNumData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(data -> {
                    return Observable.just(data.getContent());
                });
    }

    /**
     * Refund-orders variant, with the same unwrapping to a List.
     */
    public Observable<List<OrderBean.ContentBean>> getRefundOrdersList(HashMap<String, String> mapNumData) {
        return CampusRepository.getInstance().getRefundOrdersList(mapNumData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(data -> {
                    return Observable.just(data.getContent());
                });
    }

    /**
     * Emits the single order ContentBean for orderId.
     */
    public Observable<OrderBean.ContentBean> getOrderDetailByID(String orderId) {
        return CampusRepository.getInstance().getOrderDetailByID(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(contentBeanResult -> {
                    return contentBeanResult;
                });
    }

    /**
     * Passes both orderId and the RefundBean, so the same bean type serves cancellation here and
     * refund below. It emits the repository's BaseBean reply.
     */
    public Observable<BaseBean> cancelOrderByID(String orderId, RefundBean mRefundBean) {
        return CampusRepository.getInstance().cancelOrderByID(orderId, mRefundBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(contentBeanResult -> {
                    return contentBeanResult;
                });
    }

    /**
     * Refund counterpart of cancelOrderByID, with the same arguments and the same BaseBean result.
     */
    public Observable<BaseBean> refundOrderByID(String orderId, RefundBean mRefundBean) {
        return CampusRepository.getInstance().refundOrderByID(orderId, mRefundBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(contentBeanResult -> {
                    return contentBeanResult;
                });
    }

    /**
     * payMode is forwarded with orderId. getWeChatPaymentInfo below takes the same pair but emits
     * a WeChatPaymentInfoBean instead.
     */
    public Observable<PaymentInfoBean> getPaymentInfo(String orderId, String payMode) {
        return CampusRepository.getInstance().getPaymentInfo(orderId, payMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(contentBeanResult -> {
                    return contentBeanResult;
                });
    }

    /**
     * Same arguments as getPaymentInfo, differing only in the repository call and the result type.
     */
    public Observable<WeChatPaymentInfoBean> getWeChatPaymentInfo(String orderId, String payMode) {
        return CampusRepository.getInstance().getWeChatPaymentInfo(orderId, payMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(contentBeanResult -> {
                    return contentBeanResult;
                });
    }

    /**
     * Posts a PayNotifyBean and emits the WeChatPayResultBean reply.
     */
    public Observable<WeChatPayResultBean> notifyPayInfo(PayNotifyBean payNotifyBean) {
        return CampusRepository.getInstance().notifyPayInfo(payNotifyBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(contentBeanResult -> {
                    return contentBeanResult;
                });
    }

    /**
     * Takes a PayNotifyAliBean, but its result has the same WeChatPayResultBean type as
     * notifyPayInfo.
     */
    public Observable<WeChatPayResultBean> notifyPayInfoAli(PayNotifyAliBean payNotifyBean) {
        return CampusRepository.getInstance().notifyPayInfoAli(payNotifyBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(contentBeanResult -> {
                    return contentBeanResult;
                });
    }

    /**
     * Takes no arguments and emits the passenger list typed with the nested PassengerBean from
     * OrderBean.
     */
    public Observable<List<OrderBean.ContentBean.PassengersBean.PassengerBean>> getPassengerList() {
        return CampusRepository.getInstance().getPassengerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(contentBeanResult -> {
                    return contentBeanResult;
                });
    }

    /**
     * Submits a MakeTransOrderBean and emits the repository's String reply as is.
     */
    public Observable<String> makeTransOrder(MakeTransOrderBean makeTransOrderBean) {
        return CampusRepository.getInstance().makeTransOrder(makeTransOrderBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(contentBeanResult -> {
                    return contentBeanResult;
                });
    }

    /**
     * Submits an AirJetOrderBean and emits the String reply.
     */
    public Observable<String> toOrders(AirJetOrderBean airJetOrderBean) {
        return CampusRepository.getInstance().toOrders(airJetOrderBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(contentBeanResult -> {
                    return contentBeanResult;
                });
    }


    /**
     * Passes url straight to the repository and emits one order ContentBean.
     */
    public Observable<OrderBean.ContentBean> getOrders(String url) {
        return CampusRepository.getInstance().getOrders(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(contentBeanResult -> {
                    return contentBeanResult;
                });
    }

    /**
     * Accepts an AirtourOrdersBean despite the parameter name, and emits the String reply.
     */
    public Observable<String> makeTaxiOrder(AirtourOrdersBean makeTransOrderBean) {
        return CampusRepository.getInstance().makeTaxiOrder(makeTransOrderBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(contentBeanResult -> {
                    return contentBeanResult;
                });
    }

    /**
     * Sends orderID together with mapData for pricing and emits the String reply.
     */
    public Observable<String> makePriceByID(String orderID, HashMap<String, String> mapData) {
        return CampusRepository.getInstance().makePriceByID(orderID, mapData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(contentBeanResult -> {
                    return contentBeanResult;
                });
    }

    /**
     * Same argument shape as makePriceByID but routed to aircraftPriceByID in the repository.
     */
    public Observable<String> aircraftPriceByID(String orderID, HashMap<String, String> mapData) {
        return CampusRepository.getInstance().aircraftPriceByID(orderID, mapData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(contentBeanResult -> {
                    return contentBeanResult;
                });
    }

    /**
     * Submits a FlyTaxiBean and emits the String reply on the main thread.
     */
    public Observable<String> makeFlyTaxiOrder(FlyTaxiBean mFlyTaxiBean){
        return CampusRepository.getInstance().makeFlyTaxiOrder(mFlyTaxiBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(contentBeanResult -> {
                    // Identity step like the others, so errors from makeFlyTaxiOrder reach onError
                    // unchanged.
                    return contentBeanResult;
                });
    }
}
