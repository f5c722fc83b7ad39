/*
 * Binds the flight tab's WebView and empty-data view to target's fields. unbind nulls both and
 * drops target, and throws on a repeat call.
 */
package net.norlador.air.ui.fragment;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class TabFlightFragment_ViewBinding<T extends TabFlightFragment> implements Unbinder {
  protected T target;

  public TabFlightFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mWebView = finder.findRequiredViewAsType(source, R.id.tab_introduction_web_view, "field 'mWebView'", WebView.class);
    // Uses the untyped lookup, so mEmptyData receives the plain View and any view type with this
    // id is accepted.
    target.mEmptyData = finder.findRequiredView(source, R.id.empty_data_layout, "field 'mEmptyData'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mEmptyData = null;

    this.target = null;
  }
}
