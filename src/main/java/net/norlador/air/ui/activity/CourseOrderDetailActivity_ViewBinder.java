/*
 * Hands ButterKnife view binding for CourseOrderDetailActivity to a new
 * CourseOrderDetailActivity_ViewBinding built from the target, finder and source.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseOrderDetailActivity_ViewBinder implements ViewBinder<CourseOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CourseOrderDetailActivity target, Object source) {
    return new CourseOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
