/*
 * A sales package of a tour or transport product: its aircraft, the number of passengers one
 * unit carries, and the prices of the coming days as one comma-separated string.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class SalesPackagesBean implements Serializable {
    private String id;
    private String name;
    private String currencyUnit;
    /**
     * Prices of the coming days, separated by commas, starting today, e.g. "1200,1500".
     */
    private String prices;
    /**
     * Passengers one unit of this package carries.
     */
    private int passengers;
    private AircraftBean aircraft;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public String getPrices() {
        return prices;
    }

    public int getPassengers() {
        return passengers;
    }

    public AircraftBean getAircraft() {
        return aircraft;
    }
}
