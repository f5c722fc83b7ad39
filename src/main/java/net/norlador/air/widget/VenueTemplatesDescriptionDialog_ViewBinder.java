/*
 * bind creates a VenueTemplatesDescriptionDialog_ViewBinding for the given target, finder and
 * source and returns it as the Unbinder.
 */
package net.norlador.air.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VenueTemplatesDescriptionDialog_ViewBinder
    implements ViewBinder<VenueTemplatesDescriptionDialog> {
  @Override public Unbinder bind(Finder finder, VenueTemplatesDescriptionDialog target,
      Object source) {
    return new VenueTemplatesDescriptionDialog_ViewBinding<>(target, finder, source);
  }
}
