/*
 * Reports an order submission through a no-argument success or failure callback.
 */
package net.norlador.air.view;

public interface IMakeFlyTaxiOrderView extends IView {

    void makeFlyTaxiOrderSuccess();

    void makeFlyTaxiOrderFailed();
}
