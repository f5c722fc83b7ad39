/*
 * Hands ButterKnife a MakeTaxiOrderActivity_ViewBinding built from the target activity, finder and
 * source.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakeTaxiOrderActivity_ViewBinder implements ViewBinder<MakeTaxiOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, MakeTaxiOrderActivity target, Object source) {
    return new MakeTaxiOrderActivity_ViewBinding<>(target, finder, source);
  }
}
