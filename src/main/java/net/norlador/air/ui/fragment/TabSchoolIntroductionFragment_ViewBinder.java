/*
 * Creates the binding for a TabSchoolIntroductionFragment; the returned Unbinder later releases
 * the fragment's bound views.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabSchoolIntroductionFragment_ViewBinder implements ViewBinder<TabSchoolIntroductionFragment> {
  @Override
  public Unbinder bind(final Finder finder, final TabSchoolIntroductionFragment target, Object source) {
    return new TabSchoolIntroductionFragment_ViewBinding<>(target, finder, source);
  }
}
