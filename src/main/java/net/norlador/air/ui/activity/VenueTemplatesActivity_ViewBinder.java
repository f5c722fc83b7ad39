/*
 * Butter Knife factory that binds a VenueTemplatesActivity by returning a new
 * VenueTemplatesActivity_ViewBinding as its Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VenueTemplatesActivity_ViewBinder implements ViewBinder<VenueTemplatesActivity> {
  @Override
  public Unbinder bind(Finder finder, VenueTemplatesActivity target, Object source) {
    return new VenueTemplatesActivity_ViewBinding<>(target, finder, source);
  }
}
