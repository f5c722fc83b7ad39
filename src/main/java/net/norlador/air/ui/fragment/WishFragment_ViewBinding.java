/*
 * Fills WishFragment's six view fields by finding each required id in source and casting it to the
 * field's type; a missing or mistyped view fails with a message naming the field. No click
 * listeners are set. unbind nulls the same six fields and the target, and throws
 * IllegalStateException if called again.
 */
package net.norlador.air.ui.fragment;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import im.delight.android.webview.AdvancedWebView;

import net.norlador.air.R;

public class WishFragment_ViewBinding<T extends WishFragment> implements Unbinder {
  protected T target;

  public WishFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivTitleBarBlueBack = finder.findRequiredViewAsType(source, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack'", ImageView.class);
    target.tvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
    target.ivTitleBarBlueMore = finder.findRequiredViewAsType(source, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore'", ImageView.class);
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", AdvancedWebView.class);
    target.barProgress = finder.findRequiredViewAsType(source, R.id.bar_progress, "field 'barProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBarBlueBack = null;
    target.tvTitleBarBlueName = null;
    target.ivTitleBarBlueMore = null;
    target.tvSave = null;
    // After unbind webview is null, which is the case reload checks for before touching it.
    target.webview = null;
    target.barProgress = null;

    this.target = null;
  }
}
