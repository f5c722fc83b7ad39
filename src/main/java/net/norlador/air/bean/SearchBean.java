/*
 * Holds a search result split into five lists of the same Item type, one list per product kind.
 * Item, Package, AirCraft and FlightRout keep every value as a String, apart from the nested
 * objects and the expired flag. The one piece of logic is Item.buildContentBean, which turns an
 * Item into a FerryFlightsBean.ContentBean by parsing its numeric strings. Vendor reuses the
 * ContentBean vendor type, so an Item's vendor can be handed to the ContentBean as it is.
 */
package net.norlador.air.bean;

import java.io.Serializable;
import java.util.List;

public class SearchBean implements Serializable {
    public List<Item> ferryflights;
    public List<Item> jettravels;
    public List<Item> courses;
    public List<Item> airtransports;
    public List<Item> airtours;

    public static final class Item implements Serializable {
        public String appearances;
        public String name;
        public String image;
        public String category;
        public String description;
        public String price;
        public String score;
        public String city;
        public String id;
        public String currencyUnit;
        public String creationDate;
        public Vendor vendor;
        public FlightRout flightRoute;
        public List<Package> salesPackages;

        public String seats;
        public String departureDate;
        public String boardingLocation;
        public String arrival;
        public String departure;
        public String seatPrice;
        public String minPassengers;
        public String flightNo;
        public String aircraftType;
        public boolean expired;
        public String timeSlot;
        public String groupName;

        /**
         * Tour fields, kept beside the flight fields above, so one Item type can carry either kind
         * of entry.
         */
        public String tourPoint;
        public String tourShow;
        public String tourRoute;
        public String tourTime;
        public String tourDistance;
        public String traffic;

        /**
         * Reads every value from the argument, not from the Item it is called on. City,
         * flightRoute, salesPackages, groupName, boardingLocation and the tour fields are not
         * copied.
         */
        public FerryFlightsBean.ContentBean buildContentBean(Item item) {
            FerryFlightsBean.ContentBean cb = new FerryFlightsBean.ContentBean();
            cb.setId(item.id);
            cb.setName(item.name);
            cb.setCategory(item.category);
            cb.setImage(item.image);
            // Each numeric string is parsed here, so a null or non-numeric score, price or
            // seatPrice throws rather than defaulting to zero; for example "4.5" becomes 4.5.
            cb.setScore(Double.parseDouble(item.score));
            cb.setCreationDate(item.creationDate);
            cb.setDescription(item.description);
            cb.setVendor(item.vendor);
            cb.setPrice(Double.parseDouble(item.price));
            cb.setCurrencyUnit(item.currencyUnit);
            cb.setFlightNo(item.flightNo);
            cb.setAircraftType(item.aircraftType);
            cb.setDeparture(item.departure);
            cb.setArrival(item.arrival);
            cb.setSeatPrice(Double.parseDouble(item.seatPrice));
            // Integer.parseInt accepts only whole numbers: "12" gives 12, but "12.0" or null
            // throws NumberFormatException.
            cb.setSeats(Integer.parseInt(item.seats));
            cb.setMinPassengers(Integer.parseInt(item.minPassengers));
            cb.setDepartureDate(item.departureDate);
            cb.setTimeSlot(item.timeSlot);
            cb.setAppearances(item.appearances);
            cb.setExpired(item.expired);
            return cb;
        }
    }

    public static final class Package implements Serializable {
        public String id;
        public String product;
        public String name;
        public String price;
        public String currencyUnit;
        public String description;
        public String presalesDays;
        public AirCraft aircraft;
        public String passengers;
    }

    public static final class AirCraft implements Serializable {
        public String id;
        public String creationDate;
        public String name;
        public String category;
        public String description;
        public String image;
        public String flightNo;
        public String type;
        public String seats;
        public String minPassengers;
        public Vendor vendor;
    }

    public static final class FlightRout implements Serializable {
        public String departure;
        public String arrival;
        public String departureLatitude;
        public String departureLongitude;
        public String arrivalLatitude;
        public String arrivalLongitude;
    }

    /**
     * Adds nothing to the inherited vendor type; it only exists so these beans can hold it and
     * pass it to ContentBean.setVendor.
     */
    public static final class Vendor extends FerryFlightsBean.ContentBean.VendorBean implements Serializable {

    }
}
