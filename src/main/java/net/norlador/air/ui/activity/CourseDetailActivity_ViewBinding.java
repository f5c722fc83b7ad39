/*
 * Wires CourseDetailActivity's views. The constructor finds each required view by id, casts it and
 * stores it in the target's fields, and it attaches debounced click listeners to five views, all
 * forwarding to target.onViewClicked. Those five views are also kept in private fields so unbind
 * can detach their listeners. unbind nulls the target's fields, removes the listeners and clears
 * target, so a second call throws IllegalStateException.
 */
package net.norlador.air.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class CourseDetailActivity_ViewBinding<T extends CourseDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep only the views that received click listeners; unbind uses them to remove the
   * listeners.
   */
  private View view2131690562;

  private View view2131690564;

  private View view2131689770;

  private View view2131690555;

  private View view2131690556;

  public CourseDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.title_bar_back_button, "field 'mBackButton' and method 'onViewClicked'");
    // castView fails with an error naming the field if the view is not an ImageView.
    target.mBackButton = finder.castView(view, R.id.title_bar_back_button, "field 'mBackButton'", ImageView.class);
    view2131690562 = view;
    // DebouncingOnClickListener drops repeat taps until it re-enables itself, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.mTitleView = finder.findRequiredViewAsType(source, R.id.title_bar_name_text, "field 'mTitleView'", TextView.class);
    view = finder.findRequiredView(source, R.id.title_bar_service_button, "field 'mServiceButton' and method 'onViewClicked'");
    target.mServiceButton = finder.castView(view, R.id.title_bar_service_button, "field 'mServiceButton'", ImageView.class);
    view2131690564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCourseImage = finder.findRequiredViewAsType(source, R.id.course_detail_image_view, "field 'mCourseImage'", ImageView.class);
    target.mCourseTitleView = finder.findRequiredViewAsType(source, R.id.course_detail_title_text_view, "field 'mCourseTitleView'", TextView.class);
    target.mCourseTabLayout = finder.findRequiredViewAsType(source, R.id.course_detail_tab_layout, "field 'mCourseTabLayout'", TabLayout.class);
    target.mCourseViewPager = finder.findRequiredViewAsType(source, R.id.course_detail_viewpager, "field 'mCourseViewPager'", ViewPager.class);
    target.mOrderStub = finder.findRequiredViewAsType(source, R.id.course_detail_stub_order, "field 'mOrderStub'", ViewStub.class);
    target.mCommentStub = finder.findRequiredViewAsType(source, R.id.course_detail_stub_comment, "field 'mCommentStub'", ViewStub.class);
    target.mNoNetwork = finder.findRequiredViewAsType(source, R.id.no_network_layout, "field 'mNoNetwork'", LinearLayout.class);
    target.mTvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'mTvTitleBarBlueName'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_course_share_button, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = finder.castView(view, R.id.iv_course_share_button, "field 'mIvShare'", ImageView.class);
    view2131689770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next are bound only for clicks and have no field on the target, so only
    // the private reference keeps them for unbind.
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "method 'onViewClicked'");
    view2131690555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "method 'onViewClicked'");
    view2131690556 = view;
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
    // A null target means unbind already ran, so a repeated call fails loudly instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields drops its hold on the view hierarchy.
    target.mBackButton = null;
    target.mTitleView = null;
    target.mServiceButton = null;
    target.mCourseImage = null;
    target.mCourseTitleView = null;
    target.mCourseTabLayout = null;
    target.mCourseViewPager = null;
    target.mOrderStub = null;
    target.mCommentStub = null;
    target.mNoNetwork = null;
    target.mTvTitleBarBlueName = null;
    target.mIvShare = null;

    // Detaching each listener keeps the views from holding the target through the forwarding
    // listener.
    view2131690562.setOnClickListener(null);
    view2131690562 = null;
    view2131690564.setOnClickListener(null);
    view2131690564 = null;
    view2131689770.setOnClickListener(null);
    view2131689770 = null;
    view2131690555.setOnClickListener(null);
    view2131690555 = null;
    view2131690556.setOnClickListener(null);
    view2131690556 = null;

    // Marks the binding as cleared, which arms the check at the top of unbind.
    this.target = null;
  }
}
