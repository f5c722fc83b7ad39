/*
 * A high-end jet travel product from GET jettravels (also GET jettravels/{id} and
 * products/{link}): name, cover image, Markdown description, price and stock.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class AirJetHighEndTravelBean implements Serializable {
    private String id;
    private String name;
    private String image;
    private String description;
    private String currencyUnit;
    private double price;
    /**
     * Units left to sell; -1 means unlimited.
     */
    private int stock;
    private String creationDate;
    private FerryFlightsBean.ContentBean.VendorBean vendor;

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

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public double getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public FerryFlightsBean.ContentBean.VendorBean getVendor() {
        return vendor;
    }
}
