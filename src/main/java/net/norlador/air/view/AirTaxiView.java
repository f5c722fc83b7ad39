/*
 * Screen callbacks for an address string array and ToursBean content lists. Separate methods
 * handle the first list, appended lists and a failed load-more.
 */
package net.norlador.air.view;

import java.util.List;

import net.norlador.air.bean.ToursBean;

/**
 * 专车界面View层
 */
public interface AirTaxiView extends IView{

    void success(String[] addresses);

    void getOrdersListSuccess(List<ToursBean.ContentBean> list);

    void getOrdersListLoadMoreSuccess(List<ToursBean.ContentBean> list);

    void getOrdersListLoadMoreFailed();

}
