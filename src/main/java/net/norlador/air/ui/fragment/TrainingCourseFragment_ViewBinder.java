/*
 * Hands ButterKnife a TrainingCourseFragment_ViewBinding that fills the fragment's bound views
 * from the given source.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrainingCourseFragment_ViewBinder implements ViewBinder<TrainingCourseFragment> {
  @Override
  public Unbinder bind(Finder finder, TrainingCourseFragment target, Object source) {
    return new TrainingCourseFragment_ViewBinding<>(target, finder, source);
  }
}
