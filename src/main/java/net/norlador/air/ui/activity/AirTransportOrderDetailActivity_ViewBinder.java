/*
 * Builds an AirTransportOrderDetailActivity_ViewBinding for the given target and source, and
 * returns it as the Unbinder that clears those bindings.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AirTransportOrderDetailActivity_ViewBinder implements ViewBinder<AirTransportOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, AirTransportOrderDetailActivity target, Object source) {
    return new AirTransportOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
