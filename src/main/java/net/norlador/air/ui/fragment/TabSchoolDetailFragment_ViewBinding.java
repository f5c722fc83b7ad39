/*
 * Binds the detail fragment's WebView and empty-data layout from source into the target's fields,
 * and clears them again in unbind.
 */
package net.norlador.air.ui.fragment;

import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class TabSchoolDetailFragment_ViewBinding<T extends TabSchoolDetailFragment> implements Unbinder {
  protected T target;

  public TabSchoolDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mDetailTextView = finder.findRequiredViewAsType(source, R.id.detail_text_view, "field 'mDetailTextView'", WebView.class);
    target.mEmptyData = finder.findRequiredViewAsType(source, R.id.empty_data_layout, "field 'mEmptyData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, since the first call released the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDetailTextView = null;
    target.mEmptyData = null;

    this.target = null;
  }
}
