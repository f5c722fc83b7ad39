/*
 * An aircraft as sales packages and quick-flight candidates carry it: name, flight number,
 * image, seats, Markdown description and the operator.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class AircraftBean implements Serializable {
    private String id;
    private String name;
    private String flightNo;
    private String image;
    private int seats;
    private String description;
    private FerryFlightsBean.ContentBean.VendorBean vendor;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getImage() {
        return image;
    }

    public int getSeats() {
        return seats;
    }

    public String getDescription() {
        return description;
    }

    public FerryFlightsBean.ContentBean.VendorBean getVendor() {
        return vendor;
    }
}
