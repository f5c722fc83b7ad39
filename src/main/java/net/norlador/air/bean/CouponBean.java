/*
 * The user's coupon of a venue (GET and POST venue-templates/{id}/coupon): couponNum is 1 once
 * the user holds it, and pointsPerCoupon the points it gives.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class CouponBean implements Serializable {
    private int couponNum;
    private int pointsPerCoupon;

    public int getCouponNum() {
        return couponNum;
    }

    public int getPointsPerCoupon() {
        return pointsPerCoupon;
    }
}
