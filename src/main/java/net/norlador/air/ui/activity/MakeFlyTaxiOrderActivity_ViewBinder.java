/*
 * Each bind call creates a new MakeFlyTaxiOrderActivity_ViewBinding from the given finder and
 * source and returns it as the Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakeFlyTaxiOrderActivity_ViewBinder implements ViewBinder<MakeFlyTaxiOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, MakeFlyTaxiOrderActivity target, Object source) {
    return new MakeFlyTaxiOrderActivity_ViewBinding<>(target, finder, source);
  }
}
