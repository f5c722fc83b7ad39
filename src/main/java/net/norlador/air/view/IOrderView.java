/*
 * Order list callbacks: OrderBean.ContentBean lists for the first and appended loads, a
 * no-argument load-more failure, and BaseBean responses for cancel and refund. Payment info
 * arrives together with an int type passed back with it.
 */
package net.norlador.air.view;

import java.util.List;

import net.norlador.air.bean.BaseBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.PaymentInfoBean;

public interface IOrderView extends IView {

    void getOrdersListSuccess(List<OrderBean.ContentBean> list);

    void getOrdersListLoadMoreSuccess(List<OrderBean.ContentBean> list);

    void getOrdersListLoadMoreFailed();

    void cancelOrderByIdSuccess(BaseBean baseBean);

    void refundOrderByIDSuccess(BaseBean baseBean);

    void  getPaymentInfoSuccess(PaymentInfoBean paymentInfoBean, int type);



}
