/*
 * Order detail callbacks: the loaded OrderBean.ContentBean, plus the BaseBean responses after
 * cancelling or refunding by id.
 */
package net.norlador.air.view;

import net.norlador.air.bean.BaseBean;
import net.norlador.air.bean.OrderBean;

public interface IOrderDetailView extends IView {


    void cancelOrderByIdSuccess(BaseBean baseBean);

    void getOrderDetailSuccess(OrderBean.ContentBean contentBean);

    void refundOrderByIDSuccess(BaseBean baseBean);
}
