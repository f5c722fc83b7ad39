/*
 * Shows one jet-travel order and lets the buyer cancel it, request a refund or leave a comment.
 * jumpTo writes the order id and flags into the intent, and initView reads them and asks
 * OrderDetailPresenter to load the order. The presenter answers through getOrderDetailSuccess,
 * which passes "jettravel" orders to parseJetTravelType; that method and initStatus fill the
 * fields and switch views by status. Cancel, refund and comment go through an alert or dialog to a
 * presenter, and each success posts a refresh event on the default EventBus and leaves through
 * goToBack. The fields orderID, jetTravelOrder and isCommented carry state from loading to the
 * click handlers, and isBackToHome decides where leaving goes.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.BaseBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.RefundBean;
import net.norlador.air.presenter.OrderDetailPresenter;
import net.norlador.air.presenter.SubmitCommentContract;
import net.norlador.air.presenter.SubmitCommentPresenter;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.IOrderDetailView;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.OrderCommentDialog;
import net.norlador.air.widget.OrderRefundDialog;
import net.norlador.air.widget.alertview.AlertView;
import net.norlador.air.widget.tablayout.MyScrollView;

import org.simple.eventbus.EventBus;

/**
 * The activity is the view for two presenters at once: OrderDetailPresenter reports load, cancel
 * and refund results here, and SubmitCommentPresenter reports comment results here.
 */
public class JetTravelOrderDetailActivity extends PresenterActivity<OrderDetailPresenter> implements IOrderDetailView, SubmitCommentContract.View {
    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;
    @BindView(R.id.tv_jet_travel_order_detail_name)
    TextView tvJetTravelOrderDetailName;
    @BindView(R.id.ly_travel_detail)
    LinearLayout mLyTravelDetail;
    @BindView(R.id.tv_jet_travel_order_price)
    TextView mTvJetTravelOrderPrice;
    @BindView(R.id.tv_refund_hint)
    TextView mTvRefundHint;
    @BindView(R.id.tv_jet_travel_order_passengers)
    TextView tvJetTravelOrderPassengers;
    @BindView(R.id.tv_jet_travel_order_detail_user_name)
    TextView tvJetTravelOrderDetailUserName;
    @BindView(R.id.tv_jet_travel_order_detail_user_phone_num)
    TextView tvJetTravelOrderDetailUserPhoneNum;
    @BindView(R.id.tv_jet_travel_order_detail_user_email)
    TextView tvJetTravelOrderDetailUserEmail;
    @BindView(R.id.tv_jet_travel_order_detail_remark)
    TextView tvJetTravelOrderDetailRemark;
    /**
     * Full-screen retry view. It is shown only when a network failure comes before any order has
     * loaded, and tapping it runs the same load that initView chose.
     */
    @BindView(R.id.no_network)
    View mNoNetWork;
    @BindView(R.id.iv_detail_order_confirm)
    ImageView ivOrderDetailConfirm;
    @BindView(R.id.iv_order_detail_paid)
    ImageView ivOrderDetailPaid;
    @BindView(R.id.iv_order_detail_finished)
    ImageView ivOrderDetailFinished;
    @BindView(R.id.tv_order_detail_confirm)
    TextView tvOrderDetailConfirm;
    @BindView(R.id.tv_order_detail_paid)
    TextView tvOrderDetailPaid;
    @BindView(R.id.tv_order_detail_finished)
    TextView tvOrderDetailFinished;

    @BindView(R.id.course_order_title_view)
    TextView mCourseOrderTitleView;
    @BindView(R.id.tv_jet_travel_order_no)
    TextView mTvJetTravelOrderNo;
    @BindView(R.id.tv_stype_hint)
    TextView tvStypeHint;

    @BindView(R.id.ll_order_detail_top_layout)
    LinearLayout llOrderDetailTopLayout;
    @BindView(R.id.ly_bottom)
    LinearLayout lyBottom;

    @BindView(R.id.tv_order_confirmed_cancel)
    TextView tvOrderConfirmedCancel;
    @BindView(R.id.tv_order_see_comment)
    TextView mTvOrderSeeComment;

    @BindView(R.id.iv_order_detail_order_submit)
    ImageView ivOrderDetailOrderSubmit;
    @BindView(R.id.iv_order_detail_sign_contract)
    ImageView ivOrderDetailSignContract;
    @BindView(R.id.iv_order_detail_line1)
    ImageView ivOrderDetailLine1;
    @BindView(R.id.iv_order_detail_line2)
    ImageView ivOrderDetailLine2;
    @BindView(R.id.iv_order_detail_line3)
    ImageView ivOrderDetailLine3;
    @BindView(R.id.iv_order_detail_line4)
    ImageView ivOrderDetailLine4;
    @BindView(R.id.tv_order_detail_order_submit)
    TextView tvOrderDetailOrderSubmit;
    @BindView(R.id.tv_order_detail_sign_contract)
    TextView tvOrderDetailSignContract;

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.view_cancelled)
    View viewCancelled;
    @BindView(R.id.view_closed)
    View viewClosed;
    @BindView(R.id.view_payment_failed)
    View viewPaymentFailed;
    @BindView(R.id.view_payment_in_process)
    View viewPaymentInProcess;
    @BindView(R.id.sv_content)
    MyScrollView mSvContent;
    @BindView(R.id.img_travel)
    ImageView mImgTravel;
    @BindView(R.id.tv_ferry_flight_order_total_type_price_title)
    TextView mTvFerryFlightOrderTotalTypePriceTitle;
    @BindView(R.id.tv_jet_travel_order_total_type_price_top)
    TextView tvJetTravelOrderTotalTypePriceTop;
    @BindView(R.id.tv_jet_travel_order_total_type_price_middle)
    TextView tvJetTravelOrderTotalTypePriceMiddle;
    @BindView(R.id.ll_ferry_flight_order_total_price_layout)
    LinearLayout mLlFerryFlightOrderTotalPriceLayout;
    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    @BindView(R.id.tv_order_request_refund_out_ticket)
    TextView mTvOrderRequestRefundOutTicket;
    @BindView(R.id.img_refund)
    ImageView mImgRefund;
    @BindView(R.id.view_refund)
    View viewRefund;
    @BindView(R.id.tv_refund_tit)
    TextView mTvRefundTit;

    /**
     * Starts as the intent extra and is then overwritten with the loaded order's own id in
     * parseJetTravelType. Cancel, refund, comment and reload all send this value.
     */
    private String orderID;
    /**
     * Set only in the finished branch of initStatus. While it is true, tapping the comment button
     * does not open the dialog.
     */
    private boolean isCommented;
    /**
     * Becomes true after the first non-null order arrives and is never reset. From then on, a
     * network failure gives a toast instead of covering the content with the no-network view.
     */
    private boolean isVisible = false;
    /**
     * Null until parseJetTravelType runs, and the travel-detail tap depends on it.
     */
    private OrderBean.ContentBean jetTravelOrder;
    private OrderCommentDialog commentDialog;
    private OrderRefundDialog refundDialog;
    private SubmitCommentPresenter mSubmitCommentPresenter;
    private LoadingDialog mDialog;
    /**
     * When true, both the back key and goToBack open HomeActivity instead of finishing this
     * screen.
     */
    private boolean isBackToHome = false;
    /**
     * Chooses between the presenter's getOrders and getOrderDetailByID for the first load, the
     * retry tap and newIntent.
     */
    private boolean isUrl = false;

    /**
     * Writes no isUrl extra, so initView reads it as false and loads through getOrderDetailByID.
     */
    public static void jumpTo(Context context, String orderID, boolean isBackToHome) {
        final Intent intent = new Intent();
        intent.putExtra("orderID", orderID);
        intent.putExtra("isBackToHome", isBackToHome);
        intent.setClass(context, JetTravelOrderDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Does the same as the three-argument overload but also writes isUrl, which makes getOrders
     * the load call.
     */
    public static void jumpTo(Context context, String orderID, boolean isUrl, boolean isBackToHome) {
        final Intent intent = new Intent();
        intent.putExtra("orderID", orderID);
        intent.putExtra("isUrl", isUrl);
        intent.putExtra("isBackToHome", isBackToHome);
        intent.setClass(context, JetTravelOrderDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it. Binding must finish before initView writes to the title view.
        setContentView(R.layout.activity_jet_travel_order_detail);
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleBarBlueName.setText("订单详情");
        // Created before any load starts, because showLoading and the result callbacks use this
        // dialog.
        mDialog = new LoadingDialog(this);
        orderID = getIntent().getStringExtra("orderID");
        isBackToHome = getIntent().getBooleanExtra("isBackToHome", false);
        isUrl = getIntent().getBooleanExtra("isUrl", false);
        mSubmitCommentPresenter = new SubmitCommentPresenter(JetTravelOrderDetailActivity.this);
        // Both dialogs are built before the load, so the click handlers never meet a null dialog.
        initOrderCommentDialog();
        initOrderRefundDialog();
        // Example: jumpTo(ctx, id, true, false) sets isUrl, so the order is fetched with
        // getOrders(id). The three-argument jumpTo leaves it false, so getOrderDetailByID(id) is
        // used.
        if (isUrl) {
            getPresenter().getOrders(orderID);
        } else {
            getPresenter().getOrderDetailByID(orderID);
        }
    }

    /**
     * Builds the refund dialog once. Its confirm callback wraps the entered text in a RefundBean
     * and asks the presenter to refund orderID. The dialog is not dismissed there; on success,
     * refundOrderByIDSuccess leaves the screen.
     */
    private void initOrderRefundDialog() {
        refundDialog = new OrderRefundDialog(this);
        refundDialog.setOnClickListener(new OrderRefundDialog.OnClickListener() {
            @Override
            public void confirmClick(String commentStr) {
                // 申请退款
                RefundBean mRefundBean = new RefundBean(commentStr);
                getPresenter().refundOrderByID(orderID, mRefundBean);
            }

            @Override
            public void cancelClick() {
                refundDialog.dismiss();
            }
        });
    }

    /**
     * Builds the comment dialog once. Confirming with empty text shows a toast and keeps the
     * dialog open. Otherwise the rating, orderID, text and the role "buyer" go to
     * SubmitCommentPresenter, whose success arrives in onCommentSuccess.
     */
    private void initOrderCommentDialog() {
        commentDialog = new OrderCommentDialog(this);
        commentDialog.setOnClickListener(new OrderCommentDialog.OnClickListener() {
            @Override
            public void confirmClick(String ratingSelected, String commentStr) {
                if (TextUtils.isEmpty(commentStr) || TextUtils.isEmpty(commentStr)) {
                    ToastUtils.showLong(JetTravelOrderDetailActivity.this, "请输入评论内容再提交吧");
                } else {
                    mSubmitCommentPresenter.submitComment(ratingSelected, orderID, commentStr, "buyer");
                    commentDialog.dismiss();
                }
            }

            @Override
            public void cancelClick() {
                commentDialog.dismiss();
            }
        });
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        // The activity is passed for both constructor arguments.
        return new OrderDetailPresenter(this, this);
    }

    @Override
    public void showLoading() {
        mDialog.show();
    }

    @Override
    public void hideLoading() {
        mDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        mApp.showError(this);
    }

    @Override
    public void onNoNetwork() {
        // Closes the loading dialog, then picks the feedback by isVisible: a screen that already
        // shows an order keeps its content and gets a toast, while a blank one shows the
        // no-network view.
        mDialog.dismiss();
        if (isVisible) {
            ToastUtils.showShort(this, getResources().getString(R.string.no_network));
        } else {
            mNoNetWork.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getOrderDetailSuccess(OrderBean.ContentBean order) {
        mDialog.dismiss();
        // A null order only produces a toast; the content stays hidden and isVisible stays false.
        if (order == null) {
            ToastUtils.showShort(this, "获取到的订单为空");
            return;
        } else {
            // Content and bottom bar are made visible before parsing, so initStatus can still hide
            // the bottom bar for the closed, cancelled, payment and refund states.
            isVisible = true;
            mSvContent.setVisibility(View.VISIBLE);
            lyBottom.setVisibility(View.VISIBLE);
            mNoNetWork.setVisibility(View.GONE);
        }
        // Only orders whose type is exactly "jettravel" are shown. Any other type leaves the views
        // unfilled apart from the visibility set above.
        if (order.getType().equals("jettravel")) {
            parseJetTravelType(order);
        } else {
            ToastUtils.showShort(this, "未知订单类型");
        }
    }

    @Override
    public void cancelOrderByIdSuccess(BaseBean baseBean) {
        // Posts an empty payload under the refresh-list tag, so that subscribers to that tag on
        // the default EventBus reload the order list, then leaves through goToBack.
        EventBus.getDefault().post("", "air_trans.REFRESH_ORDER_LIST");
        ToastUtils.showShort(this, "订单取消成功!");
        goToBack();
    }

    @Override
    public void refundOrderByIDSuccess(BaseBean baseBean) {
        // Sends the same refresh event and takes the same exit as cancellation, this time after a
        // refund request is accepted.
        EventBus.getDefault().post("", "air_trans.REFRESH_ORDER_LIST");
        ToastUtils.showShort(this, "退款申请提交成功!");
        goToBack();
    }

    /**
     * ButterKnife routes all seven listed view ids to this one handler.
     */
    @OnClick({R.id.tv_order_confirmed_cancel, R.id.tv_order_see_comment, R.id.tv_order_request_refund_out_ticket,
            R.id.ly_order_detail, R.id.no_network, R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_confirmed_cancel:
                orderCancel();
                break;
            case R.id.tv_order_see_comment:
                // Blocked once initStatus has marked the order as commented.
                if (!isCommented) {
                    commentDialog.resetRate();
                    commentDialog.show();
                }
                break;
            case R.id.tv_order_request_refund_out_ticket:
                // 申请退款
                refundDialog.resetRate();
                refundDialog.show();
                break;
            case R.id.ly_order_detail:
                // This reads jetTravelOrder, which is set only after a successful parse. A tap
                // before the order has loaded does nothing.
                if (jetTravelOrder == null) {
                    break;
                }
                Intent intent = new Intent(JetTravelOrderDetailActivity.this, TravelDetailActivity.class);
                intent.putExtra("travel_id", jetTravelOrder.getJetTravel().getId());
                startActivity(intent);
                break;
            case R.id.no_network:
                // The retry tap repeats the same load choice as initView.
                if (isUrl) {
                    getPresenter().getOrders(orderID);
                } else {
                    getPresenter().getOrderDetailByID(orderID);
                }
                break;
            case R.id.iv_title_bar_blue_back:
                goToBack();
                break;
            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Follows the same rule as goToBack: with isBackToHome set, the back key opens
        // HomeActivity instead of popping this screen.
        if (isBackToHome) {
            HomeActivity.jumpTo(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Fills the screen from a loaded order. It first stores the order for the travel-detail tap,
     * replaces orderID with the order's id and sets the status views. It then fills vendor, name,
     * order number, prices, image, quantity, contact and note.
     */
    private void parseJetTravelType(OrderBean.ContentBean JetTravelOrder) {
        this.jetTravelOrder = JetTravelOrder;
        orderID = JetTravelOrder.getId();
        // Status
        initStatus(JetTravelOrder);
        // Title
        mCourseOrderTitleView.setText(JetTravelOrder.getJetTravel().getVendor().getName());
        tvJetTravelOrderDetailName.setText(JetTravelOrder.getJetTravel().getName());
        mTvJetTravelOrderNo.setText("订单编号：" + JetTravelOrder.getOrderNo());
        // A price of zero or below shows the price_unknown string. Otherwise the currency unit
        // picks a format string resource, and the amount formatted by moneyAddPoints fills it.
        // Example: a price of 0 gives price_unknown, while any positive price goes through
        // unitSymbol and moneyAddPoints.
        if (JetTravelOrder.getJetTravel().getPrice() <= 0) {
            mTvJetTravelOrderPrice.setText(R.string.price_unknown);
        } else {
            mTvJetTravelOrderPrice.setText(getString(AppUtil.unitSymbol(JetTravelOrder.getJetTravel().getCurrencyUnit()),
                    AppUtil.moneyAddPoints(JetTravelOrder.getJetTravel().getPrice())));
        }
        // Glide shows the placeholder image until the travel image loads, then center-crops it
        // into the view.
        Glide.with(this).load(JetTravelOrder.getJetTravel().getImage())
                .placeholder(R.mipmap.travel_orderl_img)
                .centerCrop()
                .into(mImgTravel);

        // The top total row repeats the travel's unit price in the travel's currency, while the
        // middle row uses the order's own total and currency. Each row falls back to price_unknown
        // on its own, so one can show unknown while the other shows an amount.
        if (JetTravelOrder.getJetTravel().getPrice() <= 0) {
            tvJetTravelOrderTotalTypePriceTop.setText(R.string.price_unknown);
        } else {
            tvJetTravelOrderTotalTypePriceTop.setText(getString(AppUtil.unitSymbol(JetTravelOrder.getJetTravel().getCurrencyUnit()),
                    AppUtil.moneyAddPoints(JetTravelOrder.getJetTravel().getPrice())));
        }
        if (JetTravelOrder.getTotalPrice() <= 0) {
            tvJetTravelOrderTotalTypePriceMiddle.setText(R.string.price_unknown);
        } else {
            tvJetTravelOrderTotalTypePriceMiddle.setText(getString(AppUtil.unitSymbol(JetTravelOrder.getCurrencyUnit()),
                    AppUtil.moneyAddPoints(JetTravelOrder.getTotalPrice())));
        }

        tvJetTravelOrderPassengers.setText(String.valueOf(JetTravelOrder.getQuantity()));
        tvJetTravelOrderDetailUserName.setText(JetTravelOrder.getContact().getPerson());
        tvJetTravelOrderDetailUserPhoneNum.setText(JetTravelOrder.getContact().getMobile());
        tvJetTravelOrderDetailUserEmail.setText(JetTravelOrder.getContact().getEmail());
        // An empty note, or the literal text "null", shows the fixed placeholder text instead.
        if (!TextUtils.isEmpty(JetTravelOrder.getNote()) && !JetTravelOrder.getNote().equals("null")) {
            tvJetTravelOrderDetailRemark.setText(JetTravelOrder.getNote());
        } else {
            tvJetTravelOrderDetailRemark.setText("无");
        }
    }

    /**
     * Maps the status string to the progress bar and the action buttons. The five normal stages
     * build on each other: each selects every step icon, connecting line and red label of the
     * stages before it, plus its own. For example, "confirmed" selects submit, line1, confirm and
     * line2. Every other listed state hides both bars and shows a single status panel, and an
     * unlisted status hides both bars with no panel.
     */
    private void initStatus(OrderBean.ContentBean order) {
        if (order.getStatus().equals("created")) {
            //已提交
            llOrderDetailTopLayout.setVisibility(View.VISIBLE);
            ivOrderDetailLine1.setSelected(true);
            ivOrderDetailOrderSubmit.setSelected(true);
            tvOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
            tvStypeHint.setText(R.string.order_created_hint);
        } else if (order.getStatus().equals("confirmed")) {
            //已接单
            tvStypeHint.setText(R.string.order_confirmed_hint);
            llOrderDetailTopLayout.setVisibility(View.VISIBLE);
            ivOrderDetailLine1.setSelected(true);
            ivOrderDetailOrderSubmit.setSelected(true);
            tvOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
            ivOrderDetailConfirm.setSelected(true);
            ivOrderDetailLine2.setSelected(true);
            tvOrderDetailConfirm.setTextColor(getResources().getColor(R.color.light_red));
        } else if (order.getStatus().equals("contract_signed")) {
            //已签约
            tvStypeHint.setText(R.string.order_contract_signed_hint);
            llOrderDetailTopLayout.setVisibility(View.VISIBLE);
            ivOrderDetailLine1.setSelected(true);
            ivOrderDetailOrderSubmit.setSelected(true);
            tvOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
            ivOrderDetailConfirm.setSelected(true);
            ivOrderDetailLine2.setSelected(true);
            tvOrderDetailConfirm.setTextColor(getResources().getColor(R.color.light_red));
            ivOrderDetailLine3.setSelected(true);
            ivOrderDetailSignContract.setSelected(true);
            tvOrderDetailSignContract.setTextColor(getResources().getColor(R.color.light_red));
        } else if (order.getStatus().equals("paid")) {
            //已支付
            tvStypeHint.setText(R.string.order_paid_hint);
            llOrderDetailTopLayout.setVisibility(View.VISIBLE);
            lyBottom.setVisibility(View.VISIBLE);
            // Paid is the only stage that shows the refund button, and it hides the cancel button.
            mTvOrderRequestRefundOutTicket.setVisibility(View.VISIBLE);
            tvOrderConfirmedCancel.setVisibility(View.GONE);
            ivOrderDetailLine1.setSelected(true);
            ivOrderDetailOrderSubmit.setSelected(true);
            tvOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
            ivOrderDetailConfirm.setSelected(true);
            ivOrderDetailLine2.setSelected(true);
            tvOrderDetailConfirm.setTextColor(getResources().getColor(R.color.light_red));
            ivOrderDetailLine3.setSelected(true);
            ivOrderDetailSignContract.setSelected(true);
            tvOrderDetailSignContract.setTextColor(getResources().getColor(R.color.light_red));
            ivOrderDetailLine4.setSelected(true);
            ivOrderDetailPaid.setSelected(true);
            tvOrderDetailPaid.setTextColor(getResources().getColor(R.color.light_red));
        } else if (order.getStatus().equals("finished")) {
            //已服务
            tvStypeHint.setText(R.string.order_finished_hint);
            llOrderDetailTopLayout.setVisibility(View.VISIBLE);
            lyBottom.setVisibility(View.VISIBLE);
            // Finished shows the comment button and hides both the refund and the cancel buttons.
            mTvOrderSeeComment.setVisibility(View.VISIBLE);
            mTvOrderRequestRefundOutTicket.setVisibility(View.GONE);
            tvOrderConfirmedCancel.setVisibility(View.GONE);
            // An order that already has a comment gets the gray style and a fixed label, and
            // isCommented then stops onViewClicked from opening the dialog.
            if (order.isCommented()) {
                isCommented = true;
                mTvOrderSeeComment.setBackgroundResource(R.drawable.rect_tv_gray_selector_radius);
                mTvOrderSeeComment.setTextColor(ContextCompat.getColor(this, R.color.order_commented_cl));
                mTvOrderSeeComment.setText("已评论");
            } else {
                isCommented = false;
            }
            ivOrderDetailLine1.setSelected(true);
            ivOrderDetailOrderSubmit.setSelected(true);
            tvOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
            ivOrderDetailConfirm.setSelected(true);
            ivOrderDetailLine2.setSelected(true);
            tvOrderDetailConfirm.setTextColor(getResources().getColor(R.color.light_red));
            ivOrderDetailLine3.setSelected(true);
            ivOrderDetailSignContract.setSelected(true);
            tvOrderDetailSignContract.setTextColor(getResources().getColor(R.color.light_red));
            ivOrderDetailLine4.setSelected(true);
            ivOrderDetailPaid.setSelected(true);
            tvOrderDetailPaid.setTextColor(getResources().getColor(R.color.light_red));
            ivOrderDetailFinished.setSelected(true);
            tvOrderDetailFinished.setTextColor(getResources().getColor(R.color.light_red));

        } else if (order.getStatus().equals("closed")) {
            //已关闭
            viewClosed.setVisibility(View.VISIBLE);
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("cancelled")) {
            //已取消
            viewCancelled.setVisibility(View.VISIBLE);
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("payment_in_process")) {
            //支付处理中
            viewPaymentInProcess.setVisibility(View.VISIBLE);
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("payment_failed")) {
            viewPaymentFailed.setVisibility(View.VISIBLE);
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("refund_requested")) {
            //退款申请已提交
            viewRefund.setVisibility(View.VISIBLE);
            // The four refund states share viewRefund. refund_requested keeps the panel's default
            // icon, title and hint and only fills the reason, while the later states also replace
            // the icon, title and hint.
            mTvRefundReason.setText("退款原因：" + order.getRefundReason());
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("refunding")) {
            //退款处理中
            viewRefund.setVisibility(View.VISIBLE);
            mImgRefund.setImageResource(R.mipmap.tkz_icon);
            mTvRefundTit.setText("退款中");
            mTvRefundHint.setText("退款申请已通过审核，请耐心等待退款");
            mTvRefundReason.setText("退款原因：" + order.getRefundReason());
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("refund_failed")) {
            //退款失败
            viewRefund.setVisibility(View.VISIBLE);
            mImgRefund.setImageResource(R.mipmap.tksb_icon);
            mTvRefundTit.setText("退款失败");
            mTvRefundTit.setTextColor(ContextCompat.getColor(this, R.color.light_red));
            mTvRefundHint.setText("失败原因：" + order.getRefundFailureCause());
            mTvRefundReason.setText("退款原因：" + order.getRefundReason());
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("refunded")) {
            //退款成功
            viewRefund.setVisibility(View.VISIBLE);
            mImgRefund.setImageResource(R.mipmap.tkcg_icon);
            mTvRefundTit.setText("退款成功");
            mTvRefundTit.setTextColor(ContextCompat.getColor(this, R.color.light_green));
            mTvRefundHint.setText("金额已退还至您的账户，请注意查看");
            mTvRefundReason.setText("退款原因：" + order.getRefundReason());
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else {
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreate, so the default EventBus stops delivering to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCommentSuccess() {
        // Comment success posts the same refresh event as cancel and refund, then leaves the
        // screen.
        EventBus.getDefault().post("", "air_trans.REFRESH_ORDER_LIST");
        ToastUtils.showShort(this, "评论成功!");
        goToBack();
    }

    /**
     * Reloads in place when asked for the order already shown, using the same load choice as
     * initView. A different id opens a new detail screen through the three-argument jumpTo, so
     * that screen loads with getOrderDetailByID and does not return home. otherOrderId must not be
     * null, since equals is called on it.
     */
    public void newIntent(String otherOrderId) {
        if (otherOrderId.equals(orderID)) {
            if (isUrl) {
                getPresenter().getOrders(orderID);
            } else {
                getPresenter().getOrderDetailByID(orderID);
            }
        } else {
            jumpTo(this, otherOrderId, false);
        }
    }

    /**
     * Asks for confirmation before cancelling. Only position 1 in the callback sends
     * cancelOrderByID for the current orderID; any other position does nothing here.
     */
    public void orderCancel() {
        new AlertView("提示", "是否确认取消该订单？", null, new String[]{"取消", "确认"},
                null, this, AlertView.Style.alert, (o, position) -> {
            if (position == 1) {
                getPresenter().cancelOrderByID(orderID);
            }
        }).setCancelable(false).setOnDismissListener(null).show();
    }

    /**
     * Shared exit used by cancel, refund and comment success and by the title-bar back button.
     */
    private void goToBack() {
        if (isBackToHome) {
            HomeActivity.jumpTo(this);
        } else {
            this.finish();
        }
    }
}
