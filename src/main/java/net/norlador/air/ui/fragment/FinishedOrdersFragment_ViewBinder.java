/*
 * Lets ButterKnife bind a FinishedOrdersFragment by passing target, finder and source to a new
 * FinishedOrdersFragment_ViewBinding, which is returned as the Unbinder.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinishedOrdersFragment_ViewBinder implements ViewBinder<net.norlador.air.ui.fragment.FinishedOrdersFragment> {
  @Override
  public Unbinder bind(Finder finder, net.norlador.air.ui.fragment.FinishedOrdersFragment target, Object source) {
    return new FinishedOrdersFragment_ViewBinding<>(target, finder, source);
  }
}
