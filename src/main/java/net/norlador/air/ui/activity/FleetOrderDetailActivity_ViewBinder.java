/*
 * ButterKnife calls this class to bind a FleetOrderDetailActivity, and bind returns a new
 * FleetOrderDetailActivity_ViewBinding as that activity's Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FleetOrderDetailActivity_ViewBinder implements ViewBinder<FleetOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, FleetOrderDetailActivity target, Object source) {
    return new FleetOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
