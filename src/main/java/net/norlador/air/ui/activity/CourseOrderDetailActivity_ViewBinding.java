/*
 * Wires a CourseOrderDetailActivity to the views of its layout and later releases them. The
 * constructor looks up each view by id in source through the Finder, casts it to the field's type
 * and stores it on the target. Seven clickable views also get a debouncing listener that forwards
 * to the target's single onViewClicked(View) method. Those seven views are kept in private fields
 * so that unbind can detach their listeners. unbind must run at most once, after the constructor,
 * and leaves both the target's fields and this object's references null.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;
import net.norlador.air.widget.tablayout.MyScrollView;

/**
 * T may be the activity or a subclass of it. The listeners always call target.onViewClicked, so
 * any subclass still receives every click through that one method.
 */
public class CourseOrderDetailActivity_ViewBinding<T extends CourseOrderDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what marks this binding as
   * already released.
   */
  protected T target;

  /**
   * Holds the back-arrow view only so that unbind can remove its click listener. The six view
   * fields below serve the same purpose for their own clickable views.
   */
  private View view2131690555;

  private View view2131690556;

  private View view2131689807;

  private View view2131689713;

  private View view2131689712;

  private View view2131689760;

  private View view2131689735;

  /**
   * Every lookup here is required. If source lacks one of these ids, or the view is not of the
   * requested class, the Finder throws, and the description string (such as "field 'tvSave'")
   * names the member in the error. The layout and this list must therefore change together. target
   * is final because each anonymous listener captures it.
   */
  public CourseOrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for every view that both fills a field and gets a listener, since those steps need
    // the raw View both before and after the cast.
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack' and method 'onViewClicked'");
    target.ivTitleBarBlueBack = finder.castView(view, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack'", ImageView.class);
    view2131690555 = view;
    // The debouncing listener drops a second tap that arrives before the main thread re-enables
    // clicks, so a fast double tap on back reaches onViewClicked only once. The same holds for
    // every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call and are not remembered by this
    // object, because unbind only needs to null the target field for them.
    target.tvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore' and method 'onViewClicked'");
    target.ivTitleBarBlueMore = finder.castView(view, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore'", ImageView.class);
    view2131690556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivCourseOrderDetailOrderSubmit = finder.findRequiredViewAsType(source, R.id.iv_course_order_detail_order_submit, "field 'ivCourseOrderDetailOrderSubmit'", ImageView.class);
    target.ivCourseOrderDetailLine1 = finder.findRequiredViewAsType(source, R.id.iv_course_order_detail_line1, "field 'ivCourseOrderDetailLine1'", ImageView.class);
    target.ivCourseOrderDetailSignContract = finder.findRequiredViewAsType(source, R.id.iv_course_order_detail_sign_contract, "field 'ivCourseOrderDetailSignContract'", ImageView.class);
    target.ivCourseOrderDetailLine2 = finder.findRequiredViewAsType(source, R.id.iv_course_order_detail_line2, "field 'ivCourseOrderDetailLine2'", ImageView.class);
    target.ivCourseOrderDetailPaid = finder.findRequiredViewAsType(source, R.id.iv_course_order_detail_paid, "field 'ivCourseOrderDetailPaid'", ImageView.class);
    target.ivCourseOrderDetailLine3 = finder.findRequiredViewAsType(source, R.id.iv_course_order_detail_line3, "field 'ivCourseOrderDetailLine3'", ImageView.class);
    target.ivCourseOrderDetailFinished = finder.findRequiredViewAsType(source, R.id.iv_course_order_detail_finished, "field 'ivCourseOrderDetailFinished'", ImageView.class);
    target.tvCourseOrderDetailOrderSubmit = finder.findRequiredViewAsType(source, R.id.tv_course_order_detail_order_submit, "field 'tvCourseOrderDetailOrderSubmit'", TextView.class);
    target.tvCourseOrderDetailSignContract = finder.findRequiredViewAsType(source, R.id.tv_course_order_detail_sign_contract, "field 'tvCourseOrderDetailSignContract'", TextView.class);
    target.tvCourseOrderDetailPaid = finder.findRequiredViewAsType(source, R.id.tv_course_order_detail_paid, "field 'tvCourseOrderDetailPaid'", TextView.class);
    target.tvCourseOrderDetailFinished = finder.findRequiredViewAsType(source, R.id.tv_course_order_detail_finished, "field 'tvCourseOrderDetailFinished'", TextView.class);
    target.llCourseOrderDetailTopLayout = finder.findRequiredViewAsType(source, R.id.ll_course_order_detail_top_layout, "field 'llCourseOrderDetailTopLayout'", LinearLayout.class);
    target.tvCourseOrderName = finder.findRequiredViewAsType(source, R.id.tv_course_order_name, "field 'tvCourseOrderName'", TextView.class);
    // The school label is both shown and clickable, so it is bound like the title-bar icons: raw
    // lookup, cast, remembered view, then listener.
    view = finder.findRequiredView(source, R.id.tv_course_order_course_school, "field 'tvCourseOrderCourseSchool' and method 'onViewClicked'");
    target.tvCourseOrderCourseSchool = finder.castView(view, R.id.tv_course_order_course_school, "field 'tvCourseOrderCourseSchool'", TextView.class);
    view2131689807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourseOrderCourseLesson = finder.findRequiredViewAsType(source, R.id.tv_course_order_course_lesson, "field 'tvCourseOrderCourseLesson'", TextView.class);
    target.tvCourseOrderCourseUnit = finder.findRequiredViewAsType(source, R.id.tv_course_order_detail_unit, "field 'tvCourseOrderCourseUnit'", TextView.class);
    target.tvCourseOrderCourseTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_course_order_detail_total_price, "field 'tvCourseOrderCourseTotalPrice'", TextView.class);
    target.tvCourseOrderCourseLessonCount = finder.findRequiredViewAsType(source, R.id.tv_course_order_course_lesson_count, "field 'tvCourseOrderCourseLessonCount'", TextView.class);
    target.tvCourseOrderCourseLessonName = finder.findRequiredViewAsType(source, R.id.tv_course_order_course_lesson_name, "field 'tvCourseOrderCourseLessonName'", TextView.class);
    target.tvCourseOrderDetailUserName = finder.findRequiredViewAsType(source, R.id.tv_course_order_detail_user_name, "field 'tvCourseOrderDetailUserName'", TextView.class);
    target.tvCourseOrderDetailUserPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_course_order_detail_user_phone_num, "field 'tvCourseOrderDetailUserPhoneNum'", TextView.class);
    target.tvCourseOrderDetailUserEmail = finder.findRequiredViewAsType(source, R.id.tv_course_order_detail_user_email, "field 'tvCourseOrderDetailUserEmail'", TextView.class);
    target.tvCourseOrderDetailRemark = finder.findRequiredViewAsType(source, R.id.tv_course_order_detail_remark, "field 'tvCourseOrderDetailRemark'", TextView.class);
    target.rlCourseRoot = finder.findRequiredViewAsType(source, R.id.rl_course_root, "field 'rlCourseRoot'", RelativeLayout.class);
    target.tvStypeHint = finder.findRequiredViewAsType(source, R.id.tv_stype_hint, "field 'tvStypeHint'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_order_see_comment, "field 'mTvOrderSeeComment' and method 'onViewClicked'");
    target.mTvOrderSeeComment = finder.castView(view, R.id.tv_order_see_comment, "field 'mTvOrderSeeComment'", TextView.class);
    view2131689713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_confirmed_cancel, "field 'mTvOrderConfirmedCancel' and method 'onViewClicked'");
    target.mTvOrderConfirmedCancel = finder.castView(view, R.id.tv_order_confirmed_cancel, "field 'mTvOrderConfirmedCancel'", TextView.class);
    view2131689712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyBottom = finder.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
    // viewCancelled and viewClosed are typed as plain View, so no cast or class argument is
    // needed.
    target.viewCancelled = finder.findRequiredView(source, R.id.view_cancelled, "field 'viewCancelled'");
    target.viewClosed = finder.findRequiredView(source, R.id.view_closed, "field 'viewClosed'");
    target.mImgTravel = finder.findRequiredViewAsType(source, R.id.img_travel, "field 'mImgTravel'", ImageView.class);
    target.mTvOrderNo = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mLyTravelDetail = finder.findRequiredViewAsType(source, R.id.ly_travel_detail, "field 'mLyTravelDetail'", LinearLayout.class);
    target.mCourseOrderTitleView = finder.findRequiredViewAsType(source, R.id.course_order_title_view, "field 'mCourseOrderTitleView'", TextView.class);
    target.mSvContent = finder.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", MyScrollView.class);
    // mNoNetWork is a plain View field, so the found view is assigned directly. Tapping it goes to
    // onViewClicked like the other clickable views.
    view = finder.findRequiredView(source, R.id.no_network, "field 'mNoNetWork' and method 'onViewClicked'");
    target.mNoNetWork = view;
    view2131689760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ly_order_detail gets a listener but has no field on the activity. view2131689735 is its only
    // reference, and unbind needs it to clear the listener.
    view = finder.findRequiredView(source, R.id.ly_order_detail, "method 'onViewClicked'");
    view2131689735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings so that the activity's fields no longer point at the views and the
   * views' listeners no longer capture the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only fields on the target are cleared here. ly_order_detail has no field and is handled with
    // the listeners below.
    target.ivTitleBarBlueBack = null;
    target.tvTitleBarBlueName = null;
    target.ivTitleBarBlueMore = null;
    target.tvSave = null;
    target.ivCourseOrderDetailOrderSubmit = null;
    target.ivCourseOrderDetailLine1 = null;
    target.ivCourseOrderDetailSignContract = null;
    target.ivCourseOrderDetailLine2 = null;
    target.ivCourseOrderDetailPaid = null;
    target.ivCourseOrderDetailLine3 = null;
    target.ivCourseOrderDetailFinished = null;
    target.tvCourseOrderDetailOrderSubmit = null;
    target.tvCourseOrderDetailSignContract = null;
    target.tvCourseOrderDetailPaid = null;
    target.tvCourseOrderDetailFinished = null;
    target.llCourseOrderDetailTopLayout = null;
    target.tvCourseOrderName = null;
    target.tvCourseOrderCourseSchool = null;
    target.tvCourseOrderCourseLesson = null;
    target.tvCourseOrderCourseUnit = null;
    target.tvCourseOrderCourseTotalPrice = null;
    target.tvCourseOrderCourseLessonCount = null;
    target.tvCourseOrderCourseLessonName = null;
    target.tvCourseOrderDetailUserName = null;
    target.tvCourseOrderDetailUserPhoneNum = null;
    target.tvCourseOrderDetailUserEmail = null;
    target.tvCourseOrderDetailRemark = null;
    target.rlCourseRoot = null;
    target.tvStypeHint = null;
    target.mTvOrderSeeComment = null;
    target.mTvOrderConfirmedCancel = null;
    target.lyBottom = null;
    target.viewCancelled = null;
    target.viewClosed = null;
    target.mImgTravel = null;
    target.mTvOrderNo = null;
    target.mTvOrderPrice = null;
    target.mLyTravelDetail = null;
    target.mCourseOrderTitleView = null;
    target.mSvContent = null;
    target.mNoNetWork = null;

    // Each remembered view gets a null listener before its reference is dropped. The anonymous
    // listener holds the target, so without this the target would stay reachable through the view.
    view2131690555.setOnClickListener(null);
    view2131690555 = null;
    view2131690556.setOnClickListener(null);
    view2131690556 = null;
    view2131689807.setOnClickListener(null);
    view2131689807 = null;
    view2131689713.setOnClickListener(null);
    view2131689713 = null;
    view2131689712.setOnClickListener(null);
    view2131689712 = null;
    view2131689760.setOnClickListener(null);
    view2131689760 = null;
    view2131689735.setOnClickListener(null);
    view2131689735 = null;

    // Clearing target last makes the guard above fail on any later call.
    this.target = null;
  }
}
