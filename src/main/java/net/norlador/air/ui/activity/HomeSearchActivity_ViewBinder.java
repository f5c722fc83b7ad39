/*
 * Creates the HomeSearchActivity_ViewBinding that attaches a HomeSearchActivity's views, returning
 * it as the Unbinder used in onDestroy.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeSearchActivity_ViewBinder implements ViewBinder<HomeSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeSearchActivity target, Object source) {
    return new HomeSearchActivity_ViewBinding<>(target, finder, source);
  }
}
