/*
 * Gives ButterKnife a ViewBinder for CourseDetailActivity: each bind call builds a new
 * CourseDetailActivity_ViewBinding, which looks up the views and attaches the click listeners.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseDetailActivity_ViewBinder implements ViewBinder<CourseDetailActivity> {
  @Override public Unbinder bind(Finder finder, CourseDetailActivity target, Object source) {
    return new CourseDetailActivity_ViewBinding<>(target, finder, source);
  }
}
