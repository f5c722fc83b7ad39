/*
 * Returns a new AirTaxiActivity_ViewBinding that attaches the activity's views and click handlers,
 * and its unbind later releases them.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AirTaxiActivity_ViewBinder implements ViewBinder<AirTaxiActivity> {
  @Override
  public Unbinder bind(Finder finder, AirTaxiActivity target, Object source) {
    return new AirTaxiActivity_ViewBinding<>(target, finder, source);
  }
}
