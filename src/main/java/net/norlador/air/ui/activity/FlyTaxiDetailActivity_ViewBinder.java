/*
 * Butter Knife entry point for FlyTaxiDetailActivity: bind builds the
 * FlyTaxiDetailActivity_ViewBinding that does all the lookups and returns it as the Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FlyTaxiDetailActivity_ViewBinder implements ViewBinder<FlyTaxiDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, FlyTaxiDetailActivity target, Object source) {
    return new FlyTaxiDetailActivity_ViewBinding<>(target, finder, source);
  }
}
