/*
 * Delivers the passenger list for filling in an order, or an error string when loading it fails.
 */
package net.norlador.air.view;

import java.util.List;

import net.norlador.air.bean.OrderBean;

/**
 * 填写乘机人列表
 *
 */
public interface IPassengersListView extends IView {

    void getPassengersListSuccess(List<OrderBean.ContentBean.PassengersBean.PassengerBean> list);

    void getPassengersListFailed(String error);
}
