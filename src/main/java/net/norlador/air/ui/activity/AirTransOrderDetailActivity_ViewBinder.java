/*
 * Builds an AirTransOrderDetailActivity_ViewBinding for the given target and source, and returns
 * it as the Unbinder that undoes those bindings.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AirTransOrderDetailActivity_ViewBinder implements ViewBinder<AirTransOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, AirTransOrderDetailActivity target, Object source) {
    return new AirTransOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
