/*
 * Holds three int pricing inputs, a speed, a unit-time price and an advance departure time, each 0
 * until set; it stores them only and computes no price itself.
 */
package net.norlador.air.bean;

/**
 * 价格算法bean
 */
public class PriceAlgorithmBean {
    private int speed;
    private int unitTimePrice;
    private int departureTimeInAdvance;

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getUnitTimePrice() {
        return unitTimePrice;
    }

    public void setUnitTimePrice(int unitTimePrice) {
        this.unitTimePrice = unitTimePrice;
    }

    public int getDepartureTimeInAdvance() {
        return departureTimeInAdvance;
    }

    public void setDepartureTimeInAdvance(int departureTimeInAdvance) {
        this.departureTimeInAdvance = departureTimeInAdvance;
    }
}
