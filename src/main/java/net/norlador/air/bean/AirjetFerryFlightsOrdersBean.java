/*
 * Request body of POST user/ferryflight/orders. chartered is 1 for the whole aircraft and 0 for
 * single seats.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class AirjetFerryFlightsOrdersBean implements Serializable {
    /**
     * The ferry flight being ordered, as its id string.
     */
    private String ferryFlight;
    private int chartered;
    /**
     * Both ints start at 0, so a body built without setPassengers or setQuantity carries 0 for
     * them.
     */
    private int passengers;
    private int quantity;
    private String note;
    private ContactBean contact;

    public void setFerryFlight(String ferryFlight) {
        this.ferryFlight = ferryFlight;
    }

    public void setChartered(int chartered) {
        this.chartered = chartered;
    }

    public void setPassengers(int passengers) {
        this.passengers = passengers;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setContact(ContactBean contact) {
        this.contact = contact;
    }

    /**
     * A third contact type with the same fields as the charter and air tour ones. It is filled
     * through setters, so a field that is never set stays null.
     */
    public static class ContactBean implements Serializable {
        private String person;
        private String mobile;
        private String email;

        public void setPerson(String person) {
            this.person = person;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
