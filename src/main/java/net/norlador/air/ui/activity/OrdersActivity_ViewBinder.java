/*
 * ButterKnife view binder for OrdersActivity; bind wraps the target, finder and source in a new
 * OrdersActivity_ViewBinding, returned as its Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrdersActivity_ViewBinder implements ViewBinder<OrdersActivity> {
  @Override
  public Unbinder bind(Finder finder, OrdersActivity target, Object source) {
    return new OrdersActivity_ViewBinding<>(target, finder, source);
  }
}
