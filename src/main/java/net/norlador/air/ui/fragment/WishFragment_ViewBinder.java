/*
 * Creates a WishFragment_ViewBinding for the given fragment, which fills its view fields and
 * returns the Unbinder that clears them.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WishFragment_ViewBinder implements ViewBinder<WishFragment> {
  @Override public Unbinder bind(Finder finder, WishFragment target, Object source) {
    return new WishFragment_ViewBinding<>(target, finder, source);
  }
}
