/*
 * Creates an AirTrainingActivity_ViewBinding for the target and returns it as the Unbinder that
 * later releases the views.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AirTrainingActivity_ViewBinder implements ViewBinder<AirTrainingActivity> {
  @Override
  public Unbinder bind(Finder finder, AirTrainingActivity target, Object source) {
    return new AirTrainingActivity_ViewBinding<>(target, finder, source);
  }
}
