/*
 * Gives ButterKnife a `CourseOrderActivity_ViewBinding` for the target and view source; the
 * returned `Unbinder` later releases those bindings.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseOrderActivity_ViewBinder implements ViewBinder<CourseOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, CourseOrderActivity target, Object source) {
    return new CourseOrderActivity_ViewBinding<>(target, finder, source);
  }
}
