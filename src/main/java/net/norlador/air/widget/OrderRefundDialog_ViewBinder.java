/*
 * Returns a new OrderRefundDialog_ViewBinding from the finder, target dialog and source, used as
 * its Unbinder.
 */
package net.norlador.air.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderRefundDialog_ViewBinder implements ViewBinder<OrderRefundDialog> {
  @Override
  public Unbinder bind(Finder finder, OrderRefundDialog target, Object source) {
    return new OrderRefundDialog_ViewBinding<>(target, finder, source);
  }
}
