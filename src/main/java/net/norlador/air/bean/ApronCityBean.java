/*
 * A take-off and landing point (apron) from GET aprons?city=. type is "helicopter" for a pad,
 * "airport", or "treatment" for an emergency point. distance is not sent: the map screen sets
 * it, in metres, to sort the points by nearness.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class ApronCityBean implements Serializable {
    private String id;
    private String name;
    private String type;
    private SearchPlaceBean.LocationBean location;
    private double distance;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public SearchPlaceBean.LocationBean getLocation() {
        return location;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
