/*
 * Connects FleetOrderDetailActivity to its layout with Butter Knife. The constructor looks up each
 * view by resource ID on source through the Finder and stores it in a field of target. For seven
 * clickable views it also attaches a debouncing listener that forwards the tap to
 * target.onViewClicked, and it keeps those seven views in private fields here. That lets unbind
 * detach their listeners after target's fields have been cleared. The constructor runs once before
 * unbind, and unbind may run only once, because a second call throws once target is null.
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
import net.norlador.air.widget.tablayout.NoScrollListView;

public class FleetOrderDetailActivity_ViewBinding<T extends FleetOrderDetailActivity> implements Unbinder {
  /**
   * Bound activity. It is set by the constructor and cleared at the end of unbind, so null here
   * marks bindings that are already released.
   */
  protected T target;

  /**
   * Each of these private View fields exists so that unbind can call setOnClickListener(null) on
   * that view. Target's own field for the same view is nulled first, so it cannot be used for
   * this.
   */
  private View ivTitleBarBlueBackView;

  private View ivTitleBarBlueMoreView;

  private View tvFleetMakePriceNowView;

  private View tvOrderConfirmedCancelView;

  private View tvOrderRequestRefundOutTicketView;

  private View tvOrderSeeCommentView;

  private View noNetworkView;

  /**
   * Every lookup is required. A missing ID, or a view of another class, makes the Finder throw
   * IllegalStateException, and the quoted description naming the field and method goes into that
   * message. Binding then stops part way, and fields assigned before that point stay set.
   */
  public FleetOrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A clickable view is fetched as a plain View first and cast afterwards. The uncast reference
    // is the one that gets the listener and is saved for unbind.
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack' and method 'onViewClicked'");
    target.ivTitleBarBlueBack = finder.castView(view, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack'", ImageView.class);
    ivTitleBarBlueBackView = view;
    // DebouncingOnClickListener drops a click that arrives before a posted re-enable from the
    // previous click has run, so a fast double tap does not reach onViewClicked twice. Passing p0
    // lets the single handler receive which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.tvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore' and method 'onViewClicked'");
    target.ivTitleBarBlueMore = finder.castView(view, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore'", ImageView.class);
    ivTitleBarBlueMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both list fields are NoScrollListView, the project's own widget, so the layout must declare
    // that class at these IDs or the cast throws.
    target.lvFleetOrderDetailFlyWay = finder.findRequiredViewAsType(source, R.id.lv_fleet_order_detail_fly_way, "field 'lvFleetOrderDetailFlyWay'", NoScrollListView.class);
    target.tvFleetOrderDetailPassengerCount = finder.findRequiredViewAsType(source, R.id.tv_fleet_order_detail_passenger_count, "field 'tvFleetOrderDetailPassengerCount'", TextView.class);
    target.tvFleetOrderDetailAirCompanyNum = finder.findRequiredViewAsType(source, R.id.tv_fleet_order_detail_air_company_num, "field 'tvFleetOrderDetailAirCompanyNum'", TextView.class);
    target.lvFleetOrderDetailAirCompany = finder.findRequiredViewAsType(source, R.id.lv_fleet_order_detail_air_company, "field 'lvFleetOrderDetailAirCompany'", NoScrollListView.class);
    target.tvFleetOrderDetailUserName = finder.findRequiredViewAsType(source, R.id.tv_fleet_order_detail_user_name, "field 'tvFleetOrderDetailUserName'", TextView.class);
    target.tvFleetOrderDetailUserPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_fleet_order_detail_user_phone_num, "field 'tvFleetOrderDetailUserPhoneNum'", TextView.class);
    target.tvFleetOrderDetailUserEmail = finder.findRequiredViewAsType(source, R.id.tv_fleet_order_detail_user_email, "field 'tvFleetOrderDetailUserEmail'", TextView.class);
    target.tvFleetOrderDetailRemark = finder.findRequiredViewAsType(source, R.id.tv_fleet_order_detail_remark, "field 'tvFleetOrderDetailRemark'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_fleet_make_price_now, "field 'tvFleetMakePriceNow' and method 'onViewClicked'");
    target.tvFleetMakePriceNow = finder.castView(view, R.id.tv_fleet_make_price_now, "field 'tvFleetMakePriceNow'", TextView.class);
    tvFleetMakePriceNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status icons, connector lines and labels below are bound one by one. Their IDs must
    // exist in the layout even when hidden, since every lookup is required.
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
    // This field is bound from R.id.iv_detail_order_confirm, whose word order differs from the
    // field name. A layout rename has to match this ID.
    target.ivOrderDetailConfirm = finder.findRequiredViewAsType(source, R.id.iv_detail_order_confirm, "field 'ivOrderDetailConfirm'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_order_confirmed_cancel, "field 'tvOrderConfirmedCancel' and method 'onViewClicked'");
    target.tvOrderConfirmedCancel = finder.castView(view, R.id.tv_order_confirmed_cancel, "field 'tvOrderConfirmedCancel'", TextView.class);
    tvOrderConfirmedCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void doClick(View p0) {
        // Unlike the other listeners, this one calls the no-argument onViewClicked overload, so
        // the tapped view is not passed on. The activity has to keep both overloads.
        target.onViewClicked();
      }
    });
    target.tvStypeHint = finder.findRequiredViewAsType(source, R.id.tv_stype_hint, "field 'tvStypeHint'", TextView.class);
    target.lyBottom = finder.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
    // These panels use findRequiredView without a type. Any View at the ID is accepted, and no
    // cast can fail.
    target.viewCancelled = finder.findRequiredView(source, R.id.view_cancelled, "field 'viewCancelled'");
    target.viewClosed = finder.findRequiredView(source, R.id.view_closed, "field 'viewClosed'");
    target.viewPaymentInProcess = finder.findRequiredView(source, R.id.view_payment_in_process, "field 'viewPaymentInProcess'");
    target.viewPaymentFailed = finder.findRequiredView(source, R.id.view_payment_failed, "field 'viewPaymentFailed'");
    target.viewRefund = finder.findRequiredView(source, R.id.view_refund, "field 'viewRefund'");
    target.mTvRefundReason = finder.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
    target.mImgRefund = finder.findRequiredViewAsType(source, R.id.img_refund, "field 'mImgRefund'", ImageView.class);
    target.mTvRefundTit = finder.findRequiredViewAsType(source, R.id.tv_refund_tit, "field 'mTvRefundTit'", TextView.class);
    target.mTvRefundHint = finder.findRequiredViewAsType(source, R.id.tv_refund_hint, "field 'mTvRefundHint'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_order_request_refund_out_ticket, "field 'mTvOrderRequestRefundOutTicket' and method 'onViewClicked'");
    target.mTvOrderRequestRefundOutTicket = finder.castView(view, R.id.tv_order_request_refund_out_ticket, "field 'mTvOrderRequestRefundOutTicket'", TextView.class);
    tvOrderRequestRefundOutTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_see_comment, "field 'mTvOrderSeeComment' and method 'onViewClicked'");
    target.mTvOrderSeeComment = finder.castView(view, R.id.tv_order_see_comment, "field 'mTvOrderSeeComment'", TextView.class);
    tvOrderSeeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // MyScrollView is a project widget, so the layout must use that class at R.id.sv_content for
    // the cast to succeed.
    target.mSvContent = finder.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", MyScrollView.class);
    // mNoNetWork is typed as View, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.no_network, "field 'mNoNetWork' and method 'onViewClicked'");
    target.mNoNetWork = view;
    noNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings in three steps: null each view field on target, detach the seven stored
   * listeners, then clear target.
   */
  @Override
  public void unbind() {
    // Copied into a local so the guard and the clearing share one reference, while this.target is
    // reset only at the end.
    T target = this.target;
    // A repeat call arrives here with target null and fails fast, instead of dereferencing the
    // already-nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these stops the activity from holding its views after unbind. Any later read of
    // these fields in the activity gets null.
    target.ivTitleBarBlueBack = null;
    target.tvTitleBarBlueName = null;
    target.ivTitleBarBlueMore = null;
    target.lvFleetOrderDetailFlyWay = null;
    target.tvFleetOrderDetailPassengerCount = null;
    target.tvFleetOrderDetailAirCompanyNum = null;
    target.lvFleetOrderDetailAirCompany = null;
    target.tvFleetOrderDetailUserName = null;
    target.tvFleetOrderDetailUserPhoneNum = null;
    target.tvFleetOrderDetailUserEmail = null;
    target.tvFleetOrderDetailRemark = null;
    target.tvFleetMakePriceNow = null;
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
    target.mImgRefund = null;
    target.mTvRefundTit = null;
    target.mTvRefundHint = null;
    target.mTvOrderRequestRefundOutTicket = null;
    target.mTvOrderSeeComment = null;
    target.mSvContent = null;
    target.mNoNetWork = null;

    // Each listener captures target. Removing it stops the view from keeping the activity
    // reachable and from forwarding clicks after unbind.
    ivTitleBarBlueBackView.setOnClickListener(null);
    ivTitleBarBlueBackView = null;
    ivTitleBarBlueMoreView.setOnClickListener(null);
    ivTitleBarBlueMoreView = null;
    tvFleetMakePriceNowView.setOnClickListener(null);
    tvFleetMakePriceNowView = null;
    tvOrderConfirmedCancelView.setOnClickListener(null);
    tvOrderConfirmedCancelView = null;
    tvOrderRequestRefundOutTicketView.setOnClickListener(null);
    tvOrderRequestRefundOutTicketView = null;
    tvOrderSeeCommentView.setOnClickListener(null);
    tvOrderSeeCommentView = null;
    noNetworkView.setOnClickListener(null);
    noNetworkView = null;

    // Cleared last, so any further call is caught by the guard.
    this.target = null;
  }
}
