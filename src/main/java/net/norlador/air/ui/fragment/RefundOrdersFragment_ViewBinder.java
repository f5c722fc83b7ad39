/*
 * Returns a RefundOrdersFragment_ViewBinding, which assigns the fragment's three view fields from
 * the source and serves as the Unbinder that clears them.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class RefundOrdersFragment_ViewBinder implements ViewBinder<RefundOrdersFragment> {
  @Override public Unbinder bind(Finder finder, RefundOrdersFragment target, Object source) {
    return new RefundOrdersFragment_ViewBinding<>(target, finder, source);
  }
}
