/*
 * Gives ButterKnife a way to bind a FerryFlightOrderDetailActivity. bind passes finder, target and
 * source to a new FerryFlightOrderDetailActivity_ViewBinding and returns it as the Unbinder used
 * to release the views.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FerryFlightOrderDetailActivity_ViewBinder implements ViewBinder<FerryFlightOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, FerryFlightOrderDetailActivity target, Object source) {
    return new FerryFlightOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
