/*
 * Lets ButterKnife create a DisclaimerActivity_ViewBinding for a DisclaimerActivity and return it
 * as the Unbinder that later releases the views.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DisclaimerActivity_ViewBinder implements ViewBinder<DisclaimerActivity> {
  @Override
  public Unbinder bind(Finder finder, DisclaimerActivity target, Object source) {
    return new DisclaimerActivity_ViewBinding<>(target, finder, source);
  }
}
