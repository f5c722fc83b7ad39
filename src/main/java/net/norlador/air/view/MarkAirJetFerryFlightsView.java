/*
 * One callback receives the string returned after a submission succeeds.
 */
package net.norlador.air.view;

public interface MarkAirJetFerryFlightsView extends IView {

    void submitSuccess(String str);

}
