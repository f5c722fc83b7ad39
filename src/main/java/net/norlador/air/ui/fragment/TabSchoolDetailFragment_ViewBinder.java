/*
 * Creates the binding for a TabSchoolDetailFragment; the returned Unbinder later releases the
 * fragment's bound views.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabSchoolDetailFragment_ViewBinder implements ViewBinder<TabSchoolDetailFragment> {
  @Override
  public Unbinder bind(final Finder finder, final TabSchoolDetailFragment target, Object source) {
    return new TabSchoolDetailFragment_ViewBinding<>(target, finder, source);
  }
}
