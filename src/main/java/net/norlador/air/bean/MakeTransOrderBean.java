/*
 * Request body of POST user/airtransport/orders: the transport product, its sales package,
 * date, time slot, quantity, contact, passengers and the points spent.
 */
package net.norlador.air.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Write-only from Java: every field has a setter and none has a getter. The object is filled on
 * the order form and then sent.
 */
public class MakeTransOrderBean implements Serializable {
    private String airTransport;
    /**
     * The id of the chosen sales package. It belongs with the airTransport product id above.
     */
    private String salesPackage;
    private String departureDate;
    /**
     * The chosen slot as text, in the same form as FerryFlightsBean time slots, such as
     * "09:00-11:00".
     */
    private String timeSlot;
    private int quantity;
    /**
     * Points spent on the order. An unset value is 0, meaning no points.
     */
    private int pointsUsed;
    private String note;
    /**
     * A nested contact type with its own constructor. It is distinct from FlyTaxiBean.ContactBean
     * and CourseContactBean even though all three hold the same fields.
     */
    private ContactBean contact;
    /**
     * Each entry wraps the id of one saved passenger. The list is stored as given.
     */
    private List<PassengersBean> passengers;

    public void setAirTransport(String airTransport) {
        this.airTransport = airTransport;
    }

    public void setSalesPackage(String salesPackage) {
        this.salesPackage = salesPackage;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setPointsUsed(int pointsUsed) {
        this.pointsUsed = pointsUsed;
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
         * The passenger is named by saved id only, and the id cannot change after construction.
         */
        public PassengersBean(String passenger) {
            this.passenger = passenger;
        }
    }
}
