/*
 * Connects a FerryFlightOrderDetailActivity to the views of its layout for the ButterKnife
 * library. The constructor looks up each view in source through the Finder, casts it where a type
 * is given, and stores it in a target field. Five of those views also get a debounced click
 * listener that calls back into target.onViewClicked. unbind reverses the work: it nulls every
 * target field, removes the five listeners and drops target. Call it once; a second call throws.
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
 * The type parameter lets the same binding serve any subclass of FerryFlightOrderDetailActivity,
 * because every field and callback it touches is reached through T.
 */
public class FerryFlightOrderDetailActivity_ViewBinding<T extends FerryFlightOrderDetailActivity> implements Unbinder {
  /**
   * Stays set from construction until unbind; unbind uses null here to mean the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * This and the other four View fields keep their own handle on each clickable view, so unbind
   * can still remove the listener after the matching target field has been nulled.
   */
  private View ivTitleBarBlueBackView;

  private View ivTitleBarBlueMoreView;

  private View tvOrderConfirmedCancelView;

  private View tvOrderSeeCommentView;

  private View noNetWorkView;

  /**
   * Every lookup here is a required one: in ButterKnife a missing ID or a wrong view type fails at
   * once, and the error message carries the quoted description string, so the activity is never
   * left partly bound without notice.
   */
  public FerryFlightOrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failure here points at both the
    // injected field and the click binding that depend on this ID.
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports the same ID and description if
    // the type does not match.
    target.ivTitleBarBlueBack = finder.castView(view, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack'", ImageView.class);
    ivTitleBarBlueBackView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that come in before the current
    // one has been handled, so a fast double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so one onViewClicked on the target can branch on the view's ID
        // for the back, more, comment and no-network views.
        target.onViewClicked(p0);
      }
    });
    // For views that have no listener, findRequiredViewAsType does the lookup and the cast in one
    // call, and no extra View handle is kept.
    target.tvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore' and method 'onViewClicked'");
    target.ivTitleBarBlueMore = finder.castView(view, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore'", ImageView.class);
    ivTitleBarBlueMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrderDetailAirCompanyIcon = finder.findRequiredViewAsType(source, R.id.iv_order_detail_air_company_icon, "field 'ivOrderDetailAirCompanyIcon'", ImageView.class);
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivOrderDetailOrderSubmit = finder.findRequiredViewAsType(source, R.id.iv_order_detail_order_submit, "field 'ivOrderDetailOrderSubmit'", ImageView.class);
    target.ivOrderDetailLine1 = finder.findRequiredViewAsType(source, R.id.iv_order_detail_line1, "field 'ivOrderDetailLine1'", ImageView.class);
    target.ivOrderDetailSignContract = finder.findRequiredViewAsType(source, R.id.iv_order_detail_sign_contract, "field 'ivOrderDetailSignContract'", ImageView.class);
    target.ivOrderDetailLine3 = finder.findRequiredViewAsType(source, R.id.iv_order_detail_line3, "field 'ivOrderDetailLine3'", ImageView.class);
    target.ivOrderDetailPaid = finder.findRequiredViewAsType(source, R.id.iv_order_detail_paid, "field 'ivOrderDetailPaid'", ImageView.class);
    target.ivOrderDetailLine4 = finder.findRequiredViewAsType(source, R.id.iv_order_detail_line4, "field 'ivOrderDetailLine4'", ImageView.class);
    target.ivOrderDetailFinished = finder.findRequiredViewAsType(source, R.id.iv_order_detail_finished, "field 'ivOrderDetailFinished'", ImageView.class);
    target.tvOrderDetailOrderSubmit = finder.findRequiredViewAsType(source, R.id.tv_order_detail_order_submit, "field 'tvOrderDetailOrderSubmit'", TextView.class);
    target.tvOrderDetailSignContract = finder.findRequiredViewAsType(source, R.id.tv_order_detail_sign_contract, "field 'tvOrderDetailSignContract'", TextView.class);
    target.tvOrderDetailPaid = finder.findRequiredViewAsType(source, R.id.tv_order_detail_paid, "field 'tvOrderDetailPaid'", TextView.class);
    target.tvOrderDetailFinished = finder.findRequiredViewAsType(source, R.id.tv_order_detail_finished, "field 'tvOrderDetailFinished'", TextView.class);
    target.llOrderDetailTopLayout = finder.findRequiredViewAsType(source, R.id.ll_order_detail_top_layout, "field 'llOrderDetailTopLayout'", LinearLayout.class);
    target.tvFerryFlightOrderDetailFlyTime = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_detail_fly_time, "field 'tvFerryFlightOrderDetailFlyTime'", TextView.class);
    target.tvFerryFlightOrderDetailPackageName = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_detail_package_name, "field 'tvFerryFlightOrderDetailPackageName'", TextView.class);
    target.tvFerryFlightOrderDetailType = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_detail_type, "field 'tvFerryFlightOrderDetailType'", TextView.class);
    // The field name and the ID name differ here (TypeTotal against price_title), so this line is
    // the only place where the two are tied together.
    target.tvFerryFlightOrderTotalTypeTotal = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_total_type_price_title, "field 'tvFerryFlightOrderTotalTypeTotal'", TextView.class);
    target.llFerryFlightOrderTotalLayout = finder.findRequiredViewAsType(source, R.id.ll_ferry_flight_order_total_price_layout, "field 'llFerryFlightOrderTotalLayout'", LinearLayout.class);
    target.tvFerryFlightOrderTotalTypePriceTop = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_total_type_price_top, "field 'tvFerryFlightOrderTotalTypePriceTop'", TextView.class);
    target.tvFerryFlightOrderPassengers = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_passengers, "field 'tvFerryFlightOrderPassengers'", TextView.class);
    target.tvFerryFlightOrderTotalSets = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_detail_total_sets, "field 'tvFerryFlightOrderTotalSets'", TextView.class);
    target.tvFerryFlightOrderTotalTypePriceMiddle = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_total_type_price_middle, "field 'tvFerryFlightOrderTotalTypePriceMiddle'", TextView.class);
    target.tvFerryFlightOrderDetailUserName = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_detail_user_name, "field 'tvFerryFlightOrderDetailUserName'", TextView.class);
    target.tvFerryFlightOrderDetailUserPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_detail_user_phone_num, "field 'tvFerryFlightOrderDetailUserPhoneNum'", TextView.class);
    target.tvFerryFlightOrderDetailUserEmail = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_detail_user_email, "field 'tvFerryFlightOrderDetailUserEmail'", TextView.class);
    target.tvFerryFlightOrderDetailRemark = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_detail_remark, "field 'tvFerryFlightOrderDetailRemark'", TextView.class);
    target.rlFerryFlightRoot = finder.findRequiredViewAsType(source, R.id.rl_ferry_flight_root, "field 'rlFerryFlightRoot'", RelativeLayout.class);
    target.ivOrderDetailLine2 = finder.findRequiredViewAsType(source, R.id.iv_order_detail_line2, "field 'ivOrderDetailLine2'", ImageView.class);
    target.tvOrderDetailConfirm = finder.findRequiredViewAsType(source, R.id.tv_order_detail_confirm, "field 'tvOrderDetailConfirm'", TextView.class);
    // The ID puts its words in a different order from the field name (iv_detail_order_confirm), so
    // search by the ID when you trace this view in the layout.
    target.ivOrderDetailConfirm = finder.findRequiredViewAsType(source, R.id.iv_detail_order_confirm, "field 'ivOrderDetailConfirm'", ImageView.class);
    // The cancel view is bound like the other clickable views, but its callback below calls a
    // different method.
    view = finder.findRequiredView(source, R.id.tv_order_confirmed_cancel, "field 'tvOrderConfirmedCancel' and method 'onViewClicked'");
    target.tvOrderConfirmedCancel = finder.castView(view, R.id.tv_order_confirmed_cancel, "field 'tvOrderConfirmedCancel'", TextView.class);
    tvOrderConfirmedCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other four listeners, this one calls the no-argument onViewClicked overload,
        // so that handler never receives the clicked view.
        target.onViewClicked();
      }
    });
    target.tvStypeHint = finder.findRequiredViewAsType(source, R.id.tv_stype_hint, "field 'tvStypeHint'", TextView.class);
    target.lyBottom = finder.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
    // These five status views are stored without a cast, so the matching target fields hold them
    // as plain View objects.
    target.viewCancelled = finder.findRequiredView(source, R.id.view_cancelled, "field 'viewCancelled'");
    target.viewClosed = finder.findRequiredView(source, R.id.view_closed, "field 'viewClosed'");
    target.viewPaymentInProcess = finder.findRequiredView(source, R.id.view_payment_in_process, "field 'viewPaymentInProcess'");
    target.viewPaymentFailed = finder.findRequiredView(source, R.id.view_payment_failed, "field 'viewPaymentFailed'");
    target.viewRefund = finder.findRequiredView(source, R.id.view_refund, "field 'viewRefund'");
    target.mTvRefundReason = finder.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
    target.mImgRefund = finder.findRequiredViewAsType(source, R.id.img_refund, "field 'mImgRefund'", ImageView.class);
    target.mTvRefundTit = finder.findRequiredViewAsType(source, R.id.tv_refund_tit, "field 'mTvRefundTit'", TextView.class);
    target.mTvRefundHint = finder.findRequiredViewAsType(source, R.id.tv_refund_hint, "field 'mTvRefundHint'", TextView.class);
    target.mIvItemFlight = finder.findRequiredViewAsType(source, R.id.iv_item_flight, "field 'mIvItemFlight'", ImageView.class);
    target.mTvItemFlightLegFrom = finder.findRequiredViewAsType(source, R.id.tv_item_flight_leg_from, "field 'mTvItemFlightLegFrom'", TextView.class);
    target.mTvItemFlightLegTo = finder.findRequiredViewAsType(source, R.id.tv_item_flight_leg_to, "field 'mTvItemFlightLegTo'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_order_see_comment, "field 'mTvOrderSeeComment' and method 'onViewClicked'");
    target.mTvOrderSeeComment = finder.castView(view, R.id.tv_order_see_comment, "field 'mTvOrderSeeComment'", TextView.class);
    tvOrderSeeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast target is the app's own MyScrollView class, so the layout must declare that exact
    // class (or a subclass) for this ID, not a plain ScrollView.
    target.mSvContent = finder.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", MyScrollView.class);
    view = finder.findRequiredView(source, R.id.no_network, "field 'mNoNetWork' and method 'onViewClicked'");
    // No cast is made for the no-network view, so any View type in the layout is accepted.
    target.mNoNetWork = view;
    noNetWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local first, so the null check and all the clearing work on the same
    // reference.
    T target = this.target;
    // this.target is nulled only at the end of unbind, so this check turns a second unbind into an
    // IllegalStateException and not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every injected field stops the activity from holding its views after unbind; any
    // later use of these fields in the activity will find null.
    target.ivTitleBarBlueBack = null;
    target.tvTitleBarBlueName = null;
    target.ivTitleBarBlueMore = null;
    target.ivOrderDetailAirCompanyIcon = null;
    target.tvSave = null;
    target.ivOrderDetailOrderSubmit = null;
    target.ivOrderDetailLine1 = null;
    target.ivOrderDetailSignContract = null;
    target.ivOrderDetailLine3 = null;
    target.ivOrderDetailPaid = null;
    target.ivOrderDetailLine4 = null;
    target.ivOrderDetailFinished = null;
    target.tvOrderDetailOrderSubmit = null;
    target.tvOrderDetailSignContract = null;
    target.tvOrderDetailPaid = null;
    target.tvOrderDetailFinished = null;
    target.llOrderDetailTopLayout = null;
    target.tvFerryFlightOrderDetailFlyTime = null;
    target.tvFerryFlightOrderDetailPackageName = null;
    target.tvFerryFlightOrderDetailType = null;
    target.tvFerryFlightOrderTotalTypeTotal = null;
    target.llFerryFlightOrderTotalLayout = null;
    target.tvFerryFlightOrderTotalTypePriceTop = null;
    target.tvFerryFlightOrderPassengers = null;
    target.tvFerryFlightOrderTotalSets = null;
    target.tvFerryFlightOrderTotalTypePriceMiddle = null;
    target.tvFerryFlightOrderDetailUserName = null;
    target.tvFerryFlightOrderDetailUserPhoneNum = null;
    target.tvFerryFlightOrderDetailUserEmail = null;
    target.tvFerryFlightOrderDetailRemark = null;
    target.rlFerryFlightRoot = null;
    target.ivOrderDetailLine2 = null;
    target.tvOrderDetailConfirm = null;
    target.ivOrderDetailConfirm = null;
    target.tvOrderConfirmedCancel = null;
    target.tvStypeHint = null;
    target.lyBottom = null;
    target.viewCancelled = null;
    target.viewClosed = null;
    target.viewPaymentInProcess = null;
    target.viewPaymentFailed = null;
    target.viewRefund = null;
    target.mTvRefundReason = null;
    target.mImgRefund = null;
    target.mTvRefundTit = null;
    target.mTvRefundHint = null;
    target.mIvItemFlight = null;
    target.mTvItemFlightLegFrom = null;
    target.mTvItemFlightLegTo = null;
    target.mTvOrderSeeComment = null;
    target.mSvContent = null;
    target.mNoNetWork = null;

    // These handles are never null here, since the constructor sets all five before it returns;
    // removing the listener stops a late click from calling onViewClicked on an activity that has
    // been unbound.
    ivTitleBarBlueBackView.setOnClickListener(null);
    ivTitleBarBlueBackView = null;
    ivTitleBarBlueMoreView.setOnClickListener(null);
    ivTitleBarBlueMoreView = null;
    tvOrderConfirmedCancelView.setOnClickListener(null);
    tvOrderConfirmedCancelView = null;
    tvOrderSeeCommentView.setOnClickListener(null);
    tvOrderSeeCommentView = null;
    noNetWorkView.setOnClickListener(null);
    noNetWorkView = null;

    // Done last, so that the guard above rejects any later unbind only after all the clearing has
    // finished.
    this.target = null;
  }
}
