/*
 * Fills TabCourseLimitFragment's @BindView fields, the detail TextView and the empty-data
 * LinearLayout, from source. unbind clears them and target, and throws if it is called again.
 */
package net.norlador.air.ui.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class TabCourseLimitFragment_ViewBinding<T extends TabCourseLimitFragment> implements Unbinder {
  protected T target;

  public TabCourseLimitFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails during
    // construction.
    target.mDetailTextView = finder.findRequiredViewAsType(source, R.id.detail_text_view, "field 'mDetailTextView'", TextView.class);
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
