/*
 * Binds SchoolDetailActivity. The constructor looks up nine required views by id, stores them in
 * the activity's fields and hooks the back and service buttons to onBackClick and onServiceClick.
 * It keeps those two button views so that unbind can detach their listeners. unbind then sets
 * every field and its own target to null, after which the binding cannot be used again.
 */
package net.norlador.air.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class SchoolDetailActivity_ViewBinding<T extends SchoolDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listeners, because the activity fields have already
   * been cleared by then.
   */
  private View backButtonView;
  private View serviceButtonView;

  public SchoolDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The two clickable views are found and cast in separate steps, because the same view is
    // needed both for the field and for the listener.
    view = finder.findRequiredView(source, R.id.title_bar_back_button, "field 'mBackButton' and method 'onBackClick'");
    target.mBackButton = finder.castView(view, R.id.title_bar_back_button, "field 'mBackButton'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mTitleView = finder.findRequiredViewAsType(source, R.id.title_bar_name_text, "field 'mTitleView'", TextView.class);
    view = finder.findRequiredView(source, R.id.title_bar_service_button, "field 'mServiceButton' and method 'onServiceClick'");
    target.mServiceButton = finder.castView(view, R.id.title_bar_service_button, "field 'mServiceButton'", ImageView.class);
    serviceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceClick();
      }
    });
    target.mCourseImage = finder.findRequiredViewAsType(source, R.id.course_detail_image_view, "field 'mCourseImage'", ImageView.class);
    target.mCourseTitleView = finder.findRequiredViewAsType(source, R.id.course_detail_title_text_view, "field 'mCourseTitleView'", TextView.class);
    target.mCourseTabLayout = finder.findRequiredViewAsType(source, R.id.course_detail_tab_layout, "field 'mCourseTabLayout'", TabLayout.class);
    target.mCourseViewPager = finder.findRequiredViewAsType(source, R.id.course_detail_viewpager, "field 'mCourseViewPager'", ViewPager.class);
    target.mNoNetwork = finder.findRequiredViewAsType(source, R.id.no_network_layout, "field 'mNoNetwork'", LinearLayout.class);
    target.mIvShare = finder.findRequiredViewAsType(source, R.id.iv_course_share_button, "field 'mIvShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackButton = null;
    target.mTitleView = null;
    target.mServiceButton = null;
    target.mCourseImage = null;
    target.mCourseTitleView = null;
    target.mCourseTabLayout = null;
    target.mCourseViewPager = null;
    target.mNoNetwork = null;
    target.mIvShare = null;

    // Detaching the listeners stops a later click from calling into the activity after unbind.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    serviceButtonView.setOnClickListener(null);
    serviceButtonView = null;

    this.target = null;
  }
}
