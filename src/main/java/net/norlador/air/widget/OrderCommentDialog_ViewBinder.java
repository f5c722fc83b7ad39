/*
 * Returns a new OrderCommentDialog_ViewBinding made from the finder, target dialog and source, as
 * the Unbinder.
 */
package net.norlador.air.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderCommentDialog_ViewBinder implements ViewBinder<OrderCommentDialog> {
  @Override
  public Unbinder bind(Finder finder, OrderCommentDialog target, Object source) {
    return new OrderCommentDialog_ViewBinding<>(target, finder, source);
  }
}
