/*
 * Creates the binding for a TabSchoolCourseFragment; the returned Unbinder is what later releases
 * its four bound views.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabSchoolCourseFragment_ViewBinder implements ViewBinder<TabSchoolCourseFragment> {
  @Override
  public Unbinder bind(final Finder finder, final TabSchoolCourseFragment target, Object source) {
    return new TabSchoolCourseFragment_ViewBinding<>(target, finder, source);
  }
}
