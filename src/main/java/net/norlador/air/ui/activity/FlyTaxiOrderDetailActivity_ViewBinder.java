/*
 * Butter Knife entry point for FlyTaxiOrderDetailActivity: bind constructs
 * FlyTaxiOrderDetailActivity_ViewBinding for target and source and returns it as the Unbinder that
 * releases the bindings later.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FlyTaxiOrderDetailActivity_ViewBinder implements ViewBinder<FlyTaxiOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, FlyTaxiOrderDetailActivity target, Object source) {
    return new FlyTaxiOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
