/*
 * Fills the target's view fields from source and wires two title-bar icons to the same handler.
 * Each icon is also kept in a private field so unbind can detach it. Every lookup is required, so
 * the layout must already be in place when this is constructed. unbind reverses both steps and can
 * run only once.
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

/**
 * Binds TipsActivity's title, web view and empty layout, and sends clicks on the title bar's back
 * and more buttons to onViewClicked; unbind clears the fields and detaches the listeners.
 */
public class TipsActivity_ViewBinding<T extends TipsActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener, because the target has no field for this icon.
   */
  private View ivTitleBarBlueBackView;

  private View ivTitleBarBlueMoreView;

  public TipsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'mTvTitleBarBlueName'", TextView.class);
    target.mDetailWebView = finder.findRequiredViewAsType(source, R.id.wv_tips, "field 'mDetailWebView'", WebView.class);
    target.mEmptyData = finder.findRequiredViewAsType(source, R.id.empty_data_layout, "field 'mEmptyData'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "method 'onViewClicked'");
    ivTitleBarBlueBackView = view;
    // The listener captures the constructor's target, not this.target, so it keeps calling it
    // until unbind removes it. Both icons pass the clicked view, so onViewClicked must tell them
    // apart by its id.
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
    target.mDetailWebView = null;
    target.mEmptyData = null;

    ivTitleBarBlueBackView.setOnClickListener(null);
    ivTitleBarBlueBackView = null;
    ivTitleBarBlueMoreView.setOnClickListener(null);
    ivTitleBarBlueMoreView = null;

    this.target = null;
  }
}
