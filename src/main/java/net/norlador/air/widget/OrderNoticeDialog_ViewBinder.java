/*
 * Returns a new OrderNoticeDialog_ViewBinding created from the finder, target dialog and source,
 * acting as the Unbinder.
 */
package net.norlador.air.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderNoticeDialog_ViewBinder implements ViewBinder<OrderNoticeDialog> {
  @Override
  public Unbinder bind(Finder finder, OrderNoticeDialog target, Object source) {
    return new OrderNoticeDialog_ViewBinding<>(target, finder, source);
  }
}
