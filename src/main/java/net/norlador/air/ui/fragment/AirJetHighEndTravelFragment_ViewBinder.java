/*
 * Butter Knife entry point that binds an AirJetHighEndTravelFragment by creating its ViewBinding,
 * which it returns as the Unbinder.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AirJetHighEndTravelFragment_ViewBinder implements ViewBinder<AirJetHighEndTravelFragment> {
  @Override
  public Unbinder bind(Finder finder, AirJetHighEndTravelFragment target, Object source) {
    return new AirJetHighEndTravelFragment_ViewBinding<>(target, finder, source);
  }
}
