package net.norlador.air;

import net.norlador.air.bean.UserProfileBean;

/**
 * App-wide values: the logged-in user's profile (null when logged out) and the share links.
 */
public class Constant {

    /**
     * Set on login and profile refresh, cleared on logout; the login gates test it for null.
     */
    public static UserProfileBean userProfileBean;

    /**
     * Share links: a product's id is appended to the base for its kind.
     */
    public static final String shareUrlAirTaxi = "https://skyapp.example/share/tours/";
    public static final String shareUrlAirTrans = "https://skyapp.example/share/transports/";
    public static final String shareUrlFerryFlights = "https://skyapp.example/share/ferryflights/";
    public static final String shareUrlTraning = "https://skyapp.example/share/courses/";

    public static final String shareDescription = "通用航空出行，一键预订";
}
