/*
 * Supplies the binding for AddPassengerActivity; bind constructs an
 * AddPassengerActivity_ViewBinding, which performs the lookups and is the returned Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddPassengerActivity_ViewBinder implements ViewBinder<AddPassengerActivity> {
  @Override
  public Unbinder bind(Finder finder, AddPassengerActivity target, Object source) {
    return new AddPassengerActivity_ViewBinding<>(target, finder, source);
  }
}
