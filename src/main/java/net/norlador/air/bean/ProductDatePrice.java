/*
 * The price of a product on one day ("yyyy-MM-dd"), as the date picker shows it. A price of
 * -100 marks a day that cannot be booked, -1 one whose price is not known, 0 one whose price is
 * still to be confirmed.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class ProductDatePrice implements Serializable {
    private String priceDate;
    private double price;

    public String getPriceDate() {
        return priceDate;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
