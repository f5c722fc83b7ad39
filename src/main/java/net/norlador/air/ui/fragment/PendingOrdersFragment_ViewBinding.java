/*
 * Fills PendingOrdersFragment's list, pull-to-refresh frame and loading layout from source by id
 * and clears them in unbind. No click listeners are set, so unbind only has to null the fields.
 */
package net.norlador.air.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.norlador.air.R;
import net.norlador.air.widget.AirLoadingLayout;

public class PendingOrdersFragment_ViewBinding<T extends PendingOrdersFragment> implements Unbinder {
  protected T target;

  public PendingOrdersFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvOrders = finder.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'", PtrFrameLayout.class);
    target.mLoadingLayout = finder.findRequiredViewAsType(source, R.id.loading_layout_order_list, "field 'mLoadingLayout'", AirLoadingLayout.class);
  }

  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the final step clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvOrders = null;
    target.mPtrFrame = null;
    target.mLoadingLayout = null;

    this.target = null;
  }
}
