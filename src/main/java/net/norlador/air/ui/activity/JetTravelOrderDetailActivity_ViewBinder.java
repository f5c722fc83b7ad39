/*
 * Each bind call creates a new JetTravelOrderDetailActivity_ViewBinding, whose constructor does
 * all view lookups, and returns it as the Unbinder that later undoes them.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JetTravelOrderDetailActivity_ViewBinder implements ViewBinder<JetTravelOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, JetTravelOrderDetailActivity target, Object source) {
    return new JetTravelOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
