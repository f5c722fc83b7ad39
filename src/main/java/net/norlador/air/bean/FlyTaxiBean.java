/*
 * Request body of POST user/quickflight/orders (air taxi: car, flight, car). It also carries the
 * choices between the map screen and the order form: the take-off and landing places, the two
 * aprons, the three route legs and the days of advance booking.
 */
package net.norlador.air.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Filled step by step through setters as the user moves from the map to the order form. Only
 * preDayNum can be read back, so the other choices stay in this object until it is sent.
 */
public class FlyTaxiBean implements Serializable {
    /**
     * Departure and arrival are separate types with the same five fields, so one cannot be
     * assigned to the other.
     */
    private DepartureBean departure;
    private ArrivalBean arrival;
    /**
     * The apron is held as a plain string here, while OrderBean.ContentBean returns aprons as
     * DepartureApronBean and ArrivalApronBean objects.
     */
    private String departureApron;
    private String arrivalApron;
    /**
     * One RoutesBean for each leg, in travel order: car to the apron, the flight, then car from
     * the far apron.
     */
    private List<RoutesBean> routes;
    /**
     * Days a flight must be booked ahead.
     */
    private int preDayNum;
    /**
     * Kept as text, like every date in these beans, so its format is not checked here.
     */
    private String departureDate;
    private String note;
    private ContactBean contact;
    /**
     * Saved passengers by id, each wrapped in a PassengersBean. The list is stored as given, not
     * copied.
     */
    private List<PassengersBean> passengers;

    public void setDeparture(DepartureBean departure) {
        this.departure = departure;
    }

    public void setArrival(ArrivalBean arrival) {
        this.arrival = arrival;
    }

    public void setDepartureApron(String departureApron) {
        this.departureApron = departureApron;
    }

    public void setArrivalApron(String arrivalApron) {
        this.arrivalApron = arrivalApron;
    }

    public void setRoutes(List<RoutesBean> routes) {
        this.routes = routes;
    }

    public int getPreDayNum() {
        return preDayNum;
    }

    public void setPreDayNum(int preDayNum) {
        this.preDayNum = preDayNum;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setContact(ContactBean contact) {
        this.contact = contact;
    }

    public void setPassengers(List<PassengersBean> passengers) {
        this.passengers = passengers;
    }

    public static class DepartureBean implements Serializable {
        private String city;
        private String name;
        private String address;
        /**
         * Latitude and longitude are primitive doubles, so an unset place reads as 0.0, 0.0, which
         * is a real coordinate and not a missing one.
         */
        private double latitude;
        private double longitude;

        public void setCity(String city) {
            this.city = city;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    public static class ArrivalBean implements Serializable {
        private String city;
        private String name;
        private String address;
        private double latitude;
        private double longitude;

        public void setCity(String city) {
            this.city = city;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * One leg of the trip: metres, minutes, and "car" or "flight".
     */
    public static class RoutesBean implements Serializable {
        private double distance;
        private int duration;
        private String type;

        /**
         * A leg is fixed at construction and has no setters. For example, new RoutesBean(12500,
         * 25, "flight") is a 12.5 km flight of 25 minutes.
         */
        public RoutesBean(double distance, int duration, String type) {
            this.distance = distance;
            this.duration = duration;
            this.type = type;
        }
    }

    /**
     * Has the same three fields as CourseContactBean but is a separate type, so a
     * CourseContactBean cannot be passed to setContact. Its values are fixed by the constructor.
     */
    public static class ContactBean implements Serializable {
        private String person;
        private String mobile;
        private String email;

        public ContactBean(String person, String mobile, String email) {
            this.person = person;
            this.mobile = mobile;
            this.email = email;
        }
    }

    /**
     * A saved passenger, by id.
     */
    public static class PassengersBean implements Serializable {
        private String passenger;

        /**
         * Takes the id of a saved passenger, not a name. The id is fixed once built.
         */
        public PassengersBean(String passenger) {
            this.passenger = passenger;
        }
    }
}
