/*
 * Binds PhotoBrowseActivity's pager and counter fields from the layout, and routes debounced
 * clicks on the transparent back icon to onViewClicked(View). unbind() clears both fields,
 * detaches the listener and drops the target, and may be called only once.
 */
package net.norlador.air.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class PhotoBrowseActivity_ViewBinding<T extends PhotoBrowseActivity> implements Unbinder {
  protected T target;

  /**
   * The back icon has no field in the activity, so this reference is the only way unbind() can
   * reach it to remove the listener.
   */
  private View viewTitleBarTransparentBack;

  public PhotoBrowseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.vpContent =
        finder.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tvPicCount =
        finder.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_bar_transparent_back, "method 'onViewClicked'");
    viewTitleBarTransparentBack = view;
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

    target.vpContent = null;
    target.tvPicCount = null;

    viewTitleBarTransparentBack.setOnClickListener(null);
    viewTitleBarTransparentBack = null;

    this.target = null;
  }
}
