/*
 * Connects MakeFlyTaxiOrderActivity's views to its fields and click handler, and later undoes that
 * link. The constructor looks up each view by ID in source through the Finder and writes sixteen
 * of them into fields on the target. It also gives nine views a debouncing click listener, and
 * every listener forwards to target.onViewClicked. Six of those clickable views have no field on
 * the target, so this class keeps its own reference to each clicked view. unbind uses those
 * references to detach the listeners after it nulls the target's fields, and it may run only once.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;
import net.norlador.air.widget.tablayout.NoScrollGridView;
import net.norlador.air.widget.tablayout.NoScrollListView;

public class MakeFlyTaxiOrderActivity_ViewBinding<T extends MakeFlyTaxiOrderActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Each private View below is a clicked view kept so unbind can remove its listener. Six of them
   * are never stored on the target at all.
   */
  private View rlMakeOrderFlyTime;

  private View rlMakeFlyTaxiOrderResultRoot;

  private View btMakeFlyTaxiOrderSeeDetail;

  private View rlMakeOrderPassenger;

  private View ivTitleBarNormalBack;

  private View tvMakeOrderSubmit;

  private View ivTitleBarNormalMore;

  private View tvDisclaimer;

  private View ivResultPageClose;

  /**
   * Each required lookup throws if the ID is absent from source or the view has the wrong type,
   * and the error names the field or method given in the description string. A missing view
   * therefore stops construction partway, with the fields assigned before it already set.
   */
  public MakeFlyTaxiOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title_normal_name, "field 'tvTitle'", TextView.class);
    target.tvPassenger = finder.findRequiredViewAsType(source, R.id.tv_make_order_map_passenger_count, "field 'tvPassenger'", TextView.class);
    target.tvFlyTime = finder.findRequiredViewAsType(source, R.id.tv_make_order_map_fly_time, "field 'tvFlyTime'", TextView.class);
    // The view is fetched untyped first because it serves both a field and a click method.
    // castView then checks that it is a RelativeLayout before assigning it to the field.
    view = finder.findRequiredView(source, R.id.rl_make_order_fly_time, "field 'mRlMakeOrderFlyTime' and method 'onViewClicked'");
    target.mRlMakeOrderFlyTime = finder.castView(view, R.id.rl_make_order_fly_time, "field 'mRlMakeOrderFlyTime'", RelativeLayout.class);
    rlMakeOrderFlyTime = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run, so a fast double tap calls onViewClicked once. p0 is the tapped view. All nine
    // listeners share onViewClicked, so that method must tell the views apart by their IDs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUserName = finder.findRequiredViewAsType(source, R.id.et_make_taxi_map_order_user_name, "field 'etUserName'", EditText.class);
    target.etPhoneNum = finder.findRequiredViewAsType(source, R.id.et_make_taxi_map_order_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etEmail = finder.findRequiredViewAsType(source, R.id.et_make_taxi_map_order_email, "field 'etEmail'", EditText.class);
    target.etRemark = finder.findRequiredViewAsType(source, R.id.et_make_taxi_map_order_remark, "field 'etRemark'", EditText.class);
    // Bound as a CheckBox, so the view at sv_make_order_rules must be a CheckBox or a subclass, or
    // construction fails.
    target.mCBMakeOrderRules = finder.findRequiredViewAsType(source, R.id.sv_make_order_rules, "field 'mCBMakeOrderRules'", CheckBox.class);
    target.gvPassenger = finder.findRequiredViewAsType(source, R.id.gv_make_trans_order_passengers, "field 'gvPassenger'", NoScrollGridView.class);
    target.lvPassenger = finder.findRequiredViewAsType(source, R.id.lv_make_trans_order_passengers, "field 'lvPassenger'", NoScrollListView.class);
    // The result root is itself clickable, so taps on it reach onViewClicked with this view as the
    // argument.
    view = finder.findRequiredView(source, R.id.rl_make_fly_taxi_order_result_root, "field 'rlResultRoot' and method 'onViewClicked'");
    target.rlResultRoot = finder.castView(view, R.id.rl_make_fly_taxi_order_result_root, "field 'rlResultRoot'", RelativeLayout.class);
    rlMakeFlyTaxiOrderResultRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvMakeFlyTaxiOrderStatusIcon = finder.findRequiredViewAsType(source, R.id.iv_make_fly_taxi_order_status_icon, "field 'mIvMakeFlyTaxiOrderStatusIcon'", ImageView.class);
    target.mTvMakeFlyTaxiOrderStatus = finder.findRequiredViewAsType(source, R.id.tv_make_fly_taxi_order_status, "field 'mTvMakeFlyTaxiOrderStatus'", TextView.class);
    target.mTvMakeFlyTaxiOrderStatusInfo = finder.findRequiredViewAsType(source, R.id.tv_make_fly_taxi_order_status_info, "field 'mTvMakeFlyTaxiOrderStatusInfo'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_make_fly_taxi_order_see_detail, "field 'mBtMakeFlyTaxiOrderSeeDetail' and method 'onViewClicked'");
    target.mBtMakeFlyTaxiOrderSeeDetail = finder.castView(view, R.id.bt_make_fly_taxi_order_see_detail, "field 'mBtMakeFlyTaxiOrderSeeDetail'", Button.class);
    btMakeFlyTaxiOrderSeeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are only wired for clicks. Nothing is written to the target, so the
    // description names just the method.
    view = finder.findRequiredView(source, R.id.rl_make_order_passenger, "method 'onViewClicked'");
    rlMakeOrderPassenger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_bar_normal_back, "method 'onViewClicked'");
    ivTitleBarNormalBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_make_order_submit, "method 'onViewClicked'");
    tvMakeOrderSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_bar_normal_more, "method 'onViewClicked'");
    ivTitleBarNormalMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_disclaimer, "method 'onViewClicked'");
    tvDisclaimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_result_page_close, "method 'onViewClicked'");
    ivResultPageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the null check and the clearing below use the same reference.
    T target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on the private views,
    // which were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the activity's references to the views bound above.
    target.tvTitle = null;
    target.tvPassenger = null;
    target.tvFlyTime = null;
    target.mRlMakeOrderFlyTime = null;
    target.etUserName = null;
    target.etPhoneNum = null;
    target.etEmail = null;
    target.etRemark = null;
    target.mCBMakeOrderRules = null;
    target.gvPassenger = null;
    target.lvPassenger = null;
    target.rlResultRoot = null;
    target.mIvMakeFlyTaxiOrderStatusIcon = null;
    target.mTvMakeFlyTaxiOrderStatus = null;
    target.mTvMakeFlyTaxiOrderStatusInfo = null;
    target.mBtMakeFlyTaxiOrderSeeDetail = null;

    // Removing each listener breaks the chain from view to listener to target, since every
    // listener captures target. Without this, a view that stays alive would keep the activity
    // reachable and keep forwarding clicks to it.
    rlMakeOrderFlyTime.setOnClickListener(null);
    rlMakeOrderFlyTime = null;
    rlMakeFlyTaxiOrderResultRoot.setOnClickListener(null);
    rlMakeFlyTaxiOrderResultRoot = null;
    btMakeFlyTaxiOrderSeeDetail.setOnClickListener(null);
    btMakeFlyTaxiOrderSeeDetail = null;
    rlMakeOrderPassenger.setOnClickListener(null);
    rlMakeOrderPassenger = null;
    ivTitleBarNormalBack.setOnClickListener(null);
    ivTitleBarNormalBack = null;
    tvMakeOrderSubmit.setOnClickListener(null);
    tvMakeOrderSubmit = null;
    ivTitleBarNormalMore.setOnClickListener(null);
    ivTitleBarNormalMore = null;
    tvDisclaimer.setOnClickListener(null);
    tvDisclaimer = null;
    ivResultPageClose.setOnClickListener(null);
    ivResultPageClose = null;

    // Marks the binding as cleared so the check above rejects any later call.
    this.target = null;
  }
}
