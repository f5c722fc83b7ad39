/*
 * Hands ButterKnife's bind request for an AirTaxiDetailActivity to a new
 * AirTaxiDetailActivity_ViewBinding and returns that object as the Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AirTaxiDetailActivity_ViewBinder implements ViewBinder<AirTaxiDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, AirTaxiDetailActivity target, Object source) {
    return new AirTaxiDetailActivity_ViewBinding<>(target, finder, source);
  }
}
