/*
 * Builds an AirJetSelectedActivity_ViewBinding for the given activity and returns it as the
 * Unbinder that later releases those bindings.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AirJetSelectedActivity_ViewBinder implements ViewBinder<AirJetSelectedActivity> {
  @Override
  public Unbinder bind(Finder finder, AirJetSelectedActivity target, Object source) {
    return new AirJetSelectedActivity_ViewBinding(target, finder, source);
  }
}
