/*
 * Holds a user's daily sign-in state: whether they have signed in, the length of their current run
 * of consecutive sign-ins, and the last sign-in date.
 */
package net.norlador.air.bean;

public class SignInDailyBean {


    private boolean signin;
    private int consecutiveSignins;
    /**
     * Kept as a raw string; nothing here parses it or checks its format.
     */
    private String lastSigninDate;

    public int getConsecutiveSignins() {
        return consecutiveSignins;
    }

    public void setConsecutiveSignins(int consecutiveSignins) {
        this.consecutiveSignins = consecutiveSignins;
    }

    public String getLastSigninDate() {
        return lastSigninDate;
    }

    public void setLastSigninDate(String lastSigninDate) {
        this.lastSigninDate = lastSigninDate;
    }

    public boolean isSignin() {
        return signin;
    }

    public void setSignin(boolean signin) {
        this.signin = signin;
    }
}
