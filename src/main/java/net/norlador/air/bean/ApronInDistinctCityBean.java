/*
 * A city that has take-off and landing points (GET aprons/apronInDistinctCities), with the
 * location and type of its point.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class ApronInDistinctCityBean implements Serializable {
    private String city;
    private String type;
    private SearchPlaceBean.LocationBean location;

    public String getCity() {
        return city;
    }

    public String getType() {
        return type;
    }

    public SearchPlaceBean.LocationBean getLocation() {
        return location;
    }
}
