/*
 * Loads one flight order by id, paints its status, price, contact and passenger data, and runs the
 * cancel, comment, refund and payment actions for it. initView asks OrderDetailPresenter for the
 * order; getOrderDetailSuccess keeps it in orderLocal and routes it by type into parseTransType or
 * parseAirTourType. Payment goes from the pop-up through OrderPresenter (Alipay) or PayPresenter
 * (WeChat), then the payment SDK, then PayPresenter's notify calls, whose callbacks open the
 * success or failure page. Successful cancel, refund, comment or payment posts the
 * "air_trans.REFRESH_ORDER_LIST" event and leaves the screen.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tsy.sdk.pay.weixin.WXPay;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.norlador.air.App;
import net.norlador.air.R;
import net.norlador.air.adapter.PassengerAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.BaseBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.PayNotifyAliBean;
import net.norlador.air.bean.PayNotifyBean;
import net.norlador.air.bean.PaymentInfoBean;
import net.norlador.air.bean.RefundBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.bean.WeChatPayResultBean;
import net.norlador.air.bean.WeChatPaymentInfoBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.OrderDetailPresenter;
import net.norlador.air.presenter.OrderPresenter;
import net.norlador.air.presenter.PayPresenter;
import net.norlador.air.presenter.SubmitCommentContract;
import net.norlador.air.presenter.SubmitCommentPresenter;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.MyAlipay;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.utils.UIUtil;
import net.norlador.air.view.IOrderDetailView;
import net.norlador.air.view.IOrderView;
import net.norlador.air.view.IPayView;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.OrderCommentDialog;
import net.norlador.air.widget.OrderRefundDialog;
import net.norlador.air.widget.alertview.AlertView;
import net.norlador.air.widget.tablayout.MyPopupWindow;
import net.norlador.air.widget.tablayout.MyScrollView;
import net.norlador.air.widget.tablayout.NoScrollListView;

import org.simple.eventbus.EventBus;

/**
 * (订单详情)界面
 */
public class AirTransportOrderDetailActivity extends PresenterActivity<OrderDetailPresenter> implements IOrderDetailView,IOrderView, IPayView,SubmitCommentContract.View {

    private static final String TAG = "AirTransportOrderDetail";
    /**
     * Progress row of four steps with three connecting lines. The parse methods select each image
     * up to the order's current step and tint that step's label light red, so later steps keep
     * their unselected layout look.
     */
    @BindView(R.id.iv_air_trans_order_detail_order_submit)
    ImageView ivAirTransOrderDetailOrderSubmit;
    @BindView(R.id.iv_air_trans_order_detail_line1)
    ImageView ivAirTransOrderDetailLine1;
    @BindView(R.id.iv_air_trans_order_detail_paid)
    ImageView ivAirTransOrderDetailPaid;
    @BindView(R.id.iv_air_trans_order_detail_line2)
    ImageView ivAirTransOrderDetailLine2;
    @BindView(R.id.iv_air_trans_order_detail_out_ticket)
    ImageView ivAirTransOrderDetailOutTicket;
    @BindView(R.id.iv_air_trans_order_detail_line3)
    ImageView ivAirTransOrderDetailLine3;
    @BindView(R.id.iv_air_trans_order_detail_finished)
    ImageView ivAirTransOrderDetailFinished;
    /**
     * The contact name, phone and email views are filled from the order's contact block at the end
     * of both parse methods.
     */
    @BindView(R.id.tv_air_trans_order_detail_user_name)
    TextView tvAirTransOrderDetailUserName;
    @BindView(R.id.tv_air_trans_order_detail_order_submit)
    TextView tvAirTransOrderDetailOrderSubmit;
    @BindView(R.id.tv_air_trans_order_detail_paid)
    TextView tvAirTransOrderDetailPaid;
    @BindView(R.id.tv_air_trans_order_detail_out_ticket)
    TextView tvAirTransOrderDetailOutTicket;
    @BindView(R.id.tv_air_trans_order_detail_finished)
    TextView tvAirTransOrderDetailFinished;
    /**
     * The parse methods give this list a PassengerAdapter. initView makes it non-focusable.
     */
    @BindView(R.id.lv_air_trans_order_detail_passengers_list)
    NoScrollListView lvAirTransOrderDetailPassengerList;
    /**
     * The fly-time view shows the departure date and time slot, separated by three spaces.
     */
    @BindView(R.id.tv_air_trans_order_detail_fly_time)
    TextView tvAirTransOrderDetailFlyTime;
    /**
     * The aircraft name is also a click target: once the order is loaded, tapping it opens
     * AircraftDetailActivity for the sales package's aircraft.
     */
    @BindView(R.id.tv_air_trans_order_detail_aircraft)
    TextView tvAirTransOrderDetailAircraft;
    @BindView(R.id.tv_air_trans_order_detail_package_name)
    TextView tvAirTransOrderDetailPackageName;
    @BindView(R.id.tv_air_trans_order_detail_package_num)
    TextView tvAirTransOrderDetailPackageNum;
    /**
     * The total price shows "价格待确认" (price to be confirmed) when the total is zero or less.
     * Otherwise it shows the amount formatted with the order's currency symbol.
     */
    @BindView(R.id.tv_air_trans_order_detail_total_price)
    TextView tvAirTransOrderDetailPrice;
    @BindView(R.id.tv_air_trans_order_detail_user_phone_num)
    TextView tvAirTransOrderDetailUserPhoneNum;
    @BindView(R.id.tv_air_trans_order_detail_user_email)
    TextView tvAirTransOrderDetailUserEmail;
    @BindView(R.id.tv_air_trans_order_detail_remark)
    TextView tvAirTransOrderDetailRemark;
    /**
     * Filled only when points were used, with an HTML string whose amount is coloured red.
     */
    @BindView(R.id.tv_air_trans_order_detail_integral_to_money)
    TextView tvAirTransOrderDetailIntegralToMoney;
    /**
     * This ticket block is made visible only in the ticket_released branch. Its image holds a QR
     * code of the order id.
     */
    @BindView(R.id.ll_air_trans_order_detail_ticket_layout)
    LinearLayout llAirTransOrderDetailTicketLayout;
    @BindView(R.id.iv_air_trans_order_detail_ticket)
    ImageView ivAirTransOrderDetailTicket;
    /**
     * The points block and its divider line are shown or hidden together, depending on whether the
     * order used any points.
     */
    @BindView(R.id.ly_air_trans_order_detail_points_layout)
    LinearLayout lyAirTransPointsLayout;
    @BindView(R.id.view_air_trans_order_detail_points_line)
    View viewPointLine;

    /**
     * These pay pop-up views live in the pop-up's own layout, so initPayPop finds them by hand
     * instead of ButterKnife binding them.
     */
    private ImageView ivAliIcon;
    private ImageView ivWechatIcon;
    private MyPopupWindow popPay;
    private RelativeLayout rlAliLayout;
    private RelativeLayout rlWechatLayout;
    private LinearLayout llBuyNowButton;
    /**
     * When true, onBackPressed and goToBack open HomeActivity instead of going back normally. The
     * flag is also handed to SuccessPageActivity after a payment.
     */
    private boolean isBackToHome = false;   //判断是否跳回到首页
    /**
     * Set to true by the first non-null load and never reset. onNoNetwork uses it to pick a toast
     * (content already shown) or the full no-network view (first open).
     */
    private boolean isVisible = false;      //是否处于显示状态
    /**
     * Starts as the intent extra and is replaced by the server's id after each load. Reload,
     * cancel, refund, comment and the Alipay success page all use it.
     */
    private String orderID;                 //订单Id
    /**
     * When true, the screen scrolls to the bottom after each load so the ticket block is in view.
     */
    private boolean isETicket;              //是否显示电子机票
    private LoadingDialog mDialog;
    @BindView(R.id.rl_air_trans_root)
    RelativeLayout rlAirTransRoot;
    /**
     * These two pay-mode codes are compared against payMode when "buy now" is pressed. payMode
     * starts as WeChat, which matches the icon that initPayPop selects first.
     */
    private int WECHAT_PAY = 1;
    private int ALI_PAY = 2;
    private int payMode = WECHAT_PAY;

    /**
     * 跳转
     * @param act       上下文对象
     * @param id        上传过来的订单Id
     * @param isBackHome    是否是跳回首页
     */
    public static void jumpTo(Context act, String id, boolean isBackHome) {
        Intent intent = new Intent();
        intent.putExtra("orderID",id);
        intent.putExtra("isBackToHome",isBackHome);
        intent.setClass(act, AirTransportOrderDetailActivity.class);
        act.startActivity(intent);
    }

    /**
     * Same as the three-argument overload, but the caller chooses whether the screen scrolls down
     * to the ticket after loading.
     */
    public static void jumpTo(Context act, String orderID,boolean isBackHome,boolean isETicket) {
        Intent intent = new Intent();
        intent.putExtra("orderID",orderID);
        intent.putExtra("isBackToHome",isBackHome);
        intent.putExtra("isETicket",isETicket);
        intent.setClass(act, AirTransportOrderDetailActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind so the annotated ids can be found. bind
        // must run before initView, because initView and everything it starts use the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_transport_order_detail);
        // This registration is undone in onDestroy. Only posting is shown here; no subscriber
        // methods appear in this class.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        // Builds the detail presenter, passing this activity for both constructor arguments. Its
        // results return through the IOrderDetailView callbacks below.
        return new OrderDetailPresenter(this, this);
    }

    private void initView() {
        // Keeps the passenger list from taking focus.
        lvAirTransOrderDetailPassengerList.setFocusable(false);
        mDialog = new LoadingDialog(this);
        tvTitleBarBlueName.setText("订单详情");
        // Intent extras are read before the load request so that orderID is set when
        // getOrderDetailByID runs.
        orderID = getIntent().getStringExtra("orderID");
        isBackToHome = getIntent().getBooleanExtra("isBackToHome",false);
        isETicket = getIntent().getBooleanExtra("isETicket",false);
        payOrderPresenter = new OrderPresenter(this, this);
        // The user profile is read from the app cache under the key "user_profile".
        userProfileBean = (UserProfileBean) App.getCacheManager().get("user_profile", UserProfileBean.class);
        mSubmitCommentPresenter = new SubmitCommentPresenter(this);
        // The pop-up and both dialogs are built before the first load so that clicks made after
        // the data arrives find them ready.
        initPayPop();
        initOrderCommentDialog();
        initOrderRefundDialog();
        mPayPresenter = new PayPresenter(this, this);
        // Starts the first load. The result arrives in getOrderDetailSuccess, or in showError or
        // onNoNetwork on failure.
        getPresenter().getOrderDetailByID(orderID);
    }

    /**
     * Confirming wraps the typed reason in a RefundBean and requests a refund for the current
     * orderID. Success is handled in refundOrderByIDSuccess, which leaves the screen.
     */
    private void initOrderRefundDialog() {
        refundDialog = new OrderRefundDialog(this);
        refundDialog.setOnClickListener(new OrderRefundDialog.OnClickListener() {
            @Override
            public void confirmClick(String commentStr) {
                RefundBean mRefundBean = new RefundBean(commentStr);
                getPresenter().refundOrderByID(orderID,mRefundBean);
            }

            @Override
            public void cancelClick() {
                refundDialog.dismiss();
            }
        });
    }

    /**
     * Confirming with empty comment text shows a toast and keeps the dialog open. Otherwise it
     * submits the rating and text for orderID with the role "buyer" and closes the dialog.
     */
    private void initOrderCommentDialog() {
        commentDialog = new OrderCommentDialog(this);
        commentDialog.setOnClickListener(new OrderCommentDialog.OnClickListener() {
            @Override
            public void confirmClick(String ratingSelected,String commentStr) {
                if (!TextUtils.isEmpty(commentStr) && !TextUtils.isEmpty(commentStr)) {
                    mSubmitCommentPresenter.submitComment(ratingSelected,orderID,commentStr,"buyer");
                    commentDialog.dismiss();
                }else {
                    ToastUtils.showLong(AirTransportOrderDetailActivity.this,"请输入评论内容再提交吧");
                }
            }
            @Override
            public void cancelClick() {
                commentDialog.dismiss();
            }
        });
    }


    @OnClick({R.id.tv_order_confirmed_cancel, R.id.tv_order_see_comment, R.id.tv_order_request_refund_out_ticket, R.id.tv_order_goto_pay,
            R.id.ly_order_detail,R.id.tv_air_trans_order_detail_aircraft,R.id.no_network,R.id.iv_title_bar_blue_back,R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_confirmed_cancel:    //取消订单
                orderCancel();
                break;
            case R.id.tv_order_see_comment:         //评论
                // isCommented becomes true only in the finished branch, for an order that already
                // has a comment. After that this button opens nothing.
                if (!isCommented){
                    commentDialog.resetRate();
                    commentDialog.show();
                }
                break;
            case R.id.tv_order_request_refund_out_ticket:      //退款申请/申请退款
                // The dialog is reset before each show, so it always opens in its reset state.
                refundDialog.resetRate();
                refundDialog.show();
                break;
            case R.id.tv_order_goto_pay:
                // orderLocal is set only after a successful load. The pay button expects that load
                // to have finished; the detail and aircraft rows do nothing before it.
                if (orderLocal.getTotalPrice() <= 0){
                    // A total of zero or less means the price is still pending, so the pay pop-up
                    // stays closed.
                    ToastUtils.showShort(this,"该订单价格待确认");
                }else {
                    showPayPop(orderLocal.getTotalPrice());
                }
                break;
            case R.id.ly_order_detail:
                // Both navigation rows do nothing until a load has filled orderLocal.
                if (orderLocal == null) {
                    break;
                }
                // Any type other than "airtransport" is treated as a tour here and read through
                // getAirTour.
                if(orderLocal.getType().equals("airtransport")) {
                    AirTransOrderDetailActivity.jumpTo(this,orderLocal.getAirTransport().getId(),true);
                }else {
                    AirTaxiDetailActivity.jumpTo(this,orderLocal.getAirTour().getId());
                }
                break;
            case R.id.tv_air_trans_order_detail_aircraft:
                if (orderLocal == null) {
                    break;
                }
                AircraftDetailActivity.jumpTo(this,orderLocal.getSalesPackage().getAircraft(), NorlaDorConstant.TRANS_AIRCRAFT);
                break;
            case R.id.no_network:
                // Retry from the full-screen no-network view.
                getPresenter().getOrderDetailByID(orderID);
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
    public void showLoading() {
        // Loading-dialog hooks called by the presenters around each request.
        mDialog.show();
    }

    @Override
    public void hideLoading() {
        mDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        // Errors only close the loading dialog. The message itself is not shown.
        mDialog.dismiss();
    }

    @Override
    public void onNoNetwork() {
        mDialog.dismiss();
        if (isVisible){     //界面活着时，断网提示
            ToastUtils.showShort(this,getResources().getString(R.string.no_network));
        }else {             //界面刚打开时，断网提示
            mNoNetWork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the screen's status sections for a transport order, then fills the data shared by
     * all statuses. Each branch changes only the views it names, so others keep their layout
     * defaults or the visibility set in getOrderDetailSuccess. A null order leaves the screen
     * unchanged.
     */
    private void parseTransType(OrderBean.ContentBean transOrder) {
        if (transOrder != null) {
            // Both pending statuses share the first-step look. customer_confirmed then hides the
            // pay button again.
            if (transOrder.getStatus().equals("created") || transOrder.getStatus().equals("customer_confirmed")) {     //待付款
                llAirTransOrderDetailTopLayout.setVisibility(View.VISIBLE);
                mTvStypeHint.setText(R.string.order_created_hint);
                ivAirTransOrderDetailLine1.setSelected(true);
                ivAirTransOrderDetailOrderSubmit.setSelected(true);
                tvAirTransOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
                mTvOrderGotoPay.setVisibility(View.VISIBLE);
                lyBottom.setVisibility(View.VISIBLE);
                if (transOrder.getStatus().equals("customer_confirmed")){
                    mTvOrderGotoPay.setVisibility(View.GONE);
                }
            } else if (transOrder.getStatus().equals("paid")) {     //已支付
                llAirTransOrderDetailTopLayout.setVisibility(View.VISIBLE);
                mTvStypeHint.setText(R.string.order_paid_hint);
                ivAirTransOrderDetailLine1.setSelected(true);
                ivAirTransOrderDetailOrderSubmit.setSelected(true);
                tvAirTransOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
                ivAirTransOrderDetailPaid.setSelected(true);
                tvAirTransOrderDetailPaid.setTextColor(getResources().getColor(R.color.light_red));
                ivAirTransOrderDetailLine2.setSelected(true);
            } else if (transOrder.getStatus().equals("ticket_released")) {   //已出票
                llAirTransOrderDetailTopLayout.setVisibility(View.VISIBLE);
                mTvStypeHint.setText(R.string.order_ticket_released_hint);
                lyBottom.setVisibility(View.VISIBLE);
                mTvOrderSeeComment.setVisibility(View.VISIBLE);
                mTvOrderRequestRefundOutTicket.setVisibility(View.VISIBLE);
                ivAirTransOrderDetailLine1.setSelected(true);
                ivAirTransOrderDetailOrderSubmit.setSelected(true);
                tvAirTransOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
                ivAirTransOrderDetailPaid.setSelected(true);
                tvAirTransOrderDetailPaid.setTextColor(getResources().getColor(R.color.light_red));
                ivAirTransOrderDetailLine2.setSelected(true);
                ivAirTransOrderDetailOutTicket.setSelected(true);
                tvAirTransOrderDetailOutTicket.setTextColor(getResources().getColor(R.color.light_red));
                ivAirTransOrderDetailLine3.setSelected(true);
                llAirTransOrderDetailTicketLayout.setVisibility(View.VISIBLE);
                ivAirTransOrderDetailTicket.setImageBitmap(generateBitmap(transOrder.getId(),800,800));
            } else if (transOrder.getStatus().equals("finished")) { //已完成
                llAirTransOrderDetailTopLayout.setVisibility(View.VISIBLE);
                mTvStypeHint.setText(R.string.order_finished_hint);
                lyBottom.setVisibility(View.VISIBLE);
                mTvOrderSeeComment.setVisibility(View.VISIBLE);
                tvOrderConfirmedCancel.setVisibility(View.GONE);
                if (transOrder.isCommented()){
                    isCommented = true;
                    mTvOrderSeeComment.setBackgroundResource(R.drawable.rect_tv_gray_selector_radius);
                    mTvOrderSeeComment.setTextColor(ContextCompat.getColor(this,R.color.order_commented_cl));
                    mTvOrderSeeComment.setText("已评论");
                }else {
                    isCommented = false;
                }
                ivAirTransOrderDetailLine1.setSelected(true);
                ivAirTransOrderDetailOrderSubmit.setSelected(true);
                tvAirTransOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
                ivAirTransOrderDetailPaid.setSelected(true);
                tvAirTransOrderDetailPaid.setTextColor(getResources().getColor(R.color.light_red));
                ivAirTransOrderDetailLine2.setSelected(true);
                ivAirTransOrderDetailOutTicket.setSelected(true);
                tvAirTransOrderDetailOutTicket.setTextColor(getResources().getColor(R.color.light_red));
                ivAirTransOrderDetailLine3.setSelected(true);
                ivAirTransOrderDetailFinished.setSelected(true);
                tvAirTransOrderDetailFinished.setTextColor(getResources().getColor(R.color.light_red));
            }else if (transOrder.getStatus().equals("closed")){
                viewClosed.setVisibility(View.VISIBLE);
                llAirTransOrderDetailTopLayout.setVisibility(View.GONE);
                lyBottom.setVisibility(View.GONE);
            }else if (transOrder.getStatus().equals("cancelled")){
                viewCancelled.setVisibility(View.VISIBLE);
                llAirTransOrderDetailTopLayout.setVisibility(View.GONE);
                lyBottom.setVisibility(View.GONE);
            }else if (transOrder.getStatus().equals("payment_in_process")){
                viewPaymentInProcess.setVisibility(View.VISIBLE);
                llAirTransOrderDetailTopLayout.setVisibility(View.GONE);
                lyBottom.setVisibility(View.GONE);
            }else if (transOrder.getStatus().equals("payment_failed")){
                viewPaymentFailed.setVisibility(View.VISIBLE);
                llAirTransOrderDetailTopLayout.setVisibility(View.GONE);
                lyBottom.setVisibility(View.GONE);
            }else if (transOrder.getStatus().equals("refund_requested")){
                viewRefund.setVisibility(View.VISIBLE);
                mTvRefundReason.setText("退款原因："+transOrder.getRefundReason());
                llAirTransOrderDetailTopLayout.setVisibility(View.GONE);
                lyBottom.setVisibility(View.GONE);
            }else if (transOrder.getStatus().equals("refunding")){
                viewRefund.setVisibility(View.VISIBLE);
                mImgRefund.setImageResource(R.mipmap.tkz_icon);
                mTvRefundTit.setText("退款中");
                mTvRefundHint.setText("退款申请已通过审核，请耐心等待退款");
                mTvRefundReason.setText("退款原因："+transOrder.getRefundReason());
                llAirTransOrderDetailTopLayout.setVisibility(View.GONE);
                lyBottom.setVisibility(View.GONE);
            }else if (transOrder.getStatus().equals("refund_failed")){
                viewRefund.setVisibility(View.VISIBLE);
                mImgRefund.setImageResource(R.mipmap.tksb_icon);
                mTvRefundTit.setText("退款失败");
                mTvRefundTit.setTextColor(ContextCompat.getColor(this,R.color.light_red));
                mTvRefundHint.setText("失败原因："+transOrder.getRefundFailureCause());
                mTvRefundReason.setText("退款原因："+transOrder.getRefundReason());
                llAirTransOrderDetailTopLayout.setVisibility(View.GONE);
                mTvOrderRequestRefundOutTicket.setVisibility(View.VISIBLE);
                lyBottom.setVisibility(View.VISIBLE);
            }else if (transOrder.getStatus().equals("refunded")){
                viewRefund.setVisibility(View.VISIBLE);
                mImgRefund.setImageResource(R.mipmap.tkcg_icon);
                mTvRefundTit.setText("退款成功");
                mTvRefundTit.setTextColor(ContextCompat.getColor(this,R.color.light_green));
                mTvRefundHint.setText("金额已退还至您的账户，请注意查看");
                mTvRefundReason.setText("退款原因："+transOrder.getRefundReason());
                llAirTransOrderDetailTopLayout.setVisibility(View.GONE);
                lyBottom.setVisibility(View.GONE);
            } else {
                // An unrecognised status falls back to the progress row with only the first step
                // lit.
                llAirTransOrderDetailTopLayout.setVisibility(View.VISIBLE);
                ivAirTransOrderDetailLine1.setSelected(true);
                ivAirTransOrderDetailOrderSubmit.setSelected(true);
                tvAirTransOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
            }
            //set data
            if (transOrder.getSalesPackagePrice() <= 0){
                mTvOrderPrice.setText("价格待确认");
            }else {
                mTvOrderPrice.setText(getString(AppUtil.unitSymbol(transOrder.getCurrencyUnit()), AppUtil.moneyAddPoints(transOrder.getSalesPackagePrice())));
            }
            // For a transport order, the title, vendor and image come from the airTransport block.
            // Glide shows a placeholder until the image loads.
            mTvOrderDetailName.setText(transOrder.getAirTransport().getName());
            mCourseOrderTitleView.setText(transOrder.getAirTransport().getVendor().getName());
            Glide.with(this).load(transOrder.getAirTransport().getImage()).placeholder(R.mipmap.travel_orderl_img).centerCrop().into(mImgIcon);
            mTvOrderNo.setText("订单编号："+transOrder.getOrderNo());
            tvAirTransOrderDetailFlyTime.setText(transOrder.getDepartureDate() + "   " + transOrder.getTimeSlot());
            tvAirTransOrderDetailAircraft.setText(transOrder.getSalesPackage().getAircraft().getName());
            tvAirTransOrderDetailPackageName.setText(transOrder.getSalesPackage().getName());
            tvAirTransOrderDetailPackageNum.setText("x" + transOrder.getQuantity());
            if (transOrder.getTotalPrice() <= 0){
                tvAirTransOrderDetailPrice.setText("价格待确认");
            }else {
                tvAirTransOrderDetailPrice.setText(getString(AppUtil.unitSymbol(transOrder.getCurrencyUnit()), AppUtil.moneyAddPoints(transOrder.getTotalPrice())));
            }
            // Points are shown as money by dividing the point count by ten, so 250 points reads 25
            // yuan. The same figure appears in the discount line, and the paid line shows the
            // total price.
            if (transOrder.getPointsUsed() <= 0){
                lyAirTransPointsLayout.setVisibility(View.GONE);
                viewPointLine.setVisibility(View.GONE);
            }else {
                lyAirTransPointsLayout.setVisibility(View.VISIBLE);
                viewPointLine.setVisibility(View.VISIBLE);
                // The text is built by concatenation and then rendered by Html.fromHtml, so the
                // font tag colours only the amount.
                String integralToMoney = String.format("已使用积分抵用<font color=\"#FB6653\">"+ transOrder.getPointsUsed()/10 +"</font>元");
                tvAirTransOrderDetailIntegralToMoney.setText(Html.fromHtml(integralToMoney));
                mTvDiscountPrice.setText("-"+ transOrder.getPointsUsed()/10 +"元");
                mTvPaidPrice.setText(getString(AppUtil.unitSymbol(transOrder.getCurrencyUnit()), AppUtil.moneyAddPoints(transOrder.getTotalPrice())));
            }
            tvAirTransOrderDetailUserName.setText(transOrder.getContact().getPerson());
            tvAirTransOrderDetailUserPhoneNum.setText(transOrder.getContact().getMobile());
            tvAirTransOrderDetailUserEmail.setText(transOrder.getContact().getEmail());
            // A note that is empty or the literal text "null" is shown as "无" (none).
            if (!TextUtils.isEmpty(transOrder.getNote()) && !transOrder.getNote().equals("null")) {
                tvAirTransOrderDetailRemark.setText(transOrder.getNote());
            } else {
                tvAirTransOrderDetailRemark.setText("无");
            }
            // The anonymous TypeToken subclass captures the full generic list type, which Gson
            // needs to build PassengersBean elements.
            Type listType = new TypeToken<List<OrderBean.ContentBean.PassengersBean>>() {
            }.getType();
            // The passengers value is turned into text and then parsed back into a typed list by
            // AppUtil.getPassengers. The result is cast to ArrayList for the adapter.
            ArrayList<OrderBean.ContentBean.PassengersBean> mPassengersList = (ArrayList) AppUtil.getPassengers(transOrder.getPassengers().toString(), listType);
            PassengerAdapter mPassengerAdapter = new PassengerAdapter(this, mPassengersList);
            lvAirTransOrderDetailPassengerList.setAdapter(mPassengerAdapter);
        }
    }

    /**
     * Encodes the content as a UTF-8 QR code into a width by height BitMatrix and copies it into a
     * pixel array. The array is row-major, index i*width+j; 800 by 800 gives 640000 entries.
     * Returns null if ZXing throws WriterException.
     */
    private Bitmap generateBitmap(String content,int width, int height) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType,String> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET,"utf-8");
        Bitmap bitmap = null;
        try {
            BitMatrix encode = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height,hints);
            int[] pixels = new int[width * height];
            // i walks rows (y) and j walks columns (x), so the matrix is read as get(x, y).
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    if
                            (encode.get(j, i)) {
                        // RGB_565 has no alpha channel, so 0x00000000 shows as black for set
                        // modules. 0xffffffff shows as white for the rest.
                        pixels[i * width + j] = 0x00000000;
                    } else {
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }
            // The stride equals the width because each row of the array holds exactly width
            // pixels.
            bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The pop-up is built only once; the null guard makes later calls do nothing. Its dismiss
     * listener undoes the dimming that showPayPop applies, so every way of closing it restores the
     * window brightness.
     */
    private void initPayPop() {
        if (popPay == null) {
            popPay = new MyPopupWindow(this, R.layout.pop_order_pay);
            // ColorDrawable(0) is a fully transparent background.
            popPay.setBackgroundDrawable(new ColorDrawable(0));
            popPay.setAnimationStyle(R.style.pop_anim_style);
            popPay.setOnDismissListener(() -> changeLight2close());
            View popView = popPay.getView();
            ImageView ivClosePop = (ImageView) popView.findViewById(R.id.iv_pop_pay_close);
            rlWechatLayout = (RelativeLayout) popView.findViewById(R.id.rl_pop_pay_wechat);
            ivWechatIcon = (ImageView) popView.findViewById(R.id.iv_pop_pay_selected_wechat);
            ivAliIcon = (ImageView) popView.findViewById(R.id.iv_pop_pay_selected_alipay);
            rlAliLayout = (RelativeLayout) popView.findViewById(R.id.rl_pop_pay_alipay);
            llBuyNowButton = (LinearLayout) popView.findViewById(R.id.ll_pop_pay_buy_now);
            // The starting selection matches the default payMode of WECHAT_PAY.
            ivWechatIcon.setSelected(true);
            ivAliIcon.setSelected(false);

            // Each row sets payMode and keeps exactly one of the two check icons selected.
            rlWechatLayout.setOnClickListener((v) -> {
                payMode = WECHAT_PAY;
                ivWechatIcon.setSelected(true);
                ivAliIcon.setSelected(false);
            });
            rlAliLayout.setOnClickListener((v) -> {
                payMode = ALI_PAY;
                ivWechatIcon.setSelected(false);
                ivAliIcon.setSelected(true);
            });
            ivClosePop.setOnClickListener((view) -> {
                popPay.dismiss();
            });

            // Needs a loaded order with a non-empty id. Alipay asks OrderPresenter for payment
            // info, passing 1; WeChat asks PayPresenter, passing 2. The replies arrive in
            // getPaymentInfoSuccess and getWeChatPaymentInfoSuccess.
            llBuyNowButton.setOnClickListener((v) -> {
                if (TextUtils.isEmpty(orderLocal.getId())){
                    ToastUtils.showShort(this,"订单获取失败");
                }else if (!TextUtils.isEmpty(orderLocal.getId()) && payMode == ALI_PAY) {
                    payOrderPresenter.getPaymentInfo(orderLocal.getId(), "alipay",this,1);
                } else if (!TextUtils.isEmpty(orderLocal.getId()) && payMode == WECHAT_PAY) {
                    if(orderLocal != null){
                        mPayPresenter.getWeChatPaymentInfo(orderLocal.getId(),"wechat",this,2);
                    }else {
                        ToastUtils.showShort(this,"订单获取失败");
                    }
                } else {
                    ToastUtils.showShort(this, "请先选择支付方式");
                }
            });
        }
    }

    /**
     * Darkens the window behind the pay pop-up. changeLight2close reverses it when the pop-up is
     * dismissed.
     */
    public void changeLight2Show() {
        UIUtil.darken(this, true);
    }

    public void changeLight2close() {
        UIUtil.brighten(this, true);
    }

    /**
     * 弹出支付页面
     */
    public void showPayPop(double totalPrice) {
        changeLight2Show();
        popPay.showAtLocation(rlAirTransRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The list callbacks of IOrderView are required by the interface and left empty, because this
     * screen shows a single order.
     */
    @Override
    public void getOrdersListSuccess(List<OrderBean.ContentBean> allOrderList) {

    }

    @Override
    public void getOrdersListLoadMoreSuccess(List<OrderBean.ContentBean> allOrderList) {

    }

    @Override
    public void getOrdersListLoadMoreFailed() {

    }

    @Override
    public void cancelOrderByIdSuccess(BaseBean result) {
        // An empty payload with the list-refresh tag lets any list screen subscribed to that tag
        // reload. The screen then closes, or goes home when isBackToHome is set.
        EventBus.getDefault().post("","air_trans.REFRESH_ORDER_LIST");
        ToastUtils.showShort(this,"订单取消成功!");
        goToBack();
    }

    @Override
    public void getPaymentInfoSuccess(PaymentInfoBean bean, int payModeNum) {
        // The Alipay order string from the server is passed straight to the SDK. payModeNum is not
        // used.
        doAliPay(bean.getPaymentInfo());
    }

    @Override
    public void refundOrderByIDSuccess(BaseBean bean) {
        EventBus.getDefault().post("","air_trans.REFRESH_ORDER_LIST");
        ToastUtils.showShort(this,"退款申请提交成功!");
        goToBack();
    }

    /**
     * Runs the Alipay SDK through MyAlipay. On success, memo, result and resultStatus from its
     * result map are sent to PayPresenter for server confirmation. Error and cancel paths close
     * the pop-up and open FailedPageActivity with a reason and the same code 0x41.
     */
    private void doAliPay(String pay_param) {
        new MyAlipay(this, pay_param, new MyAlipay.AlipayResultCallBack() {
            @Override
            public void onSuccess(Map<String, String> obj) {
                mPayPresenter.notifyPayInfoAli(new PayNotifyAliBean(obj.get("memo"),obj.get("result"),obj.get("resultStatus")));
            }

            @Override
            public void onDealing() {
                // While payment is still processing, only a toast is shown and the pop-up stays
                // open.
                ToastUtils.showShort(AirTransportOrderDetailActivity.this, "支付处理中...");
            }

            @Override
            public void onError(int error_code) {
                popPay.dismiss();
                switch (error_code) {
                    case MyAlipay.ERROR_RESULT:
                        FailedPageActivity.jumpTo(AirTransportOrderDetailActivity.this,"支付失败","支付结果解析错误",0x41);
                        break;
                    case MyAlipay.ERROR_PAY:
                        FailedPageActivity.jumpTo(AirTransportOrderDetailActivity.this,"支付失败","支付码支付失败",0x41);
                        break;
                    case MyAlipay.ERROR_NETWORK:
                        FailedPageActivity.jumpTo(AirTransportOrderDetailActivity.this,"支付失败","网络连接错误",0x41);
                        break;
                    default:
                        FailedPageActivity.jumpTo(AirTransportOrderDetailActivity.this,"支付失败","支付错误",0x41);
                        break;
                }
            }

            @Override
            public void onCancel() {
                popPay.dismiss();
                FailedPageActivity.jumpTo(AirTransportOrderDetailActivity.this,"支付失败","用户中途取消",0x41);
            }
        }).doPay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so the bus does not keep this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getOrderDetailSuccess(OrderBean.ContentBean order) {
        mDialog.dismiss();
        if (order == null){
            ToastUtils.showShort(this,"获取到的订单为空");
        }else {
            isVisible = true;
            // Shows the content and bottom bar and hides the no-network view before parsing, so
            // status branches that do not touch the bottom bar leave it visible.
            mSvContent.setVisibility(View.VISIBLE);
            lyBottom.setVisibility(View.VISIBLE);
            mNoNetWork.setVisibility(View.GONE);
            orderLocal = order;
            // From here on, actions use the id the server returned rather than the one from the
            // intent.
            orderID = order.getId();
            if (order.getType().equals("airtransport")){
                parseTransType(order);
            }else if (order.getType().equals("airtour")){
                parseAirTourType(order);
            }else {
                ToastUtils.showShort(this,"未知订单类型");
            }
            if (isETicket) {
                 // Posting to the Handler runs the scroll after the current message, once the new
                 // content has been laid out. fullScroll then sees the full height.
                 new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mSvContent.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        }
    }

    /**
     * Mirrors parseTransType for tour orders. Title, vendor and image are read from the airTour
     * block, and its pending branch does not touch the bottom bar.
     */
    private void parseAirTourType(OrderBean.ContentBean tourOrder) {
        if(tourOrder != null){
            // Both pending statuses share the first-step look. customer_confirmed hides the pay
            // button again.
            if(tourOrder.getStatus().equals("created") || tourOrder.getStatus().equals("customer_confirmed")) {     //待付款
                mTvStypeHint.setText(R.string.order_created_hint);
                llAirTransOrderDetailTopLayout.setVisibility(View.VISIBLE);
                ivAirTransOrderDetailLine1.setSelected(true);
                ivAirTransOrderDetailOrderSubmit.setSelected(true);
                tvAirTransOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
                mTvOrderGotoPay.setVisibility(View.VISIBLE);
                if (tourOrder.getStatus().equals("customer_confirmed")){
                    mTvOrderGotoPay.setVisibility(View.GONE);
                }
            }else if(tourOrder.getStatus().equals("paid")) {     //已支付
                llAirTransOrderDetailTopLayout.setVisibility(View.VISIBLE);
                mTvStypeHint.setText(R.string.order_paid_hint);
                ivAirTransOrderDetailLine1.setSelected(true);
                ivAirTransOrderDetailOrderSubmit.setSelected(true);
                tvAirTransOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
                ivAirTransOrderDetailPaid.setSelected(true);
                tvAirTransOrderDetailPaid.setTextColor(getResources().getColor(R.color.light_red));
                ivAirTransOrderDetailLine2.setSelected(true);
            }else if(tourOrder.getStatus().equals("ticket_released")) {   //已出票
                llAirTransOrderDetailTopLayout.setVisibility(View.VISIBLE);
                mTvStypeHint.setText(R.string.order_ticket_released_hint);
                lyBottom.setVisibility(View.VISIBLE);
                mTvOrderSeeComment.setVisibility(View.VISIBLE);
                mTvOrderRequestRefundOutTicket.setVisibility(View.VISIBLE);
                ivAirTransOrderDetailLine1.setSelected(true);
                ivAirTransOrderDetailOrderSubmit.setSelected(true);
                tvAirTransOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
                ivAirTransOrderDetailPaid.setSelected(true);
                tvAirTransOrderDetailPaid.setTextColor(getResources().getColor(R.color.light_red));
                ivAirTransOrderDetailLine2.setSelected(true);
                ivAirTransOrderDetailOutTicket.setSelected(true);
                tvAirTransOrderDetailOutTicket.setTextColor(getResources().getColor(R.color.light_red));
                ivAirTransOrderDetailLine3.setSelected(true);
                llAirTransOrderDetailTicketLayout.setVisibility(View.VISIBLE);
                // The QR code holds the tour order's id, rendered at 800 by 800.
                ivAirTransOrderDetailTicket.setImageBitmap(generateBitmap(tourOrder.getId(),800,800));
            }else if(tourOrder.getStatus().equals("finished")) { //已完成
                llAirTransOrderDetailTopLayout.setVisibility(View.VISIBLE);
                mTvStypeHint.setText(R.string.order_finished_hint);
                lyBottom.setVisibility(View.VISIBLE);
                mTvOrderSeeComment.setVisibility(View.VISIBLE);
                tvOrderConfirmedCancel.setVisibility(View.GONE);
                // isCommented is taken from the order on each load, so a reload after commenting
                // updates the button.
                if (tourOrder.isCommented()){
                    isCommented = true;
                    mTvOrderSeeComment.setBackgroundResource(R.drawable.rect_tv_gray_selector_radius);
                    mTvOrderSeeComment.setTextColor(ContextCompat.getColor(this,R.color.order_commented_cl));
                    mTvOrderSeeComment.setText("已评论");
                }else {
                    isCommented = false;
                }
                ivAirTransOrderDetailLine1.setSelected(true);
                ivAirTransOrderDetailOrderSubmit.setSelected(true);
                tvAirTransOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
                ivAirTransOrderDetailPaid.setSelected(true);
                tvAirTransOrderDetailPaid.setTextColor(getResources().getColor(R.color.light_red));
                ivAirTransOrderDetailLine2.setSelected(true);
                ivAirTransOrderDetailOutTicket.setSelected(true);
                tvAirTransOrderDetailOutTicket.setTextColor(getResources().getColor(R.color.light_red));
                ivAirTransOrderDetailLine3.setSelected(true);
                ivAirTransOrderDetailFinished.setSelected(true);
                tvAirTransOrderDetailFinished.setTextColor(getResources().getColor(R.color.light_red));
            }else if (tourOrder.getStatus().equals("closed")){
                viewClosed.setVisibility(View.VISIBLE);
                llAirTransOrderDetailTopLayout.setVisibility(View.GONE);
                lyBottom.setVisibility(View.GONE);
            }else if (tourOrder.getStatus().equals("cancelled")){
                viewCancelled.setVisibility(View.VISIBLE);
                llAirTransOrderDetailTopLayout.setVisibility(View.GONE);
                lyBottom.setVisibility(View.GONE);
            }else if (tourOrder.getStatus().equals("payment_in_process")){
                viewPaymentInProcess.setVisibility(View.VISIBLE);
                llAirTransOrderDetailTopLayout.setVisibility(View.GONE);
                lyBottom.setVisibility(View.GONE);
            }else if (tourOrder.getStatus().equals("payment_failed")){
                viewPaymentFailed.setVisibility(View.VISIBLE);
                llAirTransOrderDetailTopLayout.setVisibility(View.GONE);
                lyBottom.setVisibility(View.GONE);
            }else if (tourOrder.getStatus().equals("refund_requested")){
                viewRefund.setVisibility(View.VISIBLE);
                mTvRefundReason.setText("退款原因："+tourOrder.getRefundReason());
                llAirTransOrderDetailTopLayout.setVisibility(View.GONE);
                lyBottom.setVisibility(View.GONE);
            }else if (tourOrder.getStatus().equals("refunding")){
                viewRefund.setVisibility(View.VISIBLE);
                mImgRefund.setImageResource(R.mipmap.tkz_icon);
                mTvRefundTit.setText("退款中");
                mTvRefundHint.setText("退款申请已通过审核，请耐心等待退款");
                mTvRefundReason.setText("退款原因："+tourOrder.getRefundReason());
                llAirTransOrderDetailTopLayout.setVisibility(View.GONE);
                lyBottom.setVisibility(View.GONE);
            }else if (tourOrder.getStatus().equals("refund_failed")){
                viewRefund.setVisibility(View.VISIBLE);
                mImgRefund.setImageResource(R.mipmap.tksb_icon);
                mTvRefundTit.setText("退款失败");
                mTvRefundTit.setTextColor(ContextCompat.getColor(this,R.color.light_red));
                mTvRefundHint.setText("失败原因："+tourOrder.getRefundFailureCause());
                mTvRefundReason.setText("退款原因："+tourOrder.getRefundReason());
                llAirTransOrderDetailTopLayout.setVisibility(View.GONE);
                // A failed refund re-shows the refund button so another request can be made.
                mTvOrderRequestRefundOutTicket.setVisibility(View.VISIBLE);
                lyBottom.setVisibility(View.VISIBLE);
            }else if (tourOrder.getStatus().equals("refunded")){
                viewRefund.setVisibility(View.VISIBLE);
                mImgRefund.setImageResource(R.mipmap.tkcg_icon);
                mTvRefundTit.setText("退款成功");
                mTvRefundTit.setTextColor(ContextCompat.getColor(this,R.color.light_green));
                mTvRefundHint.setText("金额已退还至您的账户，请注意查看");
                mTvRefundReason.setText("退款原因："+tourOrder.getRefundReason());
                llAirTransOrderDetailTopLayout.setVisibility(View.GONE);
                lyBottom.setVisibility(View.GONE);
            }else{
                llAirTransOrderDetailTopLayout.setVisibility(View.VISIBLE);
                ivAirTransOrderDetailLine1.setSelected(true);
                ivAirTransOrderDetailOrderSubmit.setSelected(true);
                tvAirTransOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
            }
            //set data
            if (tourOrder.getSalesPackagePrice() <= 0){
                mTvOrderPrice.setText("价格待确认");
            }else {
                mTvOrderPrice.setText(getString(AppUtil.unitSymbol(tourOrder.getCurrencyUnit()), AppUtil.moneyAddPoints(tourOrder.getSalesPackagePrice())));
            }
            mTvOrderDetailName.setText(tourOrder.getAirTour().getName());
            mCourseOrderTitleView.setText(tourOrder.getAirTour().getVendor().getName());
            Glide.with(this).load(tourOrder.getAirTour().getImage()).placeholder(R.mipmap.travel_orderl_img).centerCrop().into(mImgIcon);
            mTvOrderNo.setText("订单编号："+tourOrder.getOrderNo());
            tvAirTransOrderDetailFlyTime.setText(tourOrder.getDepartureDate() + "   " + tourOrder.getTimeSlot());
            tvAirTransOrderDetailAircraft.setText(tourOrder.getSalesPackage().getAircraft().getName());
            tvAirTransOrderDetailPackageName.setText(tourOrder.getSalesPackage().getName());
            tvAirTransOrderDetailPackageNum.setText("x" + tourOrder.getQuantity());
            if (tourOrder.getTotalPrice() <= 0){
                tvAirTransOrderDetailPrice.setText("价格待确认");
            }else {
                tvAirTransOrderDetailPrice.setText(getString(AppUtil.unitSymbol(tourOrder.getCurrencyUnit()),AppUtil.moneyAddPoints(tourOrder.getTotalPrice()))) ;
            }
            if (tourOrder.getPointsUsed() <= 0){
                lyAirTransPointsLayout.setVisibility(View.GONE);
                viewPointLine.setVisibility(View.GONE);
            }else {
                lyAirTransPointsLayout.setVisibility(View.VISIBLE);
                viewPointLine.setVisibility(View.VISIBLE);
                String integralToMoney = String.format("已使用积分抵用<font color=\"#FB6653\">"+( tourOrder.getPointsUsed()/10 )+"</font>元");
                tvAirTransOrderDetailIntegralToMoney.setText(Html.fromHtml(integralToMoney));
                mTvDiscountPrice.setText("-"+ tourOrder.getPointsUsed()/10 +"元");
                mTvPaidPrice.setText(getString(AppUtil.unitSymbol(tourOrder.getCurrencyUnit()), AppUtil.moneyAddPoints(tourOrder.getTotalPrice())));
            }
            tvAirTransOrderDetailUserName.setText(tourOrder.getContact().getPerson());
            tvAirTransOrderDetailUserPhoneNum.setText(tourOrder.getContact().getMobile());
            tvAirTransOrderDetailUserEmail.setText(tourOrder.getContact().getEmail());
            // A note that is empty or the literal text "null" shows "无" (none).
            if (!TextUtils.isEmpty(tourOrder.getNote()) && !tourOrder.getNote().equals("null")) {
                tvAirTransOrderDetailRemark.setText(tourOrder.getNote());
            } else {
                tvAirTransOrderDetailRemark.setText("无");
            }
            Type listType = new TypeToken<List<OrderBean.ContentBean.PassengersBean>>() {
            }.getType();
            // Passengers are parsed the same way as in the transport parser, through their text
            // form and the captured list type.
            ArrayList<OrderBean.ContentBean.PassengersBean> mPassengersList = (ArrayList) AppUtil.getPassengers(tourOrder.getPassengers().toString(),listType) ;
            PassengerAdapter mPassengerAdapter = new PassengerAdapter(this,mPassengersList);
            lvAirTransOrderDetailPassengerList.setAdapter(mPassengerAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        // If this screen was opened with isBackToHome, back opens HomeActivity instead of
        // returning to the previous screen.
        if (isBackToHome){
            HomeActivity.jumpTo(this);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void getWeChatPaymentInfoSuccess(WeChatPaymentInfoBean bean, int payModeNum) {
        // Builds the WeChat payment parameter from the bean's toString output. Any "packageX" text
        // becomes "package" and the class name "PaymentInfoBean" is removed before the string is
        // handed to doWXPay.
        WeChatPaymentInfoBean.PaymentInfoBean mPaymentInfo = bean.paymentInfo;
        mPaymentInfo.getPackageX();
        String infoStr = mPaymentInfo.toString();
        if (infoStr.contains("packageX")){
            infoStr = infoStr.replace("packageX","package");
        }
        infoStr = infoStr.replace("PaymentInfoBean","");
        doWXPay(infoStr);
    }

    private void doWXPay(String pay_param) {
        // The SDK is initialised with the app id from NorlaDorConstant on every payment, before
        // getInstance is used.
        String wx_appid = NorlaDorConstant.wechatID;
        WXPay.init(getApplicationContext(),wx_appid);
        WXPay.getInstance().doPay(pay_param, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                // On SDK success the server is told the order number with "OK". The final result
                // arrives in notifyPayInfoSuccess.
                mPayPresenter.notifyPayInfo(new PayNotifyBean(orderLocal.getOrderNo(),"OK"));
            }
            @Override
            public void onError(int error_code) {
                popPay.dismiss();
                // Error codes 1 to 3 each open the failure page with their own reason, and code 2
                // also shows a toast. Any other code only closes the pop-up.
                switch (error_code) {
                    case 1:
                        FailedPageActivity.jumpTo(AirTransportOrderDetailActivity.this,"支付失败","未安装微信或微信版本过低",0x41);
                        break;
                    case 2:
                        FailedPageActivity.jumpTo(AirTransportOrderDetailActivity.this,"支付失败","参数错误",0x41);
                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        FailedPageActivity.jumpTo(AirTransportOrderDetailActivity.this,"支付失败","支付失败",0x41);
                        break;
                }
            }

            @Override
            public void onCancel() {
                popPay.dismiss();
                FailedPageActivity.jumpTo(AirTransportOrderDetailActivity.this,"支付失败","用户中途取消",0x41);
            }
        });
    }

    @Override
    public void notifyPayInfoSuccess(WeChatPayResultBean bean) {
        popPay.dismiss();
        // Only the status "success" counts as paid. The screen finishes, the list-refresh event is
        // posted, and the success page opens for orderLocal's id; any other status opens the
        // failure page.
        if(bean.getStatus().equals("success")){
            finish();
            EventBus.getDefault().post("","air_trans.REFRESH_ORDER_LIST");
            SuccessPageActivity.jumpTo(this,"支付成功",orderLocal.getId(),NorlaDorConstant.PAY_MODE,isBackToHome);
        }else {
            FailedPageActivity.jumpTo(this,"支付失败","发送请求失败",0x41);
        }
    }

    @Override
    public void notifyPayInfoAliSuccess(WeChatPayResultBean bean) {
        // Unlike the WeChat path, this opens the success page without checking the returned
        // status. It uses orderID, which equals orderLocal's id after a load.
        EventBus.getDefault().post("","air_trans.REFRESH_ORDER_LIST");
        popPay.dismiss();
        finish();
        SuccessPageActivity.jumpTo(this,"支付成功",orderID,NorlaDorConstant.PAY_MODE,isBackToHome);
    }

    @Override
    public void onCommentSuccess() {
        // After a successful comment, the list refresh is posted and the screen is left rather
        // than reloaded.
        EventBus.getDefault().post("","air_trans.REFRESH_ORDER_LIST");
        ToastUtils.showShort(this,"评论成功!");
        goToBack();
    }

    /**
     * Reloads in place when the id matches the shown order; otherwise it opens a new detail screen
     * with isBackHome set to false.
     */
    public void newIntent(String otherOrderId){
        if (otherOrderId.equals(orderID)){
            getPresenter().getOrderDetailByID(orderID);
        }else {
            jumpTo(this,otherOrderId,false);
        }
    }

    public void orderCancel() {
        // Button index 0 is "取消" (cancel) and index 1 is "确认" (confirm); only index 1 sends the
        // cancel request. The alert cannot be dismissed by tapping outside it.
        new AlertView("提示", "是否确认取消该订单？", null, new String[]{"取消", "确认"}, null,
                this, AlertView.Style.alert, (o, position) -> {
            if (position == 1) {
                getPresenter().cancelOrderByID(orderID);
            }
        }).setCancelable(false).setOnDismissListener(null).show();
    }

    /**
     * Shared exit for the success callbacks and the title-bar back button. It follows the same
     * isBackToHome rule as onBackPressed.
     */
    private void goToBack(){
        if(isBackToHome){
            HomeActivity.jumpTo(this);
        }else{
            finish();
        }
    }

    /**
     * These views are declared after the methods but are still bound by the same ButterKnife.bind
     * call in onCreate, so they are ready before initView runs.
     */
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_paid_price)
    TextView mTvPaidPrice;
    @BindView(R.id.tv_discount_price)
    TextView mTvDiscountPrice;
    @BindView(R.id.course_order_title_view)
    TextView mCourseOrderTitleView;
    @BindView(R.id.tv_stype_hint)
    TextView mTvStypeHint;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_order_detail_name)
    TextView mTvOrderDetailName;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    @BindView(R.id.tv_refund_hint)
    TextView mTvRefundHint;
    @BindView(R.id.tv_refund_tit)
    TextView mTvRefundTit;
    @BindView(R.id.img_refund)
    ImageView mImgRefund;
    @BindView(R.id.tv_order_see_comment)
    TextView mTvOrderSeeComment;
    @BindView(R.id.tv_order_request_refund_out_ticket)
    TextView mTvOrderRequestRefundOutTicket;
    @BindView(R.id.tv_order_goto_pay)
    TextView mTvOrderGotoPay;
    @BindView(R.id.iv_title_bar_blue_back)
    ImageView mIvTitleBarBlueBack;
    /**
     * initView sets the title on this view.
     */
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView mIvTitleBarBlueMore;
    @BindView(R.id.ll_air_trans_order_detail_top_layout)
    LinearLayout llAirTransOrderDetailTopLayout;
    @BindView(R.id.tv_make_trans_order_passenger)
    TextView mTvMakeTransOrderPassenger;
    @BindView(R.id.tv_order_confirmed_cancel)
    TextView tvOrderConfirmedCancel;
    /**
     * Bottom action bar. getOrderDetailSuccess shows it on each load and some status branches hide
     * it again.
     */
    @BindView(R.id.ly_bottom)
    LinearLayout lyBottom;
    @BindView(R.id.ly_travel_detail)
    LinearLayout mLyTravelDetail;
    /**
     * The scroll container. It is hidden until a load succeeds, and is scrolled to the bottom for
     * e-ticket opens.
     */
    @BindView(R.id.sv_content)
    MyScrollView mSvContent;
    /**
     * Status panels. The parse methods only ever make these visible.
     */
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
    /**
     * Full-screen no-network view. It is shown when the first load fails for lack of network, and
     * tapping it retries the load.
     */
    @BindView(R.id.no_network)
    View mNoNetWork;
    private OrderRefundDialog refundDialog;
    /**
     * Used only for the Alipay payment-info request. Its reply arrives in getPaymentInfoSuccess.
     */
    OrderPresenter payOrderPresenter;
    /**
     * The loaded order. It stays null until getOrderDetailSuccess receives a non-null order and is
     * replaced on every later load.
     */
    private OrderBean.ContentBean orderLocal;
    private UserProfileBean userProfileBean;
    private SubmitCommentPresenter mSubmitCommentPresenter;
    private OrderCommentDialog commentDialog;
    /**
     * Requests WeChat payment info and sends both payment confirmations to the server.
     */
    private PayPresenter mPayPresenter;
    /**
     * Refreshed by the finished branches on each load. While true, the comment button opens
     * nothing.
     */
    private boolean isCommented;
}
