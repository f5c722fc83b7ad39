/*
 * Holds one aircraft entry for display: an image URL, an info string and an int selection state,
 * all set together by the constructor and changeable through setters. Being Serializable, it can
 * be stored in a Bundle or passed as an Intent extra.
 */
package net.norlador.air.bean;

import java.io.Serializable;

/**
 * 我的飞机内存javabean
 */
public class FlightBean implements Serializable{

    private String imageUrl;
    private String flightInfo;
    /**
     * An int rather than a boolean, so callers can hold more than two states; this class puts no
     * limit on its value.
     */
    private int selectState;

    public FlightBean(String imageUrl,String flightInfo, int selectState) {
        this.imageUrl = imageUrl;
        this.flightInfo = flightInfo;
        this.selectState = selectState;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFlightInfo() {
        return flightInfo;
    }

    public int getSelectState() {
        return selectState;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setFlightInfo(String flightInfo) {
        this.flightInfo = flightInfo;
    }

    public void setSelectState(int selectState) {
        this.selectState = selectState;
    }
}
