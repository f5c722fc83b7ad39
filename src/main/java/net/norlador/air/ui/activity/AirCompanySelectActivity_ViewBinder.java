/*
 * Binds an AirCompanySelectActivity by constructing AirCompanySelectActivity_ViewBinding and
 * returning it as the Unbinder that later clears those bindings.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AirCompanySelectActivity_ViewBinder implements ViewBinder<AirCompanySelectActivity> {
  @Override public Unbinder bind(Finder finder, AirCompanySelectActivity target, Object source) {
    return new AirCompanySelectActivity_ViewBinding<>(target, finder, source);
  }
}
