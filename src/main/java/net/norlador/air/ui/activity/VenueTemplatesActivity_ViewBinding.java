/*
 * Sets seven target fields from source. Two of them, back and service, also get click listeners
 * that pass the view to onViewClicked. Those two views are kept both in the target and in private
 * fields here, so unbind can still reach them to detach the listeners. A repeat unbind throws
 * because target is already null.
 */
package net.norlador.air.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.norlador.air.R;
import net.norlador.air.widget.AirLoadingLayout;

/**
 * Binds VenueTemplatesActivity's title bar, refresh frame, loading layout and content list, and
 * sends clicks on back and service to onViewClicked; unbind clears the fields and detaches the
 * listeners.
 */
public class VenueTemplatesActivity_ViewBinding<T extends VenueTemplatesActivity> implements Unbinder {
  protected T target;

  private View mBtnBackView;

  private View mBtnServiceView;

  public VenueTemplatesActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the listener, and castView then checks that the view is
    // an ImageView.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    mBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvSave is only a field and gets no listener here.
    target.mTvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_service, "field 'mBtnService' and method 'onViewClicked'");
    target.mBtnService = finder.castView(view, R.id.btn_service, "field 'mBtnService'", ImageView.class);
    mBtnServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups are required too. A layout lacking tv_title, the refresh frame, the
    // loading layout or rl_content throws here, after the two listeners are already attached.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.rotate_header_home_fragment, "field 'mPtrFrame'", PtrFrameLayout.class);
    target.mLoadingLayout = finder.findRequiredViewAsType(source, R.id.loading_layout_home, "field 'mLoadingLayout'", AirLoadingLayout.class);
    target.mRlContent = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnBack = null;
    target.mTvSave = null;
    target.mBtnService = null;
    target.mTvTitle = null;
    target.mPtrFrame = null;
    target.mLoadingLayout = null;
    target.mRlContent = null;

    // mBtnBack was nulled above, so the private copy is the only way left to remove its listener.
    mBtnBackView.setOnClickListener(null);
    mBtnBackView = null;
    mBtnServiceView.setOnClickListener(null);
    mBtnServiceView = null;

    this.target = null;
  }
}
