/*
 * Creates the TabAircraftDetailFragment view binding for a target; the Unbinder it returns later
 * releases those views.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabAircraftDetailFragment_ViewBinder implements ViewBinder<TabAircraftDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, TabAircraftDetailFragment target, Object source) {
    return new TabAircraftDetailFragment_ViewBinding<>(target, finder, source);
  }
}
