/*
 * Request body of POST user/jettravel/orders.
 */
package net.norlador.air.bean;

import java.io.Serializable;

/**
 * Setters only, with no getters, so the caller fills jetTravel, quantity, note and contact before
 * sending; a quantity that is never set stays 0 and unset references stay null.
 */
public class TravelOrderBean implements Serializable {
    private String jetTravel;
    private int quantity;
    private String note;
    private CourseContactBean contact;

    public void setJetTravel(String jetTravel) {
        this.jetTravel = jetTravel;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setContact(CourseContactBean contact) {
        this.contact = contact;
    }
}
