/*
 * Gives ButterKnife a ViewBinder for CityListActivity: each bind call returns a new
 * CityListActivity_ViewBinding made from the target, finder and source it receives.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityListActivity_ViewBinder implements ViewBinder<CityListActivity> {
  @Override public Unbinder bind(Finder finder, CityListActivity target, Object source) {
    return new CityListActivity_ViewBinding<>(target, finder, source);
  }
}
