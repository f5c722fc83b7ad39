/*
 * Wires a FlyTaxiOrderDetailActivity to the views of its layout. The constructor looks up each
 * view by resource id under source, casts it to the type of the matching field and stores it in
 * the activity. It also gives eight of those views a click listener that forwards to
 * target.onViewClicked. Those eight views are kept in this object's own fields so that unbind can
 * detach their listeners. unbind clears every field it set on the activity, removes the listeners
 * and drops the target, and it may be called only once per binding.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ch.ielse.view.SwitchView;

import net.norlador.air.R;
import net.norlador.air.widget.tablayout.MyScrollView;
import net.norlador.air.widget.tablayout.NoScrollListView;

/**
 * The type parameter lets one binding serve subclasses of the activity. target holds the bound
 * instance until unbind sets it to null, which is how a repeated unbind is detected.
 */
public class FlyTaxiOrderDetailActivity_ViewBinding<T extends FlyTaxiOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These View fields hold only the clickable views, the ones whose listener must be removed in
   * unbind. Views bound without a listener are not kept here.
   */
  private View ivTitleBarBlueBackView;

  private View ivTitleBarBlueMoreView;

  private View tvOrderConfirmedCancelView;

  private View tvOrderSeeCommentView;

  private View tvOrderRequestRefundOutTicketView;

  private View tvOrderGotoPayView;

  private View noNetworkView;

  private View tvDetailView;

  /**
   * Runs the lookups in a fixed order. A required lookup that finds no view with the id under
   * source throws an exception whose text includes the description string, so any id missing from
   * the layout leaves the activity only partly bound.
   */
  public FlyTaxiOrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the click method because this view serves both.
    // castView then checks that the view is an ImageView, and a mismatch raises an error that
    // names the field.
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "field 'mIvTitleBarBlueBack' and method 'onViewClicked'");
    target.mIvTitleBarBlueBack = finder.castView(view, R.id.iv_title_bar_blue_back, "field 'mIvTitleBarBlueBack'", ImageView.class);
    ivTitleBarBlueBackView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // double tap does not call onViewClicked twice. Every handler passes the clicked view so that
    // onViewClicked can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call for views that need no
    // listener, so no local field is kept for them.
    target.mTvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'mTvTitleBarBlueName'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "field 'mIvTitleBarBlueMore' and method 'onViewClicked'");
    target.mIvTitleBarBlueMore = finder.castView(view, R.id.iv_title_bar_blue_more, "field 'mIvTitleBarBlueMore'", ImageView.class);
    ivTitleBarBlueMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvSave is bound here but gets no listener, unlike the order-action views around it.
    target.mTvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    // Four order-action views follow. Each one is bound, remembered for unbind and routed to the
    // shared onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_order_confirmed_cancel, "field 'mTvOrderConfirmedCancel' and method 'onViewClicked'");
    target.mTvOrderConfirmedCancel = finder.castView(view, R.id.tv_order_confirmed_cancel, "field 'mTvOrderConfirmedCancel'", TextView.class);
    tvOrderConfirmedCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_see_comment, "field 'mTvOrderSeeComment' and method 'onViewClicked'");
    target.mTvOrderSeeComment = finder.castView(view, R.id.tv_order_see_comment, "field 'mTvOrderSeeComment'", TextView.class);
    tvOrderSeeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_request_refund_out_ticket, "field 'mTvOrderRequestRefundOutTicket' and method 'onViewClicked'");
    target.mTvOrderRequestRefundOutTicket = finder.castView(view, R.id.tv_order_request_refund_out_ticket, "field 'mTvOrderRequestRefundOutTicket'", TextView.class);
    tvOrderRequestRefundOutTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_goto_pay, "field 'mTvOrderGotoPay' and method 'onViewClicked'");
    target.mTvOrderGotoPay = finder.castView(view, R.id.tv_order_goto_pay, "field 'mTvOrderGotoPay'", TextView.class);
    tvOrderGotoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLyBottom = finder.findRequiredViewAsType(source, R.id.ly_bottom, "field 'mLyBottom'", LinearLayout.class);
    // From here to the remark field, every view is bound by type only and gets no listener.
    target.mIvOrderDetailOrderSubmit = finder.findRequiredViewAsType(source, R.id.iv_order_detail_order_submit, "field 'mIvOrderDetailOrderSubmit'", ImageView.class);
    target.mIvOrderDetailLine1 = finder.findRequiredViewAsType(source, R.id.iv_order_detail_line1, "field 'mIvOrderDetailLine1'", ImageView.class);
    target.mIvOrderDetailPaid = finder.findRequiredViewAsType(source, R.id.iv_order_detail_paid, "field 'mIvOrderDetailPaid'", ImageView.class);
    target.mIvOrderDetailLine4 = finder.findRequiredViewAsType(source, R.id.iv_order_detail_line4, "field 'mIvOrderDetailLine4'", ImageView.class);
    target.mIvOrderDetailFinished = finder.findRequiredViewAsType(source, R.id.iv_order_detail_finished, "field 'mIvOrderDetailFinished'", ImageView.class);
    target.mTvOrderDetailOrderSubmit = finder.findRequiredViewAsType(source, R.id.tv_order_detail_order_submit, "field 'mTvOrderDetailOrderSubmit'", TextView.class);
    target.mTvOrderDetailPaid = finder.findRequiredViewAsType(source, R.id.tv_order_detail_paid, "field 'mTvOrderDetailPaid'", TextView.class);
    target.mTvOrderDetailFinished = finder.findRequiredViewAsType(source, R.id.tv_order_detail_finished, "field 'mTvOrderDetailFinished'", TextView.class);
    target.mTvStypeHint = finder.findRequiredViewAsType(source, R.id.tv_stype_hint, "field 'mTvStypeHint'", TextView.class);
    target.mLlOrderDetailTopLayout = finder.findRequiredViewAsType(source, R.id.ll_order_detail_top_layout, "field 'mLlOrderDetailTopLayout'", LinearLayout.class);
    // mSvContent and the two list fields use the app's MyScrollView and NoScrollListView. The
    // layout must place those classes, or subclasses of them, at these ids, or the cast fails.
    target.mSvContent = finder.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", MyScrollView.class);
    target.mTvDepartureTime = finder.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'mTvDepartureTime'", TextView.class);
    target.mLvOrderDetailAirCompany = finder.findRequiredViewAsType(source, R.id.lv_order_detail_air_company, "field 'mLvOrderDetailAirCompany'", NoScrollListView.class);
    target.mTvOrderDetailPrice = finder.findRequiredViewAsType(source, R.id.tv_order_detail_price, "field 'mTvOrderDetailPrice'", TextView.class);
    target.mTextView = finder.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mTvOrderDetailUserName = finder.findRequiredViewAsType(source, R.id.tv_order_detail_user_name, "field 'mTvOrderDetailUserName'", TextView.class);
    target.mTvOrderDetailUserPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_order_detail_user_phone_num, "field 'mTvOrderDetailUserPhoneNum'", TextView.class);
    target.mTvOrderDetailUserEmail = finder.findRequiredViewAsType(source, R.id.tv_order_detail_user_email, "field 'mTvOrderDetailUserEmail'", TextView.class);
    target.mLvOrderDetailPassengersList = finder.findRequiredViewAsType(source, R.id.lv_order_detail_passengers_list, "field 'mLvOrderDetailPassengersList'", NoScrollListView.class);
    target.mTvOrderDetailRemark = finder.findRequiredViewAsType(source, R.id.tv_order_detail_remark, "field 'mTvOrderDetailRemark'", TextView.class);
    // The no-network view is stored as a plain View with no cast, so any view type at this id is
    // accepted. It is still clickable and routed to onViewClicked.
    view = finder.findRequiredView(source, R.id.no_network, "field 'mNoNetWork' and method 'onViewClicked'");
    target.mNoNetWork = view;
    noNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five state containers are also bound as plain View and only need to exist under
    // source.
    target.viewCancelled = finder.findRequiredView(source, R.id.view_cancelled, "field 'viewCancelled'");
    target.viewClosed = finder.findRequiredView(source, R.id.view_closed, "field 'viewClosed'");
    target.viewPaymentInProcess = finder.findRequiredView(source, R.id.view_payment_in_process, "field 'viewPaymentInProcess'");
    target.viewPaymentFailed = finder.findRequiredView(source, R.id.view_payment_failed, "field 'viewPaymentFailed'");
    target.viewRefund = finder.findRequiredView(source, R.id.view_refund, "field 'viewRefund'");
    target.mTvRefundReason = finder.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
    target.mImgRefund = finder.findRequiredViewAsType(source, R.id.img_refund, "field 'mImgRefund'", ImageView.class);
    target.mTvRefundTit = finder.findRequiredViewAsType(source, R.id.tv_refund_tit, "field 'mTvRefundTit'", TextView.class);
    target.mTvRefundHint = finder.findRequiredViewAsType(source, R.id.tv_refund_hint, "field 'mTvRefundHint'", TextView.class);
    // This is the last of the eight clickable views, and it follows the same find, cast, remember
    // and listen sequence.
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDeatil' and method 'onViewClicked'");
    target.mTvDeatil = finder.castView(view, R.id.tv_detail, "field 'mTvDeatil'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDeparture = finder.findRequiredViewAsType(source, R.id.tv_departure, "field 'mTvDeparture'", TextView.class);
    target.mTvArrival = finder.findRequiredViewAsType(source, R.id.tv_arrival, "field 'mTvArrival'", TextView.class);
    target.mLySelectedFly = finder.findRequiredViewAsType(source, R.id.ly_selected_fly, "field 'mLySelectedFly'", LinearLayout.class);
    target.mTvOrderPonintToMoney = finder.findRequiredViewAsType(source, R.id.tv_order_point_to_money, "field 'mTvOrderPonintToMoney'", TextView.class);
    // switchView is a SwitchView from the ch.ielse.view library, so that class or a subclass must
    // sit at this id.
    target.switchView = finder.findRequiredViewAsType(source, R.id.sv_order_detail_point_to_money, "field 'switchView'", SwitchView.class);
    target.mTvPassengerNum = finder.findRequiredViewAsType(source, R.id.tv_passenger_num, "field 'mTvPassengerNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the guard and the clearing work on one reference. A second call finds
    // this.target null and throws IllegalStateException before touching any field.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields releases its hold on the views. Activity code that reads these
    // fields after unbind will see null.
    target.mIvTitleBarBlueBack = null;
    target.mTvTitleBarBlueName = null;
    target.mIvTitleBarBlueMore = null;
    target.mTvSave = null;
    target.mTvOrderConfirmedCancel = null;
    target.mTvOrderSeeComment = null;
    target.mTvOrderRequestRefundOutTicket = null;
    target.mTvOrderGotoPay = null;
    target.mLyBottom = null;
    target.mIvOrderDetailOrderSubmit = null;
    target.mIvOrderDetailLine1 = null;
    target.mIvOrderDetailPaid = null;
    target.mIvOrderDetailLine4 = null;
    target.mIvOrderDetailFinished = null;
    target.mTvOrderDetailOrderSubmit = null;
    target.mTvOrderDetailPaid = null;
    target.mTvOrderDetailFinished = null;
    target.mTvStypeHint = null;
    target.mLlOrderDetailTopLayout = null;
    target.mSvContent = null;
    target.mTvDepartureTime = null;
    target.mLvOrderDetailAirCompany = null;
    target.mTvOrderDetailPrice = null;
    target.mTextView = null;
    target.mTvOrderDetailUserName = null;
    target.mTvOrderDetailUserPhoneNum = null;
    target.mTvOrderDetailUserEmail = null;
    target.mLvOrderDetailPassengersList = null;
    target.mTvOrderDetailRemark = null;
    target.mNoNetWork = null;
    target.viewCancelled = null;
    target.viewClosed = null;
    target.viewPaymentInProcess = null;
    target.viewPaymentFailed = null;
    target.viewRefund = null;
    target.mTvRefundReason = null;
    target.mImgRefund = null;
    target.mTvRefundTit = null;
    target.mTvRefundHint = null;
    target.mTvDeatil = null;
    target.mTvDeparture = null;
    target.mTvArrival = null;
    target.mLySelectedFly = null;
    target.mTvOrderPonintToMoney = null;
    target.switchView = null;
    target.mTvPassengerNum = null;

    // The anonymous listeners capture target, so they are removed through the fields saved in the
    // constructor, which breaks the link from each view back to the activity. This step relies on
    // the constructor having finished and set all eight fields.
    ivTitleBarBlueBackView.setOnClickListener(null);
    ivTitleBarBlueBackView = null;
    ivTitleBarBlueMoreView.setOnClickListener(null);
    ivTitleBarBlueMoreView = null;
    tvOrderConfirmedCancelView.setOnClickListener(null);
    tvOrderConfirmedCancelView = null;
    tvOrderSeeCommentView.setOnClickListener(null);
    tvOrderSeeCommentView = null;
    tvOrderRequestRefundOutTicketView.setOnClickListener(null);
    tvOrderRequestRefundOutTicketView = null;
    tvOrderGotoPayView.setOnClickListener(null);
    tvOrderGotoPayView = null;
    noNetworkView.setOnClickListener(null);
    noNetworkView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;

    // The target is cleared last so that the guard at the top rejects any later call.
    this.target = null;
  }
}
