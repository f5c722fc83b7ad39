/*
 * Lets ButterKnife bind a CancelledOrdersFragment by passing target, finder and source to a new
 * CancelledOrdersFragment_ViewBinding, which is returned as the Unbinder.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancelledOrdersFragment_ViewBinder implements ViewBinder<net.norlador.air.ui.fragment.CancelledOrdersFragment> {
  @Override
  public Unbinder bind(Finder finder, net.norlador.air.ui.fragment.CancelledOrdersFragment target, Object source) {
    return new CancelledOrdersFragment_ViewBinding<>(target, finder, source);
  }
}
