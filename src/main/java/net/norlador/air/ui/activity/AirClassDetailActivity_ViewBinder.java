/*
 * Binds an AirClassDetailActivity by creating its AirClassDetailActivity_ViewBinding and returning
 * it as the Unbinder used later to release the bindings.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AirClassDetailActivity_ViewBinder implements ViewBinder<AirClassDetailActivity> {
  @Override public Unbinder bind(Finder finder, AirClassDetailActivity target, Object source) {
    return new AirClassDetailActivity_ViewBinding<>(target, finder, source);
  }
}
