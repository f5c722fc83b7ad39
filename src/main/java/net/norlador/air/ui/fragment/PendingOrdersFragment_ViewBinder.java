/*
 * Lets ButterKnife bind a PendingOrdersFragment by creating a PendingOrdersFragment_ViewBinding as
 * the returned Unbinder.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PendingOrdersFragment_ViewBinder implements ViewBinder<PendingOrdersFragment> {
  @Override
  public Unbinder bind(Finder finder, PendingOrdersFragment target, Object source) {
    return new PendingOrdersFragment_ViewBinding<>(target, finder, source);
  }
}
