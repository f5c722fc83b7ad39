/*
 * Hands ButterKnife a TrainingAviationSchoolFragment_ViewBinding that fills the fragment's bound
 * views from the given source.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrainingAviationSchoolFragment_ViewBinder implements ViewBinder<TrainingAviationSchoolFragment> {
  @Override
  public Unbinder bind(Finder finder, TrainingAviationSchoolFragment target, Object source) {
    return new TrainingAviationSchoolFragment_ViewBinding<>(target, finder, source);
  }
}
