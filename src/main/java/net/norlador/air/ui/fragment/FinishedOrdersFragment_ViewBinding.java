/*
 * Binds the three required views of a FinishedOrdersFragment when constructed and keeps the target
 * until unbind nulls those fields, so the fragment must not touch them after unbinding.
 */
package net.norlador.air.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.norlador.air.R;
import net.norlador.air.widget.AirLoadingLayout;

public class FinishedOrdersFragment_ViewBinding<T extends FinishedOrdersFragment> implements Unbinder {
  protected T target;

  public FinishedOrdersFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if a view is missing or has another
    // type, so all three ids must exist in the source layout.
    target.rvOrders = finder.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'", PtrFrameLayout.class);
    target.mLoadingLayout = finder.findRequiredViewAsType(source, R.id.loading_layout_order_list, "field 'mLoadingLayout'", AirLoadingLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvOrders = null;
    target.mPtrFrame = null;
    target.mLoadingLayout = null;

    this.target = null;
  }
}
