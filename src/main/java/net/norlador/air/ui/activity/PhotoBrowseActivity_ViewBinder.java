/*
 * Supplies ButterKnife's ViewBinder for PhotoBrowseActivity: bind() creates a
 * PhotoBrowseActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoBrowseActivity_ViewBinder implements ViewBinder<PhotoBrowseActivity> {
  @Override
  public Unbinder bind(final Finder finder, final PhotoBrowseActivity target, Object source) {
    return new PhotoBrowseActivity_ViewBinding<>(target, finder, source);
  }
}
