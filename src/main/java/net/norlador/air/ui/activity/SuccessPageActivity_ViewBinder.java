/*
 * Gives ButterKnife a binding object for SuccessPageActivity. The returned Unbinder's constructor
 * does all the view lookup and listener wiring.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SuccessPageActivity_ViewBinder implements ViewBinder<SuccessPageActivity> {
  @Override
  public Unbinder bind(Finder finder, SuccessPageActivity target, Object source) {
    return new SuccessPageActivity_ViewBinding<>(target, finder, source);
  }
}
