/*
 * getSuccess and getSuccessMore each deliver a FerryFlightsBean.ContentBean list. getMoreFailed
 * carries no data.
 */
package net.norlador.air.view;

import java.util.List;

import net.norlador.air.bean.FerryFlightsBean;

public interface AirJetFerryFlightsView extends IView {

    void getSuccess(List<FerryFlightsBean.ContentBean> contentBeanList);

    void getSuccessMore(List<FerryFlightsBean.ContentBean> contentBeanList);

    void getMoreFailed();

}
