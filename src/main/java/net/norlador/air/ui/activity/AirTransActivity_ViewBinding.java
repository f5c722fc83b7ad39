/*
 * Fills the six @BindView fields of an AirTransActivity by looking up each id in the source and
 * casting it to the field's type, then nulls them again on unbind. Binding must happen before any
 * code reads those fields. Unbind works once only.
 */
package net.norlador.air.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.norlador.air.R;
import net.norlador.air.widget.AirLoadingLayout;

public class AirTransActivity_ViewBinding<T extends AirTransActivity> implements Unbinder {
  protected T target;

  public AirTransActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when an id is missing or the view
    // has the wrong type, so a layout mismatch fails at bind time rather than later.
    target.mImgBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mImgBack'", ImageView.class);
    target.mService = finder.findRequiredViewAsType(source, R.id.btn_service, "field 'mService'", ImageView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_airTrans, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'", PtrFrameLayout.class);
    target.mLoadingLayout = finder.findRequiredViewAsType(source, R.id.loading_layout_order_list, "field 'mLoadingLayout'", AirLoadingLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails fast here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgBack = null;
    target.mService = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mPtrFrame = null;
    target.mLoadingLayout = null;

    // Dropping the reference marks this binding as spent and stops it from holding the activity.
    this.target = null;
  }
}
