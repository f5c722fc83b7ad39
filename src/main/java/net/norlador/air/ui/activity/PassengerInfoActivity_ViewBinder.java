/*
 * Supplies ButterKnife's ViewBinder for PassengerInfoActivity: bind() creates a
 * PassengerInfoActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PassengerInfoActivity_ViewBinder implements ViewBinder<PassengerInfoActivity> {
  @Override
  public Unbinder bind(final Finder finder, final PassengerInfoActivity target, Object source) {
    return new PassengerInfoActivity_ViewBinding<>(target, finder, source);
  }
}
