/*
 * Creates the view binding for a MakeJetFerryFlightOrderActivity and returns it as the Unbinder
 * that later releases it.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakeJetFerryFlightOrderActivity_ViewBinder implements ViewBinder<MakeJetFerryFlightOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, MakeJetFerryFlightOrderActivity target, Object source) {
    return new MakeJetFerryFlightOrderActivity_ViewBinding<>(target, finder, source);
  }
}
