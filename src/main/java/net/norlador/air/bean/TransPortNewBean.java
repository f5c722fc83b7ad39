/*
 * Page of GET transports: intercity air transport products. ContentBean is also the body of
 * GET products/{product} for a transport product.
 */
package net.norlador.air.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of ContentBean products. Each product points to a vendor of the shape nested in
 * FerryFlightsBean, a list of SalesPackagesBean with their own aircraft and day prices, and a
 * FlightRouteBean for its two ends. Every level offers getters only, so every value comes from
 * outside.
 */
public class TransPortNewBean implements Serializable {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * One transport product; unset strings and lists read as null and stock as 0, which is not the
     * unlimited value -1.
     */
    public static class ContentBean implements Serializable {
        private String id;
        private String name;
        private String image;
        /**
         * Units left to sell; -1 means unlimited.
         */
        private int stock;
        /**
         * Reuses the vendor type nested in FerryFlightsBean instead of declaring its own.
         */
        private FerryFlightsBean.ContentBean.VendorBean vendor;
        /**
         * Each package carries its own aircraft, passenger count and comma-separated day prices,
         * so one product can have several prices per day.
         */
        private List<SalesPackagesBean> salesPackages;
        private FlightRouteBean flightRoute;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getStock() {
            return stock;
        }

        public FerryFlightsBean.ContentBean.VendorBean getVendor() {
            return vendor;
        }

        public List<SalesPackagesBean> getSalesPackages() {
            return salesPackages;
        }

        public FlightRouteBean getFlightRoute() {
            return flightRoute;
        }

        /**
         * The two ends of the route with their coordinates.
         */
        public static class FlightRouteBean implements Serializable {
            private String departure;
            private String arrival;
            /**
             * Plain doubles with no marker for a missing value; an absent coordinate reads as 0.0.
             */
            private double departureLatitude;
            private double departureLongitude;
            private double arrivalLatitude;
            private double arrivalLongitude;

            public String getDeparture() {
                return departure;
            }

            public String getArrival() {
                return arrival;
            }

            public double getDepartureLatitude() {
                return departureLatitude;
            }

            public double getDepartureLongitude() {
                return departureLongitude;
            }

            public double getArrivalLatitude() {
                return arrivalLatitude;
            }

            public double getArrivalLongitude() {
                return arrivalLongitude;
            }
        }
    }
}
