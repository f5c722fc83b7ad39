/*
 * Returns a TrainingSelectActivity_ViewBinding for the given target, finder and source, which
 * binds TrainingSelectActivity's views for ButterKnife.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrainingSelectActivity_ViewBinder implements ViewBinder<TrainingSelectActivity> {
  @Override public Unbinder bind(Finder finder, TrainingSelectActivity target, Object source) {
    return new TrainingSelectActivity_ViewBinding<>(target, finder, source);
  }
}
