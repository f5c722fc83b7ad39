/*
 * Assigns the introduction tab's WebView and empty-data layout to target's fields. unbind nulls
 * both fields and drops target, so a second call throws IllegalStateException.
 */
package net.norlador.air.ui.fragment;

import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class TabCourseIntroductionFragment_ViewBinding<T extends TabCourseIntroductionFragment> implements Unbinder {
  protected T target;

  public TabCourseIntroductionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required and typed, so a missing id, or a view that is not a WebView or a
    // LinearLayout, fails here.
    target.mDetailTextView = finder.findRequiredViewAsType(source, R.id.detail_text_view, "field 'mDetailTextView'", WebView.class);
    target.mEmptyData = finder.findRequiredViewAsType(source, R.id.empty_data_layout, "field 'mEmptyData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDetailTextView = null;
    target.mEmptyData = null;

    this.target = null;
  }
}
