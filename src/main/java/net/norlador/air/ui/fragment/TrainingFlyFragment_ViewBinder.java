/*
 * Hands a TrainingFlyFragment to a new TrainingFlyFragment_ViewBinding, which finds its views and
 * returns the Unbinder that later clears them.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrainingFlyFragment_ViewBinder implements ViewBinder<TrainingFlyFragment> {
  @Override public Unbinder bind(Finder finder, TrainingFlyFragment target, Object source) {
    return new TrainingFlyFragment_ViewBinding<>(target, finder, source);
  }
}
