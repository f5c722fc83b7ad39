/*
 * Binds the introduction fragment's WebView and empty-data layout from source into the target's
 * fields, and clears them again in unbind.
 */
package net.norlador.air.ui.fragment;

import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class TabSchoolIntroductionFragment_ViewBinding<T extends TabSchoolIntroductionFragment> implements Unbinder {
  protected T target;

  public TabSchoolIntroductionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mWebView = finder.findRequiredViewAsType(source, R.id.tab_introduction_web_view, "field 'mWebView'", WebView.class);
    target.mEmptyData = finder.findRequiredViewAsType(source, R.id.empty_data_layout, "field 'mEmptyData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, since the first call released the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mEmptyData = null;

    this.target = null;
  }
}
