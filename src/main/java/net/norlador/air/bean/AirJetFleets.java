/*
 * Page of GET fleets: the charter aircraft on offer. The app also builds one to carry the
 * aircraft the user selected.
 */
package net.norlador.air.bean;

import java.io.Serializable;
import java.util.List;

public class AirJetFleets implements Serializable {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Has getters only, so code elsewhere can read an aircraft's fields but not edit them.
     */
    public static class ContentBean implements Serializable {
        private String id;
        private String name;
        private String flightNo;
        /**
         * Uses FerryFlightsBean's VendorBean type, the same vendor type the tour, travel and
         * course beans use.
         */
        private FerryFlightsBean.ContentBean.VendorBean vendor;
        /**
         * No currency is carried here, unlike AirJetHighEndTravelBean and CourseBean, which pair
         * price with currencyUnit.
         */
        private double price;
        /**
         * Image URLs separated by semicolons.
         */
        private String appearances;
        private int fullloadRange;
        private int weight;
        /**
         * capacity is a String, unlike the int weight, beds and fullloadRange, so it has to be
         * parsed before any arithmetic.
         */
        private String capacity;
        private int beds;
        private String description;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public FerryFlightsBean.ContentBean.VendorBean getVendor() {
            return vendor;
        }

        public double getPrice() {
            return price;
        }

        public String getAppearances() {
            return appearances;
        }

        public int getFullloadRange() {
            return fullloadRange;
        }

        public int getWeight() {
            return weight;
        }

        public String getCapacity() {
            return capacity;
        }

        public int getBeds() {
            return beds;
        }

        public String getDescription() {
            return description;
        }
    }
}
