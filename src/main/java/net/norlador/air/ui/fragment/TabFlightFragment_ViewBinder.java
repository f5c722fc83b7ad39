/*
 * bind returns a new TabFlightFragment_ViewBinding; its constructor does the view lookups, and its
 * unbind later clears them.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabFlightFragment_ViewBinder implements ViewBinder<TabFlightFragment> {
  @Override
  public Unbinder bind(Finder finder, TabFlightFragment target, Object source) {
    return new TabFlightFragment_ViewBinding<>(target, finder, source);
  }
}
