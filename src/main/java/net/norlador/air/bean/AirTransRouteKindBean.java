/*
 * A route family of the intercity air transport (GET transports/flight/families).
 */
package net.norlador.air.bean;

import java.io.Serializable;

/**
 * Four string fields with getters only, so callers can read a route family but cannot change it.
 */
public class AirTransRouteKindBean implements Serializable {
    private String id;
    private String name;
    private String description;
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
