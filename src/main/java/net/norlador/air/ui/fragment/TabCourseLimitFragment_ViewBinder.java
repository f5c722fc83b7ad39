/*
 * bind returns a TabCourseLimitFragment_ViewBinding, which binds the detail text and empty-data
 * views to the target at once and later undoes that as its Unbinder.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabCourseLimitFragment_ViewBinder implements ViewBinder<TabCourseLimitFragment> {
  @Override
  public Unbinder bind(Finder finder, TabCourseLimitFragment target, Object source) {
    return new TabCourseLimitFragment_ViewBinding<>(target, finder, source);
  }
}
