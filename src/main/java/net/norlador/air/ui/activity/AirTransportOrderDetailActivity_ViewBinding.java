/*
 * Connects an order-detail activity to its inflated layout. The constructor looks up each view by
 * resource id through a Butter Knife Finder and stores it in a field of the target activity. It
 * also attaches a debouncing click listener to nine of those views, and each listener forwards the
 * click to the single target.onViewClicked handler. The binding keeps its own references to the
 * clickable views so that unbind can later detach those listeners. unbind nulls every field it set
 * on the target, removes the listeners and then drops the target, so it works only once per
 * binding.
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
import net.norlador.air.widget.tablayout.NoScrollListView;

/**
 * The type parameter lets one binding serve AirTransportOrderDetailActivity or a subclass. Every
 * target field written here is assigned directly rather than through setters, so none of those
 * fields may be private on the activity.
 */
public class AirTransportOrderDetailActivity_ViewBinding<T extends AirTransportOrderDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its marker that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each private View field below holds one clickable view whose listener is installed in the
   * constructor. These fields are kept so that unbind can remove those listeners later.
   */
  private View orderGotoPayView;

  private View aircraftView;

  private View orderSeeCommentView;

  private View orderRequestRefundOutTicketView;

  private View titleBarBlueBackView;

  private View titleBarBlueMoreView;

  private View orderConfirmedCancelView;

  private View noNetWorkView;

  /**
   * ly_order_detail gets a listener but no target field, so this holder is the only reference the
   * binding keeps to that view.
   */
  private View orderDetailView;

  /**
   * source is whatever the finder searches, such as the activity or a root view. Every lookup here
   * is required, so construction fails with an exception quoting the field description in two
   * cases: a listed id is missing from the layout, or a view has the wrong class.
   */
  public AirTransportOrderDetailActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    target.tvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
    // Reused holder for each clickable view, kept between its lookup, its cast into the target
    // field and its listener registration.
    View view;
    // Views that need both a typed target field and a listener are looked up untyped first. The
    // untyped View is what gets stored for unbinding, and the cast copy is what the target sees.
    view = finder.findRequiredView(source, R.id.tv_order_goto_pay, "field 'mTvOrderGotoPay' and method 'onViewClicked'");
    target.mTvOrderGotoPay = finder.castView(view, R.id.tv_order_goto_pay, "field 'mTvOrderGotoPay'", TextView.class);
    orderGotoPayView = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable, which is why unbind clears it. Debouncing ignores clicks on any
    // debounced view until a re-enable task posted by the first click has run on the main thread.
    // As a result, a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same handler, and the clicked view is passed through so the
        // handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Plain typed lookups: these views get a target field but no listener, so unbind only has to
    // null them.
    target.ivAirTransOrderDetailOrderSubmit = finder.findRequiredViewAsType(source, R.id.iv_air_trans_order_detail_order_submit, "field 'ivAirTransOrderDetailOrderSubmit'", ImageView.class);
    target.ivAirTransOrderDetailLine1 = finder.findRequiredViewAsType(source, R.id.iv_air_trans_order_detail_line1, "field 'ivAirTransOrderDetailLine1'", ImageView.class);
    target.ivAirTransOrderDetailPaid = finder.findRequiredViewAsType(source, R.id.iv_air_trans_order_detail_paid, "field 'ivAirTransOrderDetailPaid'", ImageView.class);
    target.ivAirTransOrderDetailLine2 = finder.findRequiredViewAsType(source, R.id.iv_air_trans_order_detail_line2, "field 'ivAirTransOrderDetailLine2'", ImageView.class);
    target.ivAirTransOrderDetailOutTicket = finder.findRequiredViewAsType(source, R.id.iv_air_trans_order_detail_out_ticket, "field 'ivAirTransOrderDetailOutTicket'", ImageView.class);
    target.ivAirTransOrderDetailLine3 = finder.findRequiredViewAsType(source, R.id.iv_air_trans_order_detail_line3, "field 'ivAirTransOrderDetailLine3'", ImageView.class);
    target.ivAirTransOrderDetailFinished = finder.findRequiredViewAsType(source, R.id.iv_air_trans_order_detail_finished, "field 'ivAirTransOrderDetailFinished'", ImageView.class);
    target.tvAirTransOrderDetailOrderSubmit = finder.findRequiredViewAsType(source, R.id.tv_air_trans_order_detail_order_submit, "field 'tvAirTransOrderDetailOrderSubmit'", TextView.class);
    target.tvAirTransOrderDetailPaid = finder.findRequiredViewAsType(source, R.id.tv_air_trans_order_detail_paid, "field 'tvAirTransOrderDetailPaid'", TextView.class);
    target.tvAirTransOrderDetailOutTicket = finder.findRequiredViewAsType(source, R.id.tv_air_trans_order_detail_out_ticket, "field 'tvAirTransOrderDetailOutTicket'", TextView.class);
    target.tvAirTransOrderDetailFinished = finder.findRequiredViewAsType(source, R.id.tv_air_trans_order_detail_finished, "field 'tvAirTransOrderDetailFinished'", TextView.class);
    target.tvAirTransOrderDetailFlyTime = finder.findRequiredViewAsType(source, R.id.tv_air_trans_order_detail_fly_time, "field 'tvAirTransOrderDetailFlyTime'", TextView.class);
    // The aircraft text is both displayed and clickable, so it follows the same lookup, cast,
    // store and listen sequence as the pay button.
    view = finder.findRequiredView(source, R.id.tv_air_trans_order_detail_aircraft, "field 'tvAirTransOrderDetailAircraft' and method 'onViewClicked'");
    target.tvAirTransOrderDetailAircraft = finder.castView(view, R.id.tv_air_trans_order_detail_aircraft, "field 'tvAirTransOrderDetailAircraft'", TextView.class);
    aircraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field name and id differ here: tvAirTransOrderDetailPrice is bound to
    // tv_air_trans_order_detail_total_price. Renaming either side must keep this pairing.
    target.tvAirTransOrderDetailPrice = finder.findRequiredViewAsType(source, R.id.tv_air_trans_order_detail_total_price, "field 'tvAirTransOrderDetailPrice'", TextView.class);
    target.tvAirTransOrderDetailIntegralToMoney = finder.findRequiredViewAsType(source, R.id.tv_air_trans_order_detail_integral_to_money, "field 'tvAirTransOrderDetailIntegralToMoney'", TextView.class);
    target.mTvDiscountPrice = finder.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    target.mTvPaidPrice = finder.findRequiredViewAsType(source, R.id.tv_paid_price, "field 'mTvPaidPrice'", TextView.class);
    target.tvAirTransOrderDetailUserName = finder.findRequiredViewAsType(source, R.id.tv_air_trans_order_detail_user_name, "field 'tvAirTransOrderDetailUserName'", TextView.class);
    target.tvAirTransOrderDetailPackageName = finder.findRequiredViewAsType(source, R.id.tv_air_trans_order_detail_package_name, "field 'tvAirTransOrderDetailPackageName'", TextView.class);
    target.tvAirTransOrderDetailPackageNum = finder.findRequiredViewAsType(source, R.id.tv_air_trans_order_detail_package_num, "field 'tvAirTransOrderDetailPackageNum'", TextView.class);
    target.tvAirTransOrderDetailUserPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_air_trans_order_detail_user_phone_num, "field 'tvAirTransOrderDetailUserPhoneNum'", TextView.class);
    target.tvAirTransOrderDetailUserEmail = finder.findRequiredViewAsType(source, R.id.tv_air_trans_order_detail_user_email, "field 'tvAirTransOrderDetailUserEmail'", TextView.class);
    target.tvAirTransOrderDetailRemark = finder.findRequiredViewAsType(source, R.id.tv_air_trans_order_detail_remark, "field 'tvAirTransOrderDetailRemark'", TextView.class);
    target.ivAirTransOrderDetailTicket = finder.findRequiredViewAsType(source, R.id.iv_air_trans_order_detail_ticket, "field 'ivAirTransOrderDetailTicket'", ImageView.class);
    target.llAirTransOrderDetailTicketLayout = finder.findRequiredViewAsType(source, R.id.ll_air_trans_order_detail_ticket_layout, "field 'llAirTransOrderDetailTicketLayout'", LinearLayout.class);
    target.llAirTransOrderDetailTopLayout = finder.findRequiredViewAsType(source, R.id.ll_air_trans_order_detail_top_layout, "field 'llAirTransOrderDetailTopLayout'", LinearLayout.class);
    // The passenger list is cast to the custom NoScrollListView, so the layout must declare that
    // class or a subclass at this id for construction to succeed.
    target.lvAirTransOrderDetailPassengerList = finder.findRequiredViewAsType(source, R.id.lv_air_trans_order_detail_passengers_list, "field 'lvAirTransOrderDetailPassengerList'", NoScrollListView.class);
    target.rlAirTransRoot = finder.findRequiredViewAsType(source, R.id.rl_air_trans_root, "field 'rlAirTransRoot'", RelativeLayout.class);
    target.lyAirTransPointsLayout = finder.findRequiredViewAsType(source, R.id.ly_air_trans_order_detail_points_layout, "field 'lyAirTransPointsLayout'", LinearLayout.class);
    // viewPointLine, like the status views further down, is bound as a plain View with no cast, so
    // its layout element may be of any view class.
    target.viewPointLine = finder.findRequiredView(source, R.id.view_air_trans_order_detail_points_line, "field 'viewPointLine'");
    target.mTvOrderNo = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    // The comment and refund-request buttons are two more sources for the shared click handler,
    // each with its own holder for unbinding.
    view = finder.findRequiredView(source, R.id.tv_order_see_comment, "field 'mTvOrderSeeComment' and method 'onViewClicked'");
    target.mTvOrderSeeComment = finder.castView(view, R.id.tv_order_see_comment, "field 'mTvOrderSeeComment'", TextView.class);
    orderSeeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_request_refund_out_ticket, "field 'mTvOrderRequestRefundOutTicket' and method 'onViewClicked'");
    target.mTvOrderRequestRefundOutTicket = finder.castView(view, R.id.tv_order_request_refund_out_ticket, "field 'mTvOrderRequestRefundOutTicket'", TextView.class);
    orderRequestRefundOutTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStypeHint = finder.findRequiredViewAsType(source, R.id.tv_stype_hint, "field 'mTvStypeHint'", TextView.class);
    target.mCourseOrderTitleView = finder.findRequiredViewAsType(source, R.id.course_order_title_view, "field 'mCourseOrderTitleView'", TextView.class);
    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvOrderDetailName = finder.findRequiredViewAsType(source, R.id.tv_order_detail_name, "field 'mTvOrderDetailName'", TextView.class);
    target.mTvOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mLyTravelDetail = finder.findRequiredViewAsType(source, R.id.ly_travel_detail, "field 'mLyTravelDetail'", LinearLayout.class);
    // The title bar back and more icons are cast to ImageView, unlike the TextView buttons above,
    // so the layout must declare image views at these ids.
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "field 'mIvTitleBarBlueBack' and method 'onViewClicked'");
    target.mIvTitleBarBlueBack = finder.castView(view, R.id.iv_title_bar_blue_back, "field 'mIvTitleBarBlueBack'", ImageView.class);
    titleBarBlueBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "field 'mIvTitleBarBlueMore' and method 'onViewClicked'");
    target.mIvTitleBarBlueMore = finder.castView(view, R.id.iv_title_bar_blue_more, "field 'mIvTitleBarBlueMore'", ImageView.class);
    titleBarBlueMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mTvMakeTransOrderPassenger = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_passenger, "field 'mTvMakeTransOrderPassenger'", TextView.class);
    target.mImgRefund = finder.findRequiredViewAsType(source, R.id.img_refund, "field 'mImgRefund'", ImageView.class);
    target.mTvRefundTit = finder.findRequiredViewAsType(source, R.id.tv_refund_tit, "field 'mTvRefundTit'", TextView.class);
    target.mTvRefundHint = finder.findRequiredViewAsType(source, R.id.tv_refund_hint, "field 'mTvRefundHint'", TextView.class);
    target.mTvRefundReason = finder.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
    target.lyBottom = finder.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
    // The five status views are held as plain Views with no listener, so the target sees only the
    // View API for them.
    target.viewCancelled = finder.findRequiredView(source, R.id.view_cancelled, "field 'viewCancelled'");
    target.viewClosed = finder.findRequiredView(source, R.id.view_closed, "field 'viewClosed'");
    target.viewPaymentInProcess = finder.findRequiredView(source, R.id.view_payment_in_process, "field 'viewPaymentInProcess'");
    target.viewPaymentFailed = finder.findRequiredView(source, R.id.view_payment_failed, "field 'viewPaymentFailed'");
    target.viewRefund = finder.findRequiredView(source, R.id.view_refund, "field 'viewRefund'");
    // The confirmed-cancel button is the last TextView wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_order_confirmed_cancel, "field 'tvOrderConfirmedCancel' and method 'onViewClicked'");
    target.tvOrderConfirmedCancel = finder.castView(view, R.id.tv_order_confirmed_cancel, "field 'tvOrderConfirmedCancel'", TextView.class);
    orderConfirmedCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll container must be the custom MyScrollView class for this cast to succeed.
    target.mSvContent = finder.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", MyScrollView.class);
    // no_network is both stored on the target and clickable, yet it is never cast: mNoNetWork and
    // noNetWorkView refer to the same untyped View.
    view = finder.findRequiredView(source, R.id.no_network, "field 'mNoNetWork' and method 'onViewClicked'");
    target.mNoNetWork = view;
    noNetWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because this view has no target field. A missing
    // ly_order_detail still makes construction fail.
    view = finder.findRequiredView(source, R.id.ly_order_detail, "method 'onViewClicked'");
    orderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's view references and the listeners that point back at it. A second call
   * throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    // Copied into a local so the guard and every field clear below read the instance field once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned on the target is cleared here. A field added to the
    // constructor needs a matching line here, or the activity keeps a stale view after unbinding.
    target.tvTitleBarBlueName = null;
    target.mTvOrderGotoPay = null;
    target.ivAirTransOrderDetailOrderSubmit = null;
    target.ivAirTransOrderDetailLine1 = null;
    target.ivAirTransOrderDetailPaid = null;
    target.ivAirTransOrderDetailLine2 = null;
    target.ivAirTransOrderDetailOutTicket = null;
    target.ivAirTransOrderDetailLine3 = null;
    target.ivAirTransOrderDetailFinished = null;
    target.tvAirTransOrderDetailOrderSubmit = null;
    target.tvAirTransOrderDetailPaid = null;
    target.tvAirTransOrderDetailOutTicket = null;
    target.tvAirTransOrderDetailFinished = null;
    target.tvAirTransOrderDetailFlyTime = null;
    target.tvAirTransOrderDetailAircraft = null;
    target.tvAirTransOrderDetailPrice = null;
    target.tvAirTransOrderDetailIntegralToMoney = null;
    target.mTvDiscountPrice = null;
    target.mTvPaidPrice = null;
    target.tvAirTransOrderDetailUserName = null;
    target.tvAirTransOrderDetailPackageName = null;
    target.tvAirTransOrderDetailPackageNum = null;
    target.tvAirTransOrderDetailUserPhoneNum = null;
    target.tvAirTransOrderDetailUserEmail = null;
    target.tvAirTransOrderDetailRemark = null;
    target.ivAirTransOrderDetailTicket = null;
    target.llAirTransOrderDetailTicketLayout = null;
    target.llAirTransOrderDetailTopLayout = null;
    target.lvAirTransOrderDetailPassengerList = null;
    target.rlAirTransRoot = null;
    target.lyAirTransPointsLayout = null;
    target.viewPointLine = null;
    target.mTvOrderNo = null;
    target.mTvOrderSeeComment = null;
    target.mTvOrderRequestRefundOutTicket = null;
    target.mTvStypeHint = null;
    target.mCourseOrderTitleView = null;
    target.mImgIcon = null;
    target.mTvOrderDetailName = null;
    target.mTvOrderPrice = null;
    target.mLyTravelDetail = null;
    target.mIvTitleBarBlueBack = null;
    target.mIvTitleBarBlueMore = null;
    target.mTvSave = null;
    target.mTvMakeTransOrderPassenger = null;
    target.mImgRefund = null;
    target.mTvRefundTit = null;
    target.mTvRefundHint = null;
    target.mTvRefundReason = null;
    target.lyBottom = null;
    target.viewCancelled = null;
    target.viewClosed = null;
    target.viewPaymentInProcess = null;
    target.viewPaymentFailed = null;
    target.viewRefund = null;
    target.tvOrderConfirmedCancel = null;
    target.mSvContent = null;
    target.mNoNetWork = null;

    // Each listener is removed before its holder is nulled, because the holder is the binding's
    // only handle to that view. For ly_order_detail, no target field exists through which the
    // listener could be reached afterwards.
    orderGotoPayView.setOnClickListener(null);
    orderGotoPayView = null;
    aircraftView.setOnClickListener(null);
    aircraftView = null;
    orderSeeCommentView.setOnClickListener(null);
    orderSeeCommentView = null;
    orderRequestRefundOutTicketView.setOnClickListener(null);
    orderRequestRefundOutTicketView = null;
    titleBarBlueBackView.setOnClickListener(null);
    titleBarBlueBackView = null;
    titleBarBlueMoreView.setOnClickListener(null);
    titleBarBlueMoreView = null;
    orderConfirmedCancelView.setOnClickListener(null);
    orderConfirmedCancelView = null;
    noNetWorkView.setOnClickListener(null);
    noNetWorkView = null;
    orderDetailView.setOnClickListener(null);
    orderDetailView = null;

    // Cleared last so that the guard above throws on any later call to unbind.
    this.target = null;
  }
}
