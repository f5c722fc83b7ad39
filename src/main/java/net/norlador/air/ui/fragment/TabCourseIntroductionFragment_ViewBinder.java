/*
 * bind creates a TabCourseIntroductionFragment_ViewBinding, which does its view lookups at once
 * and is returned as the Unbinder to call when the views go away.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabCourseIntroductionFragment_ViewBinder implements ViewBinder<TabCourseIntroductionFragment> {
  @Override
  public Unbinder bind(Finder finder, TabCourseIntroductionFragment target, Object source) {
    return new TabCourseIntroductionFragment_ViewBinding<>(target, finder, source);
  }
}
