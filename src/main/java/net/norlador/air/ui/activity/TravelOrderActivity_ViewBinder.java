/*
 * Binds a TravelOrderActivity by creating a TravelOrderActivity_ViewBinding. That binding does all
 * the view lookups and is returned as the Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TravelOrderActivity_ViewBinder implements ViewBinder<TravelOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, TravelOrderActivity target, Object source) {
    return new TravelOrderActivity_ViewBinding<>(target, finder, source);
  }
}
