/*
 * Binds the notice list screen's title text, RecyclerView, pull-to-refresh frame and loading
 * layout into fields of the target activity, and sends taps on the back and more icons to its
 * onViewClicked. The constructor looks up every view through ButterKnife's Finder, and any missing
 * id throws. unbind nulls those fields, detaches both click listeners and then clears target, so
 * calling it a second time throws.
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

public class NoticeListActivity_ViewBinding<T extends NoticeListActivity> implements Unbinder {
  protected T target;

  private View view2131690555;

  private View view2131690556;

  public NoticeListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
    target.rvNoticeList = finder.findRequiredViewAsType(source, R.id.rv_notice_list, "field 'rvNoticeList'", RecyclerView.class);
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'", PtrFrameLayout.class);
    target.mLoadingLayout = finder.findRequiredViewAsType(source, R.id.loading_layout_order_list, "field 'mLoadingLayout'", AirLoadingLayout.class);
    // The same handler receives both icons; the activity switches on the view id. The view is kept
    // in a field so that unbind can detach its listener.
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "method 'onViewClicked'");
    view2131690555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "method 'onViewClicked'");
    view2131690556 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap on more does not
    // call the handler twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleBarBlueName = null;
    target.rvNoticeList = null;
    target.mPtrFrame = null;
    target.mLoadingLayout = null;

    // Detaching the listeners first releases the anonymous listeners, which capture target, before
    // the view references are dropped.
    view2131690555.setOnClickListener(null);
    view2131690555 = null;
    view2131690556.setOnClickListener(null);
    view2131690556 = null;

    this.target = null;
  }
}
