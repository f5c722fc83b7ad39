/*
 * A take-off point as the older point detail screen lists it: name, type and location.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class LocationListBean implements Serializable {
    private String name;
    private String type;
    private SearchPlaceBean.LocationBean location;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public SearchPlaceBean.LocationBean getLocation() {
        return location;
    }
}
