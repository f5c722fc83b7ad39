/*
 * Wires an OrdersActivity to its layout. The constructor looks up each required view in source
 * through the Finder and stores the title text, tab layout, pager and root layout straight into
 * the activity's fields. It then attaches debounced click listeners on the back and more icons,
 * and both forward to target.onViewClicked(View). unbind() undoes all of this once, clearing the
 * fields and the listeners so the activity and its views can be released.
 */
package net.norlador.air.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class OrdersActivity_ViewBinding<T extends OrdersActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the listener, because the activity has no field for this icon
   * or the more icon.
   */
  private View viewTitleBarBlueBack;

  private View viewTitleBarBlueMore;

  public OrdersActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitleBarBlueName =
        finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
    target.tlOrders =
        finder.findRequiredViewAsType(source, R.id.tl_orders, "field 'tlOrders'", TabLayout.class);
    target.vpOrders =
        finder.findRequiredViewAsType(source, R.id.vp_orders, "field 'vpOrders'", ViewPager.class);
    target.llOrderRoot =
        finder.findRequiredViewAsType(source, R.id.ll_order_root, "field 'llOrderRoot'", LinearLayout.class);
    View view;
    // The description string is what the Finder reports if the id is missing, so a layout without
    // this view fails at bind time instead of on the first click.
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "method 'onViewClicked'");
    viewTitleBarBlueBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "method 'onViewClicked'");
    viewTitleBarBlueMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind() may run at most once; a second call throws because the first one sets this.target
    // to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleBarBlueName = null;
    target.tlOrders = null;
    target.vpOrders = null;
    target.llOrderRoot = null;

    viewTitleBarBlueBack.setOnClickListener(null);
    viewTitleBarBlueBack = null;
    viewTitleBarBlueMore.setOnClickListener(null);
    viewTitleBarBlueMore = null;

    this.target = null;
  }
}
