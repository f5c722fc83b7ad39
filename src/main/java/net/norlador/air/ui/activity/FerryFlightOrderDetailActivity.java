/*
 * Shows one ferry-flight order fetched by id through OrderDetailPresenter, and lets the user
 * cancel the order or comment on it. initView reads the intent extras, shows a loading dialog and
 * asks the presenter for the order by one of two calls chosen by isUrl. The presenter answers
 * through getOrderDetailSuccess or onNoNetwork. A successful answer runs initStatus to pick the
 * status panels and progress steps, then fills in the route, vendor, contact and price fields.
 * Cancel and comment requests go to their presenters; on success a refresh event is posted on the
 * EventBus before goToBack either opens HomeActivity or finishes, depending on isBackToHome.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.BaseBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.presenter.OrderDetailPresenter;
import net.norlador.air.presenter.SubmitCommentContract;
import net.norlador.air.presenter.SubmitCommentPresenter;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.IOrderDetailView;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.OrderCommentDialog;
import net.norlador.air.widget.alertview.AlertView;
import net.norlador.air.widget.tablayout.MyScrollView;

import org.simple.eventbus.EventBus;

/**
 * Acts as the view for two presenters: IOrderDetailView receives the order fetch and cancel
 * results, and SubmitCommentContract.View receives the comment result.
 */
public class FerryFlightOrderDetailActivity extends PresenterActivity<OrderDetailPresenter>
        implements IOrderDetailView, SubmitCommentContract.View {
    private static final String TAG = "FerryFlightOrderDetailActivity";
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;
    @BindView(R.id.tv_order_detail_order_submit)
    TextView tvOrderDetailOrderSubmit;
    @BindView(R.id.iv_order_detail_order_submit)
    ImageView ivOrderDetailOrderSubmit;
    @BindView(R.id.iv_order_detail_line1)
    ImageView ivOrderDetailLine1;
    @BindView(R.id.tv_order_detail_sign_contract)
    TextView tvOrderDetailSignContract;
    @BindView(R.id.iv_order_detail_sign_contract)
    ImageView ivOrderDetailSignContract;
    @BindView(R.id.iv_order_detail_line2)
    ImageView ivOrderDetailLine2;
    @BindView(R.id.tv_order_detail_confirm)
    TextView tvOrderDetailConfirm;
    @BindView(R.id.iv_detail_order_confirm)
    ImageView ivOrderDetailConfirm;
    @BindView(R.id.iv_order_detail_line3)
    ImageView ivOrderDetailLine3;
    @BindView(R.id.tv_order_detail_paid)
    TextView tvOrderDetailPaid;
    @BindView(R.id.iv_order_detail_paid)
    ImageView ivOrderDetailPaid;
    @BindView(R.id.iv_order_detail_line4)
    ImageView ivOrderDetailLine4;
    @BindView(R.id.tv_order_detail_finished)
    TextView tvOrderDetailFinished;
    @BindView(R.id.iv_order_detail_finished)
    ImageView ivOrderDetailFinished;
    @BindView(R.id.ll_order_detail_top_layout)
    LinearLayout llOrderDetailTopLayout;
    @BindView(R.id.tv_item_flight_leg_from)
    TextView mTvItemFlightLegFrom;
    @BindView(R.id.iv_order_detail_air_company_icon)
    ImageView ivOrderDetailAirCompanyIcon;
    @BindView(R.id.tv_ferry_flight_order_detail_package_name)
    TextView tvFerryFlightOrderDetailPackageName;
    @BindView(R.id.tv_ferry_flight_order_detail_type)
    TextView tvFerryFlightOrderDetailType;
    @BindView(R.id.tv_ferry_flight_order_detail_total_sets)
    TextView tvFerryFlightOrderTotalSets;
    @BindView(R.id.tv_ferry_flight_order_detail_user_name)
    TextView tvFerryFlightOrderDetailUserName;
    @BindView(R.id.tv_ferry_flight_order_detail_user_phone_num)
    TextView tvFerryFlightOrderDetailUserPhoneNum;
    @BindView(R.id.tv_ferry_flight_order_detail_user_email)
    TextView tvFerryFlightOrderDetailUserEmail;
    @BindView(R.id.tv_ferry_flight_order_detail_remark)
    TextView tvFerryFlightOrderDetailRemark;
    @BindView(R.id.tv_ferry_flight_order_total_type_price_top)
    TextView tvFerryFlightOrderTotalTypePriceTop;
    @BindView(R.id.tv_ferry_flight_order_passengers)
    TextView tvFerryFlightOrderPassengers;
    @BindView(R.id.tv_ferry_flight_order_total_type_price_middle)
    TextView tvFerryFlightOrderTotalTypePriceMiddle;
    @BindView(R.id.tv_ferry_flight_order_detail_fly_time)
    TextView tvFerryFlightOrderDetailFlyTime;
    @BindView(R.id.rl_ferry_flight_root)
    RelativeLayout rlFerryFlightRoot;
    @BindView(R.id.sv_content)
    MyScrollView mSvContent;
    @BindView(R.id.tv_order_see_comment)
    TextView mTvOrderSeeComment;
    @BindView(R.id.tv_order_confirmed_cancel)
    TextView tvOrderConfirmedCancel;
    @BindView(R.id.ly_bottom)
    LinearLayout lyBottom;
    @BindView(R.id.iv_item_flight)
    ImageView mIvItemFlight;
    @BindView(R.id.tv_item_flight_leg_to)
    TextView mTvItemFlightLegTo;
    @BindView(R.id.no_network)
    View mNoNetWork;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_ferry_flight_order_total_type_price_title)
    TextView tvFerryFlightOrderTotalTypeTotal;
    @BindView(R.id.ll_ferry_flight_order_total_price_layout)
    LinearLayout llFerryFlightOrderTotalLayout;
    @BindView(R.id.tv_stype_hint)
    TextView tvStypeHint;
    @BindView(R.id.view_closed)
    View viewClosed;
    @BindView(R.id.view_cancelled)
    View viewCancelled;
    @BindView(R.id.view_payment_in_process)
    View viewPaymentInProcess;
    @BindView(R.id.view_payment_failed)
    View viewPaymentFailed;
    @BindView(R.id.view_refund)
    View viewRefund;
    @BindView(R.id.img_refund)
    ImageView mImgRefund;
    @BindView(R.id.tv_refund_tit)
    TextView mTvRefundTit;
    @BindView(R.id.tv_refund_hint)
    TextView mTvRefundHint;
    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    /**
     * Chooses between getOrders and getOrderDetailByID for every fetch: in initView, in the
     * no-network retry and in newIntent. It is read once from the "isUrl" extra and defaults to
     * false.
     */
    private boolean isUrl = false;
    /**
     * Stays false until a non-null order has been shown. onNoNetwork uses it to choose between a
     * toast, when content is already on screen, and the full no-network view.
     */
    private boolean isVisible = false;

    /**
     * Created and shown in initView, then dismissed by getOrderDetailSuccess or onNoNetwork. A
     * retry from the no-network view does not show it again.
     */
    private LoadingDialog mDialog;
    private SubmitCommentPresenter mSubmitCommentPresenter;
    /**
     * Starts as the intent extra and is replaced in parseFerryFlightType by the id of the loaded
     * order. Cancel, comment submission, retries and the comparison in newIntent all use this
     * value.
     */
    private String orderID;
    private OrderCommentDialog commentDialog;
    /**
     * Set only in the "finished" branch of initStatus. While it is true, tapping
     * tv_order_see_comment does nothing.
     */
    private boolean isCommented;
    /**
     * Decides whether back navigation, through goToBack or onBackPressed, opens HomeActivity or
     * leaves this screen normally.
     */
    private boolean isBackToHome = false;

    /**
     * Puts no "isUrl" extra, so initView reads false and loads through getOrderDetailByID.
     */
    public static void jumpTo(Context context, String orderID,boolean isBackToHome) {
        Intent intent = new Intent();
        intent.putExtra("orderID", orderID);
        intent.putExtra("isBackToHome",isBackToHome);
        intent.setClass(context, FerryFlightOrderDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passing isUrl as true makes every fetch on the started screen go through getOrders instead
     * of getOrderDetailByID.
     */
    public static void jumpTo(Context context, String orderID, boolean isUrl,boolean isBackToHome){
        Intent intent = new Intent();
        intent.putExtra("orderID", orderID);
        intent.putExtra("isUrl", isUrl);
        intent.putExtra("isBackToHome",isBackToHome);
        intent.setClass(context, FerryFlightOrderDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ferry_flight_order_detail);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // Must run before initView, which writes to the bound title view and later relies on the
        // other bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleBarBlueName.setText("订单详情");
        // Shown before the request starts and kept up until the presenter calls back.
        mDialog = new LoadingDialog(this);
        mDialog.show();
        orderID = getIntent().getStringExtra("orderID");
        isBackToHome = getIntent().getBooleanExtra("isBackToHome",false);
        isUrl = getIntent().getBooleanExtra("isUrl", false);
        // Built directly rather than through createPresenter; only the comment dialog's confirm
        // handler uses it.
        mSubmitCommentPresenter = new SubmitCommentPresenter(this);
        // The dialog must exist before any click reaches onViewClicked, which calls resetRate and
        // show on it.
        initOrderCommentDialog();
        // The same branch is repeated in the no-network retry and in newIntent, so both paths
        // fetch the same way as the first load.
        if (isUrl) {
            getPresenter().getOrders(orderID);
        } else {
            getPresenter().getOrderDetailByID(orderID);
        }
    }

    private void initOrderCommentDialog() {
        commentDialog = new OrderCommentDialog(this);
        commentDialog.setOnClickListener(new OrderCommentDialog.OnClickListener() {
            @Override
            public void confirmClick(String ratingSelected, String commentStr) {
                // An empty comment leaves the dialog open and only shows a toast.
                if (TextUtils.isEmpty(commentStr) || TextUtils.isEmpty(commentStr)) {
                    ToastUtils.showLong(FerryFlightOrderDetailActivity.this, "请输入评论内容再提交吧");
                    return;
                }
                // Sends the rating, the current orderID, the text and the role string "buyer"; the
                // result arrives in onCommentSuccess.
                mSubmitCommentPresenter.submitComment(ratingSelected, orderID, commentStr, "buyer");
                // The dialog closes as soon as the request is sent, not when it succeeds.
                commentDialog.dismiss();
            }

            @Override
            public void cancelClick() {
                commentDialog.dismiss();
            }
        });
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        // Passes this activity both as the Context and as the IOrderDetailView callback target.
        return new OrderDetailPresenter(this, this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
    }


    /**
     * Reached when a fetch fails for lack of network. The loading dialog is always closed first.
     */
    @Override
    public void onNoNetwork() {
        mDialog.dismiss();
        if (isVisible) {
            ToastUtils.showShort(this, getResources().getString(R.string.no_network));
        } else {
            // The no-network view is clickable; onViewClicked retries the fetch from it.
            mNoNetWork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the comment button, the retry view, back and the title-bar more icon. The cancel
     * button has its own handler further down.
     */
    @OnClick({R.id.tv_order_see_comment, R.id.no_network, R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_see_comment:
                // An order that is already commented ignores the tap, so the dialog cannot be
                // submitted twice from here.
                if (!isCommented) {
                    commentDialog.resetRate();
                    commentDialog.show();
                }
                break;
            case R.id.no_network:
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

    /**
     * A null order only closes the dialog and shows a toast, leaving the content hidden and
     * isVisible false.
     */
    @Override
    public void getOrderDetailSuccess(OrderBean.ContentBean order) {
        mDialog.dismiss();
        if (order == null) {
            ToastUtils.showShort(this, "获取到的订单为空");
            return;
        }
        // From here on, later network failures show a toast instead of covering the loaded
        // content.
        isVisible = true;
        mSvContent.setVisibility(View.VISIBLE);
        lyBottom.setVisibility(View.VISIBLE);
        mNoNetWork.setVisibility(View.GONE);
        // Only "ferryflight" orders are parsed. Any other type shows a toast, and the now-visible
        // content keeps whatever the layout defines.
        if (order.getType().equals("ferryflight")) {
            parseFerryFlightType(order);
        } else {
            ToastUtils.showShort(this, "未知订单类型");
        }
    }

    @Override
    public void cancelOrderByIdSuccess(BaseBean baseBean) {//取消成功,重新刷新订单列表
        // The event is identified by its tag; subscribers registered for that tag refresh the
        // order list.
        EventBus.getDefault().post("", "air_trans.REFRESH_ORDER_LIST");
        ToastUtils.showShort(this, "订单取消成功!");
        goToBack();
    }

    @Override
    public void refundOrderByIDSuccess(BaseBean baseBean) {

    }

    /**
     * Runs initStatus before filling fields, so status panels and bottom-bar visibility are
     * settled first. The order's own id replaces orderID for later cancel and comment calls.
     */
    private void parseFerryFlightType(OrderBean.ContentBean ferryFlightOrder) {
        initStatus(ferryFlightOrder);
        this.orderID = ferryFlightOrder.getId();
        tvFerryFlightOrderDetailFlyTime.setText(ferryFlightOrder.getFerryFlight().getDepartureDate() + "   " +
                ferryFlightOrder.getFerryFlight().getTimeSlot());
        mTvItemFlightLegFrom.setText(ferryFlightOrder.getFerryFlight().getDeparture());
        mTvItemFlightLegTo.setText(ferryFlightOrder.getFerryFlight().getArrival());
        // Runs once before the first draw after layout, when getLineCount is known. The listener
        // removes itself so it never runs again, and a route name that wrapped onto two or more
        // lines is left-aligned. Returning false skips that draw pass, so the view is drawn with
        // the new gravity.
        mTvItemFlightLegFrom.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        mTvItemFlightLegFrom.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (mTvItemFlightLegFrom.getLineCount() > 1) {
                            mTvItemFlightLegFrom.setGravity(Gravity.LEFT);
                        }
                        return false;
                    }
                });
        // Same one-shot wrap check for the arrival name.
        mTvItemFlightLegTo.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        mTvItemFlightLegTo.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (mTvItemFlightLegTo.getLineCount() > 1) {
                            mTvItemFlightLegTo.setGravity(Gravity.LEFT);
                        }
                        return false;
                    }
                });
        // Shows the vendor name, then two spaces, then the flight name.
        tvFerryFlightOrderDetailPackageName.setText(
                ferryFlightOrder.getFerryFlight().getVendor().getName() + "  " +
                        ferryFlightOrder.getFerryFlight().getName());

        // Glide loads the vendor's avatar into the airline icon tied to this activity's lifecycle.
        Glide.with(this)
                .load(ferryFlightOrder.getFerryFlight().getVendor().getAvatar())
                .into(ivOrderDetailAirCompanyIcon);
        // Seat capacity, shown between the "核载" prefix and the "人" suffix.
        tvFerryFlightOrderTotalSets.setText("核载" + ferryFlightOrder.getFerryFlight().getSeats() + "人");

        tvFerryFlightOrderDetailUserName.setText(ferryFlightOrder.getContact().getPerson());
        tvFerryFlightOrderDetailUserPhoneNum.setText(ferryFlightOrder.getContact().getMobile());
        tvFerryFlightOrderDetailUserEmail.setText(ferryFlightOrder.getContact().getEmail());

        // A note that is empty or the literal text "null" counts as absent and shows "无".
        if (!TextUtils.isEmpty(ferryFlightOrder.getNote()) && !ferryFlightOrder.getNote().equals("null")) {
            tvFerryFlightOrderDetailRemark.setText(ferryFlightOrder.getNote());
        } else {
            tvFerryFlightOrderDetailRemark.setText("无");
        }

        // Chartered orders show the whole-aircraft price on the top line, and shared-seat orders
        // show the per-seat price; both show the order total on the middle line. unitSymbol
        // returns a format string resource that getString fills with the amount from
        // moneyAddPoints.
        if (ferryFlightOrder.isChartered()) {
            tvFerryFlightOrderDetailType.setText("整机");
            tvFerryFlightOrderTotalTypePriceTop.setText(
                    getString(AppUtil.unitSymbol(ferryFlightOrder.getCurrencyUnit()),
                            AppUtil.moneyAddPoints(
                                    ferryFlightOrder.getFerryFlight().getPrice())));
            tvFerryFlightOrderPassengers.setText(
                    AppUtil.doubleTrans((Double) ferryFlightOrder.getPassengers()) + "人");
            tvFerryFlightOrderTotalTypePriceMiddle.setText(
                    getString(AppUtil.unitSymbol(ferryFlightOrder.getCurrencyUnit()),
                            AppUtil.moneyAddPoints(
                                    ferryFlightOrder.getTotalPrice())));
        } else {
            tvFerryFlightOrderDetailType.setText("拼座");
            tvFerryFlightOrderTotalTypePriceTop.setText(
                    getString(AppUtil.unitSymbol(ferryFlightOrder.getCurrencyUnit()),
                            AppUtil.moneyAddPoints(
                                    ferryFlightOrder.getFerryFlight().getSeatPrice())));
            tvFerryFlightOrderPassengers.setText(
                    AppUtil.doubleTrans((Double) ferryFlightOrder.getPassengers()) + "人");
            tvFerryFlightOrderTotalTypePriceMiddle
                    .setText(getString(AppUtil.unitSymbol(ferryFlightOrder.getCurrencyUnit()),
                            AppUtil.moneyAddPoints(
                                    ferryFlightOrder.getTotalPrice())));
            // Only the shared-seat branch makes the total row visible; a chartered order leaves it
            // as the layout sets it.
            tvFerryFlightOrderTotalTypeTotal.setVisibility(View.VISIBLE);
            tvFerryFlightOrderTotalTypePriceMiddle.setVisibility(View.VISIBLE);
            llFerryFlightOrderTotalLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Mirrors goToBack, except that the normal case defers to the default back behaviour instead
     * of calling finish.
     */
    @Override
    public void onBackPressed() {
        if (isBackToHome){
            HomeActivity.jumpTo(this);
        }else {
            super.onBackPressed();
        }
    }

    /**
     * The cancel button only opens a confirmation alert; nothing is cancelled until the user
     * confirms in orderCancel.
     */
    @OnClick(R.id.tv_order_confirmed_cancel)
    public void onViewClicked() {
        orderCancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, balancing the registration done in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Order statuses work in two groups. Progress statuses light up steps cumulatively: "created"
     * marks submit, "confirmed" adds confirm, "contract_signed" adds the contract step, "paid"
     * adds paid and "finished" adds finished. Closed, cancelled, payment and refund statuses hide
     * the progress bar and bottom bar and show one dedicated panel instead. An unrecognised status
     * hides both bars and shows no panel.
     */
    private void initStatus(OrderBean.ContentBean order) {
        if (order.getStatus().equals("created")) {
            llOrderDetailTopLayout.setVisibility(View.VISIBLE);
            ivOrderDetailLine1.setSelected(true);
            ivOrderDetailOrderSubmit.setSelected(true);
            tvOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
            tvStypeHint.setText(R.string.order_created_hint);
        } else if (order.getStatus().equals("confirmed")) {
            tvStypeHint.setText(R.string.order_confirmed_hint);
            llOrderDetailTopLayout.setVisibility(View.VISIBLE);
            ivOrderDetailLine1.setSelected(true);
            ivOrderDetailOrderSubmit.setSelected(true);
            tvOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
            ivOrderDetailConfirm.setSelected(true);
            ivOrderDetailLine2.setSelected(true);
            tvOrderDetailConfirm.setTextColor(getResources().getColor(R.color.light_red));
        } else if (order.getStatus().equals("contract_signed")) {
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
            tvStypeHint.setText(R.string.order_paid_hint);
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
            ivOrderDetailLine4.setSelected(true);
            ivOrderDetailPaid.setSelected(true);
            tvOrderDetailPaid.setTextColor(getResources().getColor(R.color.light_red));
        } else if (order.getStatus().equals("finished")) {
            tvStypeHint.setText(R.string.order_finished_hint);
            llOrderDetailTopLayout.setVisibility(View.VISIBLE);
            ivOrderDetailLine1.setSelected(true);
            ivOrderDetailOrderSubmit.setSelected(true);
            tvOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
            // Only a finished order turns the bottom bar into a comment button, hiding the cancel
            // button.
            lyBottom.setVisibility(View.VISIBLE);
            mTvOrderSeeComment.setVisibility(View.VISIBLE);
            tvOrderConfirmedCancel.setVisibility(View.GONE);
            // An already commented order gets a gray button labelled "已评论", and isCommented makes
            // taps on it do nothing.
            if (order.isCommented()) {
                isCommented = true;
                mTvOrderSeeComment.setBackgroundResource(R.drawable.rect_tv_gray_selector_radius);
                mTvOrderSeeComment.setTextColor(ContextCompat.getColor(this, R.color.order_commented_cl));
                mTvOrderSeeComment.setText("已评论");
            } else {
                isCommented = false;
            }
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
            viewClosed.setVisibility(View.VISIBLE);
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("cancelled")) {
            viewCancelled.setVisibility(View.VISIBLE);
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("payment_in_process")) {
            viewPaymentInProcess.setVisibility(View.VISIBLE);
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("payment_failed")) {
            viewPaymentFailed.setVisibility(View.VISIBLE);
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("refund_requested")) {
            viewRefund.setVisibility(View.VISIBLE);
            mTvRefundReason.setText("退款原因：" + order.getRefundReason());
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("refunding")) {
            viewRefund.setVisibility(View.VISIBLE);
            mImgRefund.setImageResource(R.mipmap.tkz_icon);
            mTvRefundTit.setText("退款中");
            mTvRefundHint.setText("退款申请已通过审核，请耐心等待退款");
            mTvRefundReason.setText("退款原因：" + order.getRefundReason());
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("refund_failed")) {
            viewRefund.setVisibility(View.VISIBLE);
            mImgRefund.setImageResource(R.mipmap.tksb_icon);
            mTvRefundTit.setText("退款失败");
            mTvRefundTit.setTextColor(ContextCompat.getColor(this,R.color.light_red));
            // Only a failed refund shows the failure cause, in the hint line.
            mTvRefundHint.setText("失败原因：" + order.getRefundFailureCause());
            mTvRefundReason.setText("退款原因：" + order.getRefundReason());
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("refunded")) {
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

    /**
     * Follows the same path as a successful cancel: refresh event, toast, then leave.
     */
    @Override
    public void onCommentSuccess() {
        EventBus.getDefault().post("", "air_trans.REFRESH_ORDER_LIST");
        ToastUtils.showShort(this, "评论成功!");
        goToBack();
    }


    /**
     * Given the id already shown, the order is fetched again in place with the same call as
     * initView. Given another id, a new instance of this screen is started through the
     * three-argument jumpTo, with isBackToHome false and no isUrl extra. For example, if orderID
     * is "A", newIntent("A") refetches and newIntent("B") opens a screen for "B".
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
     * The cancel request is sent only for position 1, the second label "确认"; choosing "取消" at
     * position 0 does nothing.
     */
    public void orderCancel(){
        new AlertView("提示", "是否确认取消该订单？", null, new String[]{"取消", "确认"}, null,
                this, AlertView.Style.alert, (o, position) -> {
            if (position == 1) {
                getPresenter().cancelOrderByID(orderID);
            }
        }).setCancelable(false).setOnDismissListener(null).show();
    }

    /**
     * Single exit used after a successful cancel or comment, and by the title-bar back icon.
     */
    private void goToBack() {
        if (isBackToHome) {
            HomeActivity.jumpTo(this);
        } else {
            finish();
        }
    }
}
