/*
 * Request body of POST user/course/orders.
 */
package net.norlador.air.bean;

import java.io.Serializable;

/**
 * Write-only from Java: it has setters and no getters, so the values are set once on the order
 * form and then sent as they are. Most fields are ids or plain text chosen on earlier screens.
 */
public class CourseOrderBean implements Serializable {
    private String course;
    private String aircraftType;
    private String license;
    private String location;
    /**
     * Stays 0 if setQuantity is never called, because primitive fields cannot be null.
     */
    private int quantity;
    /**
     * Points spent on this order. 0 means none, which is also the value if the setter is never
     * called.
     */
    private int pointsUsed;
    private String note;
    /**
     * The same contact type that every OrderBean.ContentBean hands back through getContact, so a
     * stored contact can be sent again without copying it.
     */
    private CourseContactBean contact;

    public void setCourse(String course) {
        this.course = course;
    }

    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public void setContact(CourseContactBean contact) {
        this.contact = contact;
    }
}
