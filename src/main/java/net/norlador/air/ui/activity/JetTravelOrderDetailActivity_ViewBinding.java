/*
 * Binds the order detail screen of a JetTravelOrderDetailActivity. The constructor looks up each
 * required view in source, stores it in the activity's fields and attaches click listeners to
 * seven views, all calling the activity's onViewClicked with the clicked view. unbind reverses
 * this in two passes: first it nulls every activity field, then it detaches each listener and
 * drops the private references kept for that purpose. The target field doubles as the bound flag,
 * since it is set first in the constructor and cleared last in unbind, which may run only once.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;
import net.norlador.air.widget.tablayout.MyScrollView;

public class JetTravelOrderDetailActivity_ViewBinding<T extends JetTravelOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the clickable views exist only so unbind can remove their listeners; they
   * are separate from the activity's fields, which unbind nulls first.
   */
  private View ivTitleBarBlueBackView;

  private View ivTitleBarBlueMoreView;

  private View tvOrderConfirmedCancelView;

  private View mTvOrderSeeCommentView;

  private View mTvOrderRequestRefundOutTicketView;

  private View mNoNetWorkView;

  /**
   * lyOrderDetailView is bound for its click alone, so this private field is the only reference
   * the binding keeps to it, and the activity gets no field for it.
   */
  private View lyOrderDetailView;

  /**
   * target is final so the anonymous listeners below can capture it; each listener holds the
   * activity directly rather than reading this.target.
   */
  public JetTravelOrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view with both a field and a click handler is first fetched untyped, so one View can be
    // cast for the field, kept privately and given a listener; the quoted text names both uses in
    // any error about a missing id.
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView, naming the field in the message.
    target.ivTitleBarBlueBack = finder.castView(view, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack'", ImageView.class);
    ivTitleBarBlueBackView = view;
    // DebouncingOnClickListener forwards a click to doClick, then ignores further clicks on any
    // view using this listener type until a posted task re-enables it on the main thread, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because all seven listeners share one handler, and the
        // view is the only thing that tells them apart.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step with findRequiredViewAsType,
    // which throws if the id is missing or the class does not match.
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
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvJetTravelOrderDetailName = finder.findRequiredViewAsType(source, R.id.tv_jet_travel_order_detail_name, "field 'tvJetTravelOrderDetailName'", TextView.class);
    target.tvJetTravelOrderTotalTypePriceTop = finder.findRequiredViewAsType(source, R.id.tv_jet_travel_order_total_type_price_top, "field 'tvJetTravelOrderTotalTypePriceTop'", TextView.class);
    target.tvJetTravelOrderPassengers = finder.findRequiredViewAsType(source, R.id.tv_jet_travel_order_passengers, "field 'tvJetTravelOrderPassengers'", TextView.class);
    target.tvJetTravelOrderTotalTypePriceMiddle = finder.findRequiredViewAsType(source, R.id.tv_jet_travel_order_total_type_price_middle, "field 'tvJetTravelOrderTotalTypePriceMiddle'", TextView.class);
    target.tvJetTravelOrderDetailUserName = finder.findRequiredViewAsType(source, R.id.tv_jet_travel_order_detail_user_name, "field 'tvJetTravelOrderDetailUserName'", TextView.class);
    target.tvJetTravelOrderDetailUserPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_jet_travel_order_detail_user_phone_num, "field 'tvJetTravelOrderDetailUserPhoneNum'", TextView.class);
    target.tvJetTravelOrderDetailUserEmail = finder.findRequiredViewAsType(source, R.id.tv_jet_travel_order_detail_user_email, "field 'tvJetTravelOrderDetailUserEmail'", TextView.class);
    target.tvJetTravelOrderDetailRemark = finder.findRequiredViewAsType(source, R.id.tv_jet_travel_order_detail_remark, "field 'tvJetTravelOrderDetailRemark'", TextView.class);
    target.mImgRefund = finder.findRequiredViewAsType(source, R.id.img_refund, "field 'mImgRefund'", ImageView.class);
    target.mTvRefundTit = finder.findRequiredViewAsType(source, R.id.tv_refund_tit, "field 'mTvRefundTit'", TextView.class);
    target.mTvRefundHint = finder.findRequiredViewAsType(source, R.id.tv_refund_hint, "field 'mTvRefundHint'", TextView.class);
    target.mCourseOrderTitleView = finder.findRequiredViewAsType(source, R.id.course_order_title_view, "field 'mCourseOrderTitleView'", TextView.class);
    target.mImgTravel = finder.findRequiredViewAsType(source, R.id.img_travel, "field 'mImgTravel'", ImageView.class);
    target.mTvJetTravelOrderNo = finder.findRequiredViewAsType(source, R.id.tv_jet_travel_order_no, "field 'mTvJetTravelOrderNo'", TextView.class);
    target.mTvJetTravelOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_jet_travel_order_price, "field 'mTvJetTravelOrderPrice'", TextView.class);
    target.mLyTravelDetail = finder.findRequiredViewAsType(source, R.id.ly_travel_detail, "field 'mLyTravelDetail'", LinearLayout.class);
    target.mTvFerryFlightOrderTotalTypePriceTitle = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_total_type_price_title, "field 'mTvFerryFlightOrderTotalTypePriceTitle'", TextView.class);
    target.mLlFerryFlightOrderTotalPriceLayout = finder.findRequiredViewAsType(source, R.id.ll_ferry_flight_order_total_price_layout, "field 'mLlFerryFlightOrderTotalPriceLayout'", LinearLayout.class);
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
    target.ivOrderDetailLine2 = finder.findRequiredViewAsType(source, R.id.iv_order_detail_line2, "field 'ivOrderDetailLine2'", ImageView.class);
    target.tvOrderDetailConfirm = finder.findRequiredViewAsType(source, R.id.tv_order_detail_confirm, "field 'tvOrderDetailConfirm'", TextView.class);
    target.ivOrderDetailConfirm = finder.findRequiredViewAsType(source, R.id.iv_detail_order_confirm, "field 'ivOrderDetailConfirm'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_order_confirmed_cancel, "field 'tvOrderConfirmedCancel' and method 'onViewClicked'");
    target.tvOrderConfirmedCancel = finder.castView(view, R.id.tv_order_confirmed_cancel, "field 'tvOrderConfirmedCancel'", TextView.class);
    tvOrderConfirmedCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in this fixed order; if one throws, the fields and listeners set by earlier
    // lines stay in place, since the constructor does not undo them.
    target.tvStypeHint = finder.findRequiredViewAsType(source, R.id.tv_stype_hint, "field 'tvStypeHint'", TextView.class);
    target.lyBottom = finder.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
    // These five are kept as plain View with no cast, so any widget type may sit at these ids;
    // only their presence is required.
    target.viewCancelled = finder.findRequiredView(source, R.id.view_cancelled, "field 'viewCancelled'");
    target.viewClosed = finder.findRequiredView(source, R.id.view_closed, "field 'viewClosed'");
    target.viewPaymentInProcess = finder.findRequiredView(source, R.id.view_payment_in_process, "field 'viewPaymentInProcess'");
    target.viewPaymentFailed = finder.findRequiredView(source, R.id.view_payment_failed, "field 'viewPaymentFailed'");
    target.viewRefund = finder.findRequiredView(source, R.id.view_refund, "field 'viewRefund'");
    target.mTvRefundReason = finder.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_order_see_comment, "field 'mTvOrderSeeComment' and method 'onViewClicked'");
    target.mTvOrderSeeComment = finder.castView(view, R.id.tv_order_see_comment, "field 'mTvOrderSeeComment'", TextView.class);
    mTvOrderSeeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_request_refund_out_ticket, "field 'mTvOrderRequestRefundOutTicket' and method 'onViewClicked'");
    target.mTvOrderRequestRefundOutTicket = finder.castView(view, R.id.tv_order_request_refund_out_ticket, "field 'mTvOrderRequestRefundOutTicket'", TextView.class);
    mTvOrderRequestRefundOutTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mSvContent must be a MyScrollView from this program's widget package; a plain ScrollView at
    // this id would fail the class check.
    target.mSvContent = finder.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", MyScrollView.class);
    // mNoNetWork is stored untyped, so the same object serves as field, private reference and
    // click source with no cast.
    view = finder.findRequiredView(source, R.id.no_network, "field 'mNoNetWork' and method 'onViewClicked'");
    target.mNoNetWork = view;
    mNoNetWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quoted text mentions only the method because no activity field receives this view.
    view = finder.findRequiredView(source, R.id.ly_order_detail, "method 'onViewClicked'");
    lyOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local keeps the check and the field writes on one value; a second call
    // finds it null and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every activity field set by the constructor is nulled here, so the activity keeps no view
    // references once unbound; lyOrderDetailView has no such field and appears only in the
    // listener pass below.
    target.ivTitleBarBlueBack = null;
    target.tvTitleBarBlueName = null;
    target.ivTitleBarBlueMore = null;
    target.tvSave = null;
    target.tvJetTravelOrderDetailName = null;
    target.tvJetTravelOrderTotalTypePriceTop = null;
    target.tvJetTravelOrderPassengers = null;
    target.tvJetTravelOrderTotalTypePriceMiddle = null;
    target.tvJetTravelOrderDetailUserName = null;
    target.tvJetTravelOrderDetailUserPhoneNum = null;
    target.tvJetTravelOrderDetailUserEmail = null;
    target.tvJetTravelOrderDetailRemark = null;
    target.mImgRefund = null;
    target.mTvRefundTit = null;
    target.mTvRefundHint = null;
    target.mCourseOrderTitleView = null;
    target.mImgTravel = null;
    target.mTvJetTravelOrderNo = null;
    target.mTvJetTravelOrderPrice = null;
    target.mLyTravelDetail = null;
    target.mTvFerryFlightOrderTotalTypePriceTitle = null;
    target.mLlFerryFlightOrderTotalPriceLayout = null;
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
    target.mTvOrderSeeComment = null;
    target.mTvOrderRequestRefundOutTicket = null;
    target.mSvContent = null;
    target.mNoNetWork = null;

    // Each listener is removed before its reference is dropped, because the listener captures the
    // activity and would otherwise keep it reachable from that view.
    ivTitleBarBlueBackView.setOnClickListener(null);
    ivTitleBarBlueBackView = null;
    ivTitleBarBlueMoreView.setOnClickListener(null);
    ivTitleBarBlueMoreView = null;
    tvOrderConfirmedCancelView.setOnClickListener(null);
    tvOrderConfirmedCancelView = null;
    mTvOrderSeeCommentView.setOnClickListener(null);
    mTvOrderSeeCommentView = null;
    mTvOrderRequestRefundOutTicketView.setOnClickListener(null);
    mTvOrderRequestRefundOutTicketView = null;
    mNoNetWorkView.setOnClickListener(null);
    mNoNetWorkView = null;
    lyOrderDetailView.setOnClickListener(null);
    lyOrderDetailView = null;

    // Clearing target last marks the binding as spent; from then on the null check above rejects
    // further calls.
    this.target = null;
  }
}
