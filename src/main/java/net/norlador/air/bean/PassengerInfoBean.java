/*
 * A saved passenger from GET user/passengers.
 */
package net.norlador.air.bean;

import java.io.Serializable;

/**
 * Exposes its four string fields through getters only; nothing in the class sets them, so each
 * stays null until something outside fills it.
 */
public class PassengerInfoBean implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String identity;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdentity() {
        return identity;
    }
}
