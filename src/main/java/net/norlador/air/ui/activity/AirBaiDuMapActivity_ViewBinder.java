/*
 * Supplies the binding for AirBaiDuMapActivity; bind constructs an
 * AirBaiDuMapActivity_ViewBinding, which performs the lookups and is the returned Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AirBaiDuMapActivity_ViewBinder implements ViewBinder<AirBaiDuMapActivity> {
  @Override
  public Unbinder bind(Finder finder, AirBaiDuMapActivity target, Object source) {
    return new AirBaiDuMapActivity_ViewBinding<>(target, finder, source);
  }
}
