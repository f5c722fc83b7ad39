/*
 * Builds an AirTransActivity_ViewBinding for the given target and source, and returns it as the
 * Unbinder that later clears the bindings.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AirTransActivity_ViewBinder implements ViewBinder<AirTransActivity> {
  @Override
  public Unbinder bind(Finder finder, AirTransActivity target, Object source) {
    return new AirTransActivity_ViewBinding<>(target, finder, source);
  }
}
