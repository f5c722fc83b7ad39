/*
 * Supplies the binding for LocationDetailActivity: bind only constructs a
 * LocationDetailActivity_ViewBinding, which does every lookup and is itself the returned Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationDetailActivity_ViewBinder implements ViewBinder<LocationDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, LocationDetailActivity target, Object source) {
    return new LocationDetailActivity_ViewBinding<>(target, finder, source);
  }
}
