/*
 * Creates the HomeActivity_ViewBinding that attaches a HomeActivity's views and click listeners,
 * returning it as the Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeActivity_ViewBinder implements ViewBinder<HomeActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeActivity target, Object source) {
    return new HomeActivity_ViewBinding<>(target, finder, source);
  }
}
