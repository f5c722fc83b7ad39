/*
 * Reports a price request's outcome: success without data, or failure with a message.
 */
package net.norlador.air.view;

public interface IFleetOrderMakePriceView extends IView {

    void makeJetPriceSuccess();

    void makeJetPriceFailed(String str);
}
