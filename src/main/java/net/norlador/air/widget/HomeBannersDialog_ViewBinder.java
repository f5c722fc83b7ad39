/*
 * Returns a new HomeBannersDialog_ViewBinding built from the finder, target dialog and source,
 * serving as its Unbinder.
 */
package net.norlador.air.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeBannersDialog_ViewBinder implements ViewBinder<HomeBannersDialog> {
  @Override
  public Unbinder bind(Finder finder, HomeBannersDialog target, Object source) {
    return new HomeBannersDialog_ViewBinding<>(target, finder, source);
  }
}
