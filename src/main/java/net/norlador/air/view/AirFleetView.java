/*
 * Screen callbacks for three separate results: an AirJetFleets object, an AirJetBean list and a
 * FleetsProvidersBean list. Loading and error handling come from IView.
 */
package net.norlador.air.view;

import java.util.List;

import net.norlador.air.bean.AirJetBean;
import net.norlador.air.bean.AirJetFleets;
import net.norlador.air.bean.FleetsProvidersBean;

public interface AirFleetView extends IView {

    void success(AirJetFleets fleets);

    void successAirJet(List<AirJetBean> bean);

    void successProviders(List<FleetsProvidersBean> bean);

}
