/*
 * Wires a TravelOrderActivity to its layout and tears that wiring down again. The constructor
 * looks up every view in the source, stores it in the activity's fields and attaches debounced
 * click listeners that call the activity's handler methods. unbind() reverses this: it nulls the
 * activity's view fields, detaches each listener, then drops the target. The six view2131… fields
 * exist only so unbind() can reach the clickable views again after construction. The binding must
 * be built before the activity touches its views. unbind() may run only once.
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

public class TravelOrderActivity_ViewBinding<T extends TravelOrderActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled last in unbind(), so a null value here means the bindings
   * are already cleared.
   */
  protected T target;

  /**
   * This field and the five below hold each view that received a click listener. They are kept
   * only so unbind() can detach those listeners.
   */
  private View view2131690562;

  private View view2131690564;

  private View view2131689981;

  private View view2131689983;

  private View view2131689791;

  private View view2131689776;

  /**
   * The source must contain every id looked up below with a compatible type. Each ButterKnife
   * "required" lookup throws if a view is missing or has the wrong type, and its quoted
   * description names the field in that error.
   */
  public TravelOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.layout_make_trans_order_title, "field 'mTitleLayout'", RelativeLayout.class);
    // Views that have both a field and a click method are looked up once with findRequiredView.
    // The same View is then cast for the field, stored for unbind(), and given a listener.
    view = finder.findRequiredView(source, R.id.title_bar_back_button, "field 'mBackButton' and method 'setBackButton'");
    target.mBackButton = finder.castView(view, R.id.title_bar_back_button, "field 'mBackButton'", ImageView.class);
    view2131690562 = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until its re-enable
    // runs on the main thread. A fast double tap therefore calls setBackButton only once. The
    // anonymous class captures target, so the view keeps the activity alive until unbind()
    // detaches it.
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
    target.mOrderPriceView = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_total_type_price_top, "field 'mOrderPriceView'", TextView.class);
    // Same pattern as the back button: the count-decrease view becomes mLessButton and forwards
    // clicks to onLessClick.
    view = finder.findRequiredView(source, R.id.tv_count_reduce, "field 'mLessButton' and method 'onLessClick'");
    target.mLessButton = finder.castView(view, R.id.tv_count_reduce, "field 'mLessButton'", TextView.class);
    view2131689981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLessClick();
      }
    });
    target.mCountView = finder.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mCountView'", TextView.class);
    // The increase view pairs with mLessButton; mCountView, bound just above, is the view the two
    // buttons sit around.
    view = finder.findRequiredView(source, R.id.tv_count_plus, "field 'mPlusButton' and method 'onPlusClick'");
    target.mPlusButton = finder.castView(view, R.id.tv_count_plus, "field 'mPlusButton'", TextView.class);
    view2131689983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlusClick();
      }
    });
    target.mTotalPriceView = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_total_type_price_middle, "field 'mTotalPriceView'", TextView.class);
    target.mContactNameView = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_user_name, "field 'mContactNameView'", EditText.class);
    target.mContactPhoneView = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_phone_num, "field 'mContactPhoneView'", EditText.class);
    target.mContactEmailView = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_email_view, "field 'mContactEmailView'", EditText.class);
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
    // mSwitchView is found by type only and gets no listener here, so the activity reads its
    // checked state itself.
    target.mSwitchView = finder.findRequiredViewAsType(source, R.id.sv_make_order_rules, "field 'mSwitchView'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.tv_make_trans_order_confirm, "field 'mSureOrderButton' and method 'onSureClick'");
    target.mSureOrderButton = finder.castView(view, R.id.tv_make_trans_order_confirm, "field 'mSureOrderButton'", TextView.class);
    view2131689776 = view;
    // Debouncing matters most here, because a double tap on the confirm view would otherwise call
    // onSureClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
    // The last four views are bound by type only and have no click handlers, so unbind() only
    // nulls them.
    target.imgTravel = finder.findRequiredViewAsType(source, R.id.img_travel, "field 'imgTravel'", ImageView.class);
    target.tvTravelName = finder.findRequiredViewAsType(source, R.id.tv_travel_name, "field 'tvTravelName'", TextView.class);
    target.tvTravelPrice = finder.findRequiredViewAsType(source, R.id.tv_travel_price, "field 'tvTravelPrice'", TextView.class);
    target.lyTravelDetail = finder.findRequiredViewAsType(source, R.id.ly_travel_detail, "field 'lyTravelDetail'", LinearLayout.class);
  }

  /**
   * Order matters: the activity fields are cleared first, then the listeners, and this.target is
   * cleared last. Clearing it last is what makes a second call fail the null check.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind() fails loudly instead of calling setOnClickListener on views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLayout = null;
    target.mBackButton = null;
    target.mTitleView = null;
    target.mServiceButton = null;
    target.mOrderTitleView = null;
    target.mOrderPriceView = null;
    target.mLessButton = null;
    target.mCountView = null;
    target.mPlusButton = null;
    target.mTotalPriceView = null;
    target.mContactNameView = null;
    target.mContactPhoneView = null;
    target.mContactEmailView = null;
    target.mRemarkView = null;
    target.mRuleTextView = null;
    target.mSwitchView = null;
    target.mSureOrderButton = null;
    target.imgTravel = null;
    target.tvTravelName = null;
    target.tvTravelPrice = null;
    target.lyTravelDetail = null;

    // Each listener is removed before its reference is dropped. Without this, a view that outlives
    // the activity would still hold the captured target through its listener.
    view2131690562.setOnClickListener(null);
    view2131690562 = null;
    view2131690564.setOnClickListener(null);
    view2131690564 = null;
    view2131689981.setOnClickListener(null);
    view2131689981 = null;
    view2131689983.setOnClickListener(null);
    view2131689983 = null;
    view2131689791.setOnClickListener(null);
    view2131689791 = null;
    view2131689776.setOnClickListener(null);
    view2131689776 = null;

    this.target = null;
  }
}
