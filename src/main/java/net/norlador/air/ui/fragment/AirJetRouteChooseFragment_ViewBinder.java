/*
 * Factory that Butter Knife calls to bind AirJetRouteChooseFragment; it only builds the matching
 * ViewBinding, which does all view lookups and listener wiring.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AirJetRouteChooseFragment_ViewBinder implements ViewBinder<AirJetRouteChooseFragment> {
  @Override
  public Unbinder bind(Finder finder, AirJetRouteChooseFragment target, Object source) {
    return new AirJetRouteChooseFragment_ViewBinding<>(target, finder, source);
  }
}
