/*
 * Request body of POST user/passengers: a saved passenger's name, mobile number and ID card
 * number.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class AddPassengerBean implements Serializable {
    private String name;
    private String mobile;
    private String identity;

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
