/*
 * Links the activity to its binding: bind creates a TravelDetailActivity_ViewBinding for the
 * target and returns it as the Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TravelDetailActivity_ViewBinder implements ViewBinder<TravelDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, TravelDetailActivity target, Object source) {
    return new TravelDetailActivity_ViewBinding<>(target, finder, source);
  }
}
