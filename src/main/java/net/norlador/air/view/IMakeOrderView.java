/*
 * Delivers the passenger list for an order form, and a message string on success.
 */
package net.norlador.air.view;

import java.util.List;

import net.norlador.air.bean.OrderBean;

public interface IMakeOrderView extends IView {

    void getPassengerListSuccess(List<OrderBean.ContentBean.PassengersBean.PassengerBean> list);

    void success(String msg);
}
