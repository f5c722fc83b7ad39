/*
 * Gives Butterknife a factory for TripDetailActivity, where bind builds the view binding that
 * finds views in source and fills the activity's fields.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TripDetailActivity_ViewBinder implements ViewBinder<TripDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, TripDetailActivity target, Object source) {
    return new TripDetailActivity_ViewBinding<>(target, finder, source);
  }
}
