/*
 * Fills the three @BindView fields of a CancelledOrdersFragment from its root view and clears them
 * again on unbind. The constructor does all the lookups, and unbind may run only once per
 * instance.
 */
package net.norlador.air.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.norlador.air.R;
import net.norlador.air.widget.AirLoadingLayout;

public class CancelledOrdersFragment_ViewBinding<T extends net.norlador.air.ui.fragment.CancelledOrdersFragment> implements Unbinder {
  protected T target;

  public CancelledOrdersFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes ButterKnife throw,
    // naming the field in the message.
    target.rvOrders = finder.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'", PtrFrameLayout.class);
    target.mLoadingLayout = finder.findRequiredViewAsType(source, R.id.loading_layout_order_list, "field 'mLoadingLayout'", AirLoadingLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here instead of silently
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvOrders = null;
    target.mPtrFrame = null;
    target.mLoadingLayout = null;

    this.target = null;
  }
}
