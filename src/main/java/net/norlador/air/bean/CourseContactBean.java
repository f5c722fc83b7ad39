/*
 * The contact of an order: name, mobile number and email. Course and travel orders send it,
 * and every order returns it.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class CourseContactBean implements Serializable {
    private String person;
    private String mobile;
    private String email;

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
