/*
 * Lets ButterKnife bind a FlyTaxiFragment by building a FlyTaxiFragment_ViewBinding, whose
 * returned Unbinder clears the views later.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FlyTaxiFragment_ViewBinder implements ViewBinder<FlyTaxiFragment> {
  @Override
  public Unbinder bind(Finder finder, FlyTaxiFragment target, Object source) {
    return new FlyTaxiFragment_ViewBinding<>(target, finder, source);
  }
}
