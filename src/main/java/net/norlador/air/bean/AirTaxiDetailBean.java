/*
 * A flight tour (air tour) from GET tours and tours/{product}: route, duration, distance,
 * stock and the sales packages that carry the prices.
 */
package net.norlador.air.bean;

import java.io.Serializable;
import java.util.List;

public class AirTaxiDetailBean implements Serializable {
    private String id;
    private String name;
    private String image;
    private String description;
    private double score;
    /**
     * Units left to sell; -1 means unlimited.
     */
    private int stock;
    private String tourRoute;
    private String tourTime;
    private String tourDistance;
    private FerryFlightsBean.ContentBean.VendorBean vendor;
    private List<SalesPackagesBean> salesPackages;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public double getScore() {
        return score;
    }

    public int getStock() {
        return stock;
    }

    public String getTourRoute() {
        return tourRoute;
    }

    public String getTourTime() {
        return tourTime;
    }

    public String getTourDistance() {
        return tourDistance;
    }

    public FerryFlightsBean.ContentBean.VendorBean getVendor() {
        return vendor;
    }

    public List<SalesPackagesBean> getSalesPackages() {
        return salesPackages;
    }
}
