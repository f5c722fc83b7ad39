/*
 * Page of GET ferryflights: empty-leg (ferry) flights sold per seat or for the whole aircraft.
 */
package net.norlador.air.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps one page of results. Only the content list is mapped here.
 */
public class FerryFlightsBean implements Serializable {
    /**
     * getContent returns this list itself, not a copy. It is null when the page carries no
     * content, so check for null before iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * One ferry flight. OrderBean.ContentBean also uses this type for its ferryFlight field, and
     * OrderBean.ContentBean.getItemType reads getImage from it to choose the image or no-image
     * row.
     */
    public static class ContentBean implements Serializable {
        private String id;
        private String name;
        private String category;
        private String image;
        /**
         * Only a setter exists, so the score is stored here but cannot be read back through this
         * class.
         */
        private double score;
        private String creationDate;
        private String description;
        private VendorBean vendor;
        /**
         * Price of the whole aircraft.
         */
        private double price;
        private String currencyUnit;
        private String flightNo;
        private String aircraftType;
        private String departure;
        private String arrival;
        /**
         * Price of one seat.
         */
        private double seatPrice;
        /**
         * Seat count of the flight. For a ferry-flight order, OrderBean.ContentBean.getPassengers
         * holds a seat number rather than a passenger list.
         */
        private int seats;
        /**
         * Only a setter exists. The least number of passengers is kept with the flight but has no
         * getter.
         */
        private int minPassengers;
        /**
         * Kept as text; nothing in this class parses or checks the date format.
         */
        private String departureDate;
        /**
         * Such as "09:00-11:00".
         */
        private String timeSlot;
        /**
         * Image URLs separated by semicolons.
         */
        private String appearances;
        /**
         * A primitive boolean, so a flight counts as not expired unless the flag is set to true.
         */
        private boolean expired;
        /**
         * Units left to sell; -1 means unlimited.
         */
        private int stock;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Null when the flight came without an operator, so check it before reading the name or
         * avatar.
         */
        public VendorBean getVendor() {
            return vendor;
        }

        public void setVendor(VendorBean vendor) {
            this.vendor = vendor;
        }

        /**
         * The whole-aircraft price. For a single seat, use getSeatPrice. Both are doubles and
         * default to 0.0 when unset.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getCurrencyUnit() {
            return currencyUnit;
        }

        public void setCurrencyUnit(String currencyUnit) {
            this.currencyUnit = currencyUnit;
        }

        public void setFlightNo(String flightNo) {
            this.flightNo = flightNo;
        }

        public void setAircraftType(String aircraftType) {
            this.aircraftType = aircraftType;
        }

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public String getArrival() {
            return arrival;
        }

        public void setArrival(String arrival) {
            this.arrival = arrival;
        }

        /**
         * The price of one seat. Multiply by the seat count for several seats, for example 1200.0
         * for 3 seats gives 3600.0.
         */
        public double getSeatPrice() {
            return seatPrice;
        }

        public void setSeatPrice(double seatPrice) {
            this.seatPrice = seatPrice;
        }

        public int getSeats() {
            return seats;
        }

        public void setSeats(int seats) {
            this.seats = seats;
        }

        public void setMinPassengers(int minPassengers) {
            this.minPassengers = minPassengers;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }

        public String getTimeSlot() {
            return timeSlot;
        }

        /**
         * The slot is stored as one string such as "09:00-11:00". Its start and end are not split
         * apart here.
         */
        public void setTimeSlot(String timeSlot) {
            this.timeSlot = timeSlot;
        }

        /**
         * Stores the semicolon-separated URL string whole. Splitting on ';' gives the single image
         * URLs.
         */
        public void setAppearances(String appearances) {
            this.appearances = appearances;
        }

        public boolean isExpired() {
            return expired;
        }

        public void setExpired(boolean expired) {
            this.expired = expired;
        }

        /**
         * A value of -1 means unlimited, so test for -1 before comparing stock with a wanted
         * count. For example, stock -1 with 5 wanted must pass, while stock 3 with 5 wanted must
         * not. An unset value reads as 0.
         */
        public int getStock() {
            return stock;
        }

        /**
         * The operator of a product: its name and logo.
         */
        public static class VendorBean implements Serializable {
            /**
             * Only getters exist. The vendor name and avatar are filled from the response data,
             * never set from Java.
             */
            private String name;
            private String avatar;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
