/*
 * Looks up seven required views of a HomeSearchActivity in source, stores them in its fields, and
 * nulls them again on unbind. No click listeners are attached, so unbind only clears fields.
 */
package net.norlador.air.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.norlador.air.R;

public class HomeSearchActivity_ViewBinding<T extends HomeSearchActivity> implements Unbinder {
  protected T target;

  public HomeSearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view is
    // not of the given class, so a layout lacking any of these views cannot be bound.
    target.mBackBtn = finder.findRequiredViewAsType(source, R.id.title_bar_back_button, "field 'mBackBtn'", ImageView.class);
    target.mContactBtn = finder.findRequiredViewAsType(source, R.id.title_bar_service_button, "field 'mContactBtn'", ImageView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.title_bar_name_text, "field 'mTvTitle'", TextView.class);
    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_home_search, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataLayout = finder.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mNoDataLayout'", LinearLayout.class);
    target.mNoNetLayout = finder.findRequiredViewAsType(source, R.id.layout_no_net, "field 'mNoNetLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mContactBtn = null;
    target.mTvTitle = null;
    target.mPtrFrameLayout = null;
    target.mRecyclerView = null;
    target.mNoDataLayout = null;
    target.mNoNetLayout = null;

    this.target = null;
  }
}
