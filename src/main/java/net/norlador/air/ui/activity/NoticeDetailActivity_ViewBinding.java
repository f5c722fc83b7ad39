/*
 * Binds the notice detail screen's web view, empty-data layout, title text and loading layout into
 * fields of the target activity, and routes taps on the two title-bar icons to its onViewClicked
 * handler. Every lookup runs once in the constructor through ButterKnife's Finder against source.
 * unbind reverses this by nulling the fields and detaching the listeners, and it may run only
 * once: a second call finds target null and throws.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;
import net.norlador.air.widget.AirLoadingLayout;

public class NoticeDetailActivity_ViewBinding<T extends NoticeDetailActivity> implements Unbinder {
  protected T target;

  private View view2131690555;

  private View view2131690556;

  public NoticeDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mDetailWebView = finder.findRequiredViewAsType(source, R.id.wv_notice_detail, "field 'mDetailWebView'", WebView.class);
    target.mEmptyData = finder.findRequiredViewAsType(source, R.id.empty_data_layout, "field 'mEmptyData'", LinearLayout.class);
    target.mTvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'mTvTitleBarBlueName'", TextView.class);
    target.mLoadingLayout = finder.findRequiredViewAsType(source, R.id.loading_layout_notice_detail, "field 'mLoadingLayout'", AirLoadingLayout.class);
    // findRequiredView throws if the layout lacks this id. The view is kept in a field so that
    // unbind can later remove its listener.
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "method 'onViewClicked'");
    view2131690555 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. It passes the clicked view on so
    // the activity can tell back from more by its id.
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

    target.mDetailWebView = null;
    target.mEmptyData = null;
    target.mTvTitleBarBlueName = null;
    target.mLoadingLayout = null;

    // Removing the listeners releases the anonymous listener objects, which capture target, before
    // the view references are dropped.
    view2131690555.setOnClickListener(null);
    view2131690555 = null;
    view2131690556.setOnClickListener(null);
    view2131690556 = null;

    // Clearing target last marks this binding as spent, which the null check above relies on.
    this.target = null;
  }
}
