/*
 * Response of POST account/daily-signin: whether it worked and the points it earned.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class SignInBean implements Serializable {
    private boolean success;
    private int pointsEarned;

    public boolean isSuccess() {
        return success;
    }

    public int getPointsEarned() {
        return pointsEarned;
    }
}
