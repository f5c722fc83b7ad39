/*
 * Groups the home screen's data into four lists of HomeItemsBean, one per category, each null
 * until its setter is called. The getters return the stored list itself, not a copy, so a caller
 * that changes a returned list changes the bean's data too.
 */
package net.norlador.air.bean;

import java.util.List;

/**
 * 简述：  首页数据bean
 */
public class HomeDataBean {
    private List<HomeItemsBean> airJetList;/*航空飞行*/
    private List<HomeItemsBean> airTrainingList;/*航空培训*/
    private List<HomeItemsBean> airTransList;/*航空运输*/
    private List<HomeItemsBean> airTourList;/*航空旅游*/

    public List<HomeItemsBean> getAirJetList() {
        return airJetList;
    }

    public void setAirJetList(List<HomeItemsBean> airJetList) {
        this.airJetList = airJetList;
    }

    public List<HomeItemsBean> getAirTourList() {
        return airTourList;
    }

    public void setAirTourList(List<HomeItemsBean> airTourList) {
        this.airTourList = airTourList;
    }

    public List<HomeItemsBean> getAirTransList() {
        return airTransList;
    }

    public void setAirTransList(List<HomeItemsBean> airTransList) {
        this.airTransList = airTransList;
    }

    public List<HomeItemsBean> getAirTrainingList() {
        return airTrainingList;
    }

    public void setAirTrainingList(List<HomeItemsBean> airTrainingList) {
        this.airTrainingList = airTrainingList;
    }
}
