/*
 * Butter Knife entry point that binds an AirJetFerryFlightsFragment by creating its ViewBinding,
 * which it returns as the Unbinder.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AirJetFerryFlightsFragment_ViewBinder implements ViewBinder<AirJetFerryFlightsFragment> {
  @Override
  public Unbinder bind(Finder finder, AirJetFerryFlightsFragment target, Object source) {
    return new AirJetFerryFlightsFragment_ViewBinding<>(target, finder, source);
  }
}
