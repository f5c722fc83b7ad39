/*
 * Supplies ButterKnife's ViewBinder for PeiXunActivity: bind() creates a
 * PeiXunActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PeiXunActivity_ViewBinder implements ViewBinder<PeiXunActivity> {
  @Override
  public Unbinder bind(final Finder finder, final PeiXunActivity target, Object source) {
    return new PeiXunActivity_ViewBinding<>(target, finder, source);
  }
}
