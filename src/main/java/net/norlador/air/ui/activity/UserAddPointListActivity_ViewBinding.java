/*
 * Binds four target fields from source, two of them typed to library or app widgets. It also
 * attaches a debouncing click listener to three views that have no target field, and each listener
 * forwards the tapped view to onViewClicked. unbind clears the fields, detaches and forgets the
 * listeners, then sets target to null, which also guards against a second call.
 */
package net.norlador.air.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.norlador.air.R;
import net.norlador.air.widget.AirLoadingLayout;

/**
 * Binds UserAddPointListActivity's title, loading layout, refresh frame and list, and sends clicks
 * on add, back and more to onViewClicked; unbind clears the fields and detaches the listeners.
 */
public class UserAddPointListActivity_ViewBinding<T extends UserAddPointListActivity> implements Unbinder {
  protected T target;

  private View tvAddPointListConfirmView;

  private View ivTitleBarBlueBackView;

  private View ivTitleBarBlueMoreView;

  public UserAddPointListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'mTvTitleBarBlueName'", TextView.class);
    // AirLoadingLayout and PtrFrameLayout are cast to these exact types, so the views at these ids
    // must be of these classes or their subclasses.
    target.mLoadingLayout = finder.findRequiredViewAsType(source, R.id.loading_layout_order_list, "field 'mLoadingLayout'", AirLoadingLayout.class);
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'", PtrFrameLayout.class);
    target.mRvPointList = finder.findRequiredViewAsType(source, R.id.rv_point_list, "field 'mRvPointList'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_add_point_list_confirm, "method 'onViewClicked'");
    tvAddPointListConfirmView = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "method 'onViewClicked'");
    ivTitleBarBlueBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "method 'onViewClicked'");
    ivTitleBarBlueMoreView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitleBarBlueName = null;
    target.mLoadingLayout = null;
    target.mPtrFrame = null;
    target.mRvPointList = null;

    // Listeners are removed before target is dropped. A listener left attached would still hold
    // and call the captured target.
    tvAddPointListConfirmView.setOnClickListener(null);
    tvAddPointListConfirmView = null;
    ivTitleBarBlueBackView.setOnClickListener(null);
    ivTitleBarBlueBackView = null;
    ivTitleBarBlueMoreView.setOnClickListener(null);
    ivTitleBarBlueMoreView = null;

    this.target = null;
  }
}
