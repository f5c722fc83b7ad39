/*
 * Looks up the order list, the pull-to-refresh frame and the loading layout in source and stores
 * them in AllOrdersFragment's fields. unbind sets them and the target to null, and a second call
 * throws IllegalStateException.
 */
package net.norlador.air.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.norlador.air.R;
import net.norlador.air.widget.AirLoadingLayout;

public class AllOrdersFragment_ViewBinding<T extends AllOrdersFragment> implements Unbinder {
  protected T target;

  public AllOrdersFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the view is missing from source or is not an instance of the given
    // class.
    target.rvOrders = finder.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'", PtrFrameLayout.class);
    target.mLoadingLayout = finder.findRequiredViewAsType(source, R.id.loading_layout_order_list, "field 'mLoadingLayout'", AirLoadingLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvOrders = null;
    target.mPtrFrame = null;
    target.mLoadingLayout = null;

    this.target = null;
  }
}
