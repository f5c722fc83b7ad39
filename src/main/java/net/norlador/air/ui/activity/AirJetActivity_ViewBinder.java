/*
 * Binds an AirJetActivity by building AirJetActivity_ViewBinding for the target and source, and
 * returns it as the Unbinder that releases the bindings.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AirJetActivity_ViewBinder implements ViewBinder<AirJetActivity> {
  @Override public Unbinder bind(Finder finder, AirJetActivity target, Object source) {
    return new AirJetActivity_ViewBinding<>(target, finder, source);
  }
}
