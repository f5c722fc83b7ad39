/*
 * Fills each annotated view field of `CourseOrderActivity` through the `Finder` and attaches click
 * listeners that call the activity's handler methods. The clickable views are kept in fields so
 * that `unbind` can detach their listeners. `findRequiredView` and `findRequiredViewAsType` fail
 * when a view is absent or has the wrong type, so the layout must contain every listed view.
 * `unbind` clears all fields and may run only once per binding.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class CourseOrderActivity_ViewBinding<T extends CourseOrderActivity> implements Unbinder {
  /**
   * Holds the activity until `unbind`; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these view fields keeps one clickable view, used only so `unbind` can remove its
   * listener.
   */
  private View view2131690562;

  private View view2131690564;

  private View view2131689781;

  private View view2131689791;

  private View view2131689776;

  private View view2131689778;

  /**
   * Every field the activity reads in `onCreate` is set here, so the binding must finish before
   * the activity's `init` runs.
   */
  public CourseOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.layout_make_trans_order_title, "field 'mTitleLayout'", RelativeLayout.class);
    View view;
    // Clickable views are fetched once and then cast. The description names both the field and the
    // handler method, so a lookup error reports both.
    view = finder.findRequiredView(source, R.id.title_bar_back_button, "field 'mBackButton' and method 'setBackButton'");
    target.mBackButton = finder.castView(view, R.id.title_bar_back_button, "field 'mBackButton'", ImageView.class);
    view2131690562 = view;
    // ButterKnife's debouncing listener ignores further taps until it re-enables on a later
    // main-thread pass, so a fast double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackButton();
      }
    });
    target.mTitleView = finder.findRequiredViewAsType(source, R.id.title_bar_name_text, "field 'mTitleView'", TextView.class);
    view = finder.findRequiredView(source, R.id.title_bar_service_button, "field 'mServiceButton' and method 'setServiceButton'");
    target.mServiceButton = finder.castView(view, R.id.title_bar_service_button, "field 'mServiceButton'", ImageView.class);
    view2131690564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setServiceButton();
      }
    });
    target.mOrderTitleView = finder.findRequiredViewAsType(source, R.id.course_order_title_view, "field 'mOrderTitleView'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_make_trans_order_air_company, "field 'mSchoolNameView' and method 'onOrderAirCompany'");
    target.mSchoolNameView = finder.castView(view, R.id.tv_make_trans_order_air_company, "field 'mSchoolNameView'", TextView.class);
    view2131689781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderAirCompany();
      }
    });
    target.mCourseNameView = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_package_name, "field 'mCourseNameView'", TextView.class);
    target.mCourseNumView = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_package_count, "field 'mCourseNumView'", TextView.class);
    target.mOrderPriceView = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_total_price, "field 'mOrderPriceView'", TextView.class);
    target.mContactNameView = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_user_name, "field 'mContactNameView'", EditText.class);
    target.mContactEmailView = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_email_view, "field 'mContactEmailView'", EditText.class);
    target.mContactPhoneView = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_phone_num, "field 'mContactPhoneView'", EditText.class);
    target.mRemarkView = finder.findRequiredViewAsType(source, R.id.et_make_trans_order_note, "field 'mRemarkView'", EditText.class);
    view = finder.findRequiredView(source, R.id.order_rule_text_view, "field 'mRuleTextView' and method 'onRuleClick'");
    target.mRuleTextView = finder.castView(view, R.id.order_rule_text_view, "field 'mRuleTextView'", TextView.class);
    view2131689791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRuleClick();
      }
    });
    // Bound without a listener, because its checked state is read only when the order is
    // submitted.
    target.mSwitchView = finder.findRequiredViewAsType(source, R.id.sv_make_order_rules, "field 'mSwitchView'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.tv_make_trans_order_confirm, "field 'mSureOrderButton' and method 'onSureClick'");
    target.mSureOrderButton = finder.castView(view, R.id.tv_make_trans_order_confirm, "field 'mSureOrderButton'", TextView.class);
    view2131689776 = view;
    // The confirm tap leads through `onSureClick` to `submitOrder`, where debouncing keeps a rapid
    // double tap from sending two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
    target.imgOrder = finder.findRequiredViewAsType(source, R.id.img_order, "field 'imgOrder'", ImageView.class);
    target.tvMakeCourseOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_make_course_order_price, "field 'tvMakeCourseOrderPrice'", TextView.class);
    target.lyTravelDetail = finder.findRequiredViewAsType(source, R.id.ly_travel_detail, "field 'lyTravelDetail'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_vendor, "field 'mTvVendor' and method 'onVendor'");
    target.mTvVendor = finder.castView(view, R.id.tv_vendor, "field 'mTvVendor'", TextView.class);
    view2131689778 = view;
    // The vendor tap calls `onVendor`, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVendor();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second `unbind` throws here, because the first one set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, activity code that reads the view fields sees null.
    target.mTitleLayout = null;
    target.mBackButton = null;
    target.mTitleView = null;
    target.mServiceButton = null;
    target.mOrderTitleView = null;
    target.mSchoolNameView = null;
    target.mCourseNameView = null;
    target.mCourseNumView = null;
    target.mOrderPriceView = null;
    target.mContactNameView = null;
    target.mContactEmailView = null;
    target.mContactPhoneView = null;
    target.mRemarkView = null;
    target.mRuleTextView = null;
    target.mSwitchView = null;
    target.mSureOrderButton = null;
    target.imgOrder = null;
    target.tvMakeCourseOrderPrice = null;
    target.lyTravelDetail = null;
    target.mTvVendor = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds `target`.
    view2131690562.setOnClickListener(null);
    view2131690562 = null;
    view2131690564.setOnClickListener(null);
    view2131690564 = null;
    view2131689781.setOnClickListener(null);
    view2131689781 = null;
    view2131689791.setOnClickListener(null);
    view2131689791 = null;
    view2131689776.setOnClickListener(null);
    view2131689776 = null;
    view2131689778.setOnClickListener(null);
    view2131689778 = null;

    // Cleared last, so the guard at the top rejects any later `unbind`.
    this.target = null;
  }
}
