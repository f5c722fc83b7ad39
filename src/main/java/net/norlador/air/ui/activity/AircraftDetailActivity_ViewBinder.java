/*
 * Builds an AircraftDetailActivity_ViewBinding for the target and returns it as the Unbinder that
 * later releases those bindings.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AircraftDetailActivity_ViewBinder implements ViewBinder<AircraftDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, AircraftDetailActivity target, Object source) {
    return new AircraftDetailActivity_ViewBinding<>(target, finder, source);
  }
}
