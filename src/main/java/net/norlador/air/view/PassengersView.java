/*
 * Passenger callbacks: the loaded PassengerInfoBean list, the int position of a deleted entry, and
 * a newly added PassengerBean.
 */
package net.norlador.air.view;

import java.util.List;

import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.PassengerInfoBean;

/**
 * 乘客功能界面view层
 */
public interface PassengersView extends IView{

    void success(List<PassengerInfoBean> mPassengerData);

    void successDelete(int position);

    void successAdd(OrderBean.ContentBean.PassengersBean.PassengerBean bean);
}
