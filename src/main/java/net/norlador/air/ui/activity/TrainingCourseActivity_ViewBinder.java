/*
 * Returns a TrainingCourseActivity_ViewBinding for the given target, which looks up
 * TrainingCourseActivity's views and wires its two click handlers.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrainingCourseActivity_ViewBinder implements ViewBinder<TrainingCourseActivity> {
  @Override public Unbinder bind(Finder finder, TrainingCourseActivity target, Object source) {
    return new TrainingCourseActivity_ViewBinding<>(target, finder, source);
  }
}
