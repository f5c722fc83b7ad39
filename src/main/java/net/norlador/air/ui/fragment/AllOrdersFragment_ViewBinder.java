/*
 * Binds an AllOrdersFragment by creating its AllOrdersFragment_ViewBinding, which is returned as
 * the Unbinder that later clears those fields.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllOrdersFragment_ViewBinder implements ViewBinder<AllOrdersFragment> {
  @Override
  public Unbinder bind(Finder finder, AllOrdersFragment target, Object source) {
    return new AllOrdersFragment_ViewBinding<>(target, finder, source);
  }
}
