/*
 * Builds a CityChoiceActivity_ViewBinding for the target and returns it as the Unbinder that later
 * releases those bindings.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityChoiceActivity_ViewBinder implements ViewBinder<CityChoiceActivity> {
  @Override
  public Unbinder bind(Finder finder, CityChoiceActivity target, Object source) {
    return new CityChoiceActivity_ViewBinding<>(target, finder, source);
  }
}
