/*
 * Returns a TipsActivity_ViewBinding for the given target, finder and source, which binds
 * TipsActivity's views for ButterKnife.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TipsActivity_ViewBinder implements ViewBinder<TipsActivity> {
  @Override public Unbinder bind(Finder finder, TipsActivity target, Object source) {
    return new TipsActivity_ViewBinding<>(target, finder, source);
  }
}
