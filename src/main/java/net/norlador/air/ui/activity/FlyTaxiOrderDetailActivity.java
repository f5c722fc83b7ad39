/*
 * Loads one order by id and fills in its status banner, route, contact, passengers, remark and
 * aircraft candidates, but only for orders of type "quickflight". From there the user can cancel
 * the order, request a refund, comment on it, or confirm a quote and pay. Several presenters use
 * this activity as their view. The detail presenter loads, cancels and refunds; the price
 * presenter confirms the chosen candidate; the order and pay presenters fetch Alipay or WeChat
 * parameters and report the SDK result back. mOrder and mBean, set when the detail arrives or a
 * candidate is tapped, are read by many later handlers. Each successful change posts a refresh
 * event on the order-list tag and then leaves the screen.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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

import ch.ielse.view.SwitchView;

import com.google.gson.reflect.TypeToken;
import com.tsy.sdk.pay.weixin.WXPay;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.norlador.air.App;
import net.norlador.air.R;
import net.norlador.air.adapter.AircraftCandidatesAdapter;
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
import net.norlador.air.presenter.FleetOrderMakePricePresenter;
import net.norlador.air.presenter.OrderDetailPresenter;
import net.norlador.air.presenter.OrderPresenter;
import net.norlador.air.presenter.PayPresenter;
import net.norlador.air.presenter.SubmitCommentContract;
import net.norlador.air.presenter.SubmitCommentPresenter;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.MyAlipay;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.utils.UIUtil;
import net.norlador.air.view.IFleetOrderMakePriceView;
import net.norlador.air.view.IOrderDetailView;
import net.norlador.air.view.IOrderView;
import net.norlador.air.view.IPayView;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.OrderCommentDialog;
import net.norlador.air.widget.OrderNoticeDialog;
import net.norlador.air.widget.OrderRefundDialog;
import net.norlador.air.widget.alertview.AlertView;
import net.norlador.air.widget.tablayout.MyPopupWindow;
import net.norlador.air.widget.tablayout.MyScrollView;
import net.norlador.air.widget.tablayout.NoScrollListView;

import org.simple.eventbus.EventBus;

/**
 * 智能拼机单详情、订单详情
 */
public class FlyTaxiOrderDetailActivity extends PresenterActivity<OrderDetailPresenter> implements IOrderDetailView,
        IOrderView, IPayView, SubmitCommentContract.View, IFleetOrderMakePriceView {

    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they stay null until then;
     * anything that touches them must run after binding.
     */
    @BindView(R.id.iv_title_bar_blue_back)
    ImageView mIvTitleBarBlueBack;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView mIvTitleBarBlueMore;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView mTvTitleBarBlueName;

    @BindView(R.id.tv_stype_hint)
    TextView mTvStypeHint;
    @BindView(R.id.sv_content)
    MyScrollView mSvContent;

    @BindView(R.id.tv_order_detail_order_submit)
    TextView mTvOrderDetailOrderSubmit;
    @BindView(R.id.tv_order_detail_paid)
    TextView mTvOrderDetailPaid;
    @BindView(R.id.tv_order_detail_finished)
    TextView mTvOrderDetailFinished;
    @BindView(R.id.iv_order_detail_line1)
    ImageView mIvOrderDetailLine1;
    @BindView(R.id.tv_detail)
    TextView mTvDeatil;
    @BindView(R.id.iv_order_detail_line4)
    ImageView mIvOrderDetailLine4;
    @BindView(R.id.iv_order_detail_order_submit)
    ImageView mIvOrderDetailOrderSubmit;
    @BindView(R.id.iv_order_detail_paid)
    ImageView mIvOrderDetailPaid;
    @BindView(R.id.iv_order_detail_finished)
    ImageView mIvOrderDetailFinished;

    @BindView(R.id.view_closed)
    View viewClosed;
    @BindView(R.id.view_cancelled)
    View viewCancelled;
    @BindView(R.id.view_payment_failed)
    View viewPaymentFailed;
    @BindView(R.id.view_payment_in_process)
    View viewPaymentInProcess;
    @BindView(R.id.view_refund)
    View viewRefund;
    @BindView(R.id.tv_refund_hint)
    TextView mTvRefundHint;
    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    @BindView(R.id.img_refund)
    ImageView mImgRefund;
    @BindView(R.id.tv_refund_tit)
    TextView mTvRefundTit;

    @BindView(R.id.tv_departure_time)
    TextView mTvDepartureTime;
    @BindView(R.id.tv_departure)
    TextView mTvDeparture;
    @BindView(R.id.tv_arrival)
    TextView mTvArrival;

    @BindView(R.id.tv_order_detail_user_name)
    TextView mTvOrderDetailUserName;
    @BindView(R.id.tv_order_detail_user_phone_num)
    TextView mTvOrderDetailUserPhoneNum;
    @BindView(R.id.tv_order_detail_user_email)
    TextView mTvOrderDetailUserEmail;
    @BindView(R.id.lv_order_detail_passengers_list)
    NoScrollListView mLvOrderDetailPassengersList;
    @BindView(R.id.tv_order_detail_remark)
    TextView mTvOrderDetailRemark;
    @BindView(R.id.ll_order_detail_top_layout)
    LinearLayout mLlOrderDetailTopLayout;
    @BindView(R.id.tv_order_detail_price)
    TextView mTvOrderDetailPrice;
    @BindView(R.id.lv_order_detail_air_company)
    NoScrollListView mLvOrderDetailAirCompany;
    @BindView(R.id.tv_order_see_comment)
    TextView mTvOrderSeeComment;
    @BindView(R.id.tv_order_goto_pay)
    TextView mTvOrderGotoPay;
    @BindView(R.id.ly_bottom)
    LinearLayout mLyBottom;
    @BindView(R.id.no_network)
    View mNoNetWork;
    @BindView(R.id.textView)
    TextView mTextView;
    /**
     * Holds the id of the order on screen. It starts as the intent extra and is replaced by the
     * server's id in parseFleetOrder. It is then used for retries, cancellation, refund, comments
     * and the Alipay success page.
     */
    private String orderID;
    /**
     * Becomes true after the first non-null detail arrives. onNoNetwork uses it to choose between
     * a toast over loaded content and the full-screen no-network view.
     */
    private boolean isVisible = false; //页面是否可见
    private OrderNoticeDialog noticeDialog;
    private OrderRefundDialog refundDialog;
    private OrderCommentDialog commentDialog;
    @BindView(R.id.tv_order_confirmed_cancel)
    TextView mTvOrderConfirmedCancel;
    @BindView(R.id.tv_order_request_refund_out_ticket)
    TextView mTvOrderRequestRefundOutTicket;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_passenger_num)
    TextView mTvPassengerNum;
    /**
     * When true, goToBack also selects tab 1 on the home screen. The flag is passed on to the
     * success page as well.
     */
    private boolean isBackToHome;
    /**
     * Created in init. showLoading and hideLoading both rely on it.
     */
    private LoadingDialog mDialog;
    @BindView(R.id.ly_selected_fly)
    LinearLayout mLySelectedFly;
    private SubmitCommentPresenter mSubmitCommentPresenter;
    /**
     * The candidate that payment and comments act on: either the server-selected one from
     * parseFleetOrder or the one the user taps. It is null until one of those happens, which the
     * pay button checks.
     */
    private OrderBean.ContentBean.AircraftCandidatesBean mBean;
    /**
     * The last loaded order, set only in parseFleetOrder. Handlers that read it need a loaded
     * quickflight order.
     */
    private OrderBean.ContentBean mOrder;

    // 积分使用
    @BindView(R.id.tv_order_point_to_money)
    TextView mTvOrderPonintToMoney;
    private PayPresenter mPayPresenter;
    /**
     * Amount subtracted from the candidate's offered price whenever isUsePoint is true. It affects
     * both the shown price and the amount passed to showPayPop.
     */
    private int userLimitPoint;
    @BindView(R.id.sv_order_detail_point_to_money)
    SwitchView switchView;

    /**
     * Starts this screen. The two extra keys must match what init reads; passing false for
     * isBackToHome makes goToBack only finish.
     */
    public static void jumpTo(Context context, String orderID, boolean isBackToHome) {
        Intent intent = new Intent();
        intent.putExtra("orderID", orderID);
        intent.putExtra("isBackToHome", isBackToHome);
        intent.setClass(context, FlyTaxiOrderDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * If the id matches the current order, the screen is reused and the order reloaded. Any other
     * id opens a fresh instance without the back-to-home flag. A null argument throws, because
     * equals is called on it.
     */
    public void newIntent(String orderid) {
        if (orderid.equals(orderID)) {
            getPresenter().getOrderDetailByID(orderID);
        } else {
            jumpTo(this, orderid, false);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding has to come before init, which reads bound views. The EventBus registration made
        // here is undone in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_taxi_order_detail);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this, this);
    }

    @Override
    public void showLoading() {
        // Needs mDialog from init. Besides hideLoading, onNoNetwork also dismisses it, so a
        // dropped request does not leave it showing.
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

    private void init() {
        // The extras, the loading dialog, the order, pay, comment and price presenters, the
        // payment popup and the three dialogs are all set up before the detail request goes out,
        // because its callbacks and the click handlers use them.
        orderID = getIntent().getStringExtra("orderID");
        isBackToHome = getIntent().getBooleanExtra("isBackToHome", false);
        mDialog = new LoadingDialog(this);
        mTvTitleBarBlueName.setText("订单详情");
        mLvOrderDetailPassengersList.setFocusable(false);
        payOrderPresenter = new OrderPresenter(this, this);
        mPayPresenter = new PayPresenter(this, this);
        mSubmitCommentPresenter = new SubmitCommentPresenter(this);
        makePricePresenter = new FleetOrderMakePricePresenter(this, this);
        initPayPop();
        initOrderCommentDialog();
        initOrderRefundDialog();
        noticeDialog = new OrderNoticeDialog(FlyTaxiOrderDetailActivity.this);
        // The points switch starts off with the no-points label, and isUsePoint matches that
        // state.
        switchView.toggleSwitch(false);
        mTvOrderPonintToMoney.setText("无可用积分");
        isUsePoint = false;

        // Toggling the switch recomputes the shown price from mBean, with or without the
        // userLimitPoint deduction. For example, an offered price of 3000 with a deduction of 150
        // shows 2850. Both handlers need mBean to be set.
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                isUsePoint = true;
                mTvOrderDetailPrice.setText(getString(AppUtil.unitSymbol("rmb"), AppUtil.moneyAddPoints(mBean.getOfferedPrice() - userLimitPoint)));
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                isUsePoint = false;
                mTvOrderDetailPrice.setText(getString(AppUtil.unitSymbol("rmb"), AppUtil.moneyAddPoints(mBean.getOfferedPrice())));
            }
        });
        // The listener's return value is Android's consumed flag. While touchEnabled is true, the
        // touch is swallowed before SwitchView sees it, so the user cannot flip the switch by
        // touch; false passes the touch to the switch.
        switchView.setOnTouchListener((v, event) -> touchEnabled);

        // The result arrives in getOrderDetailSuccess, or in onNoNetwork or showError.
        getPresenter().getOrderDetailByID(orderID);
    }

    @Override
    public void onNoNetwork() {
        mDialog.dismiss();
        if (isVisible) {
            ToastUtils.showShort(this, getResources().getString(R.string.no_network));
        } else {
            mNoNetWork.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getOrderDetailSuccess(OrderBean.ContentBean order) {
        // A null order only shows a toast and changes no visibility.
        if (order == null) {
            ToastUtils.showShort(this, " flyTaxi - 获取的订单为空 ");
            return;
        }
        // Any non-null order reveals the content and bottom bar and hides the no-network view.
        // Fields are filled only for type quickflight; any other or empty type keeps the layout's
        // defaults.
        isVisible = true;
        mSvContent.setVisibility(View.VISIBLE);
        mLyBottom.setVisibility(View.VISIBLE);
        mNoNetWork.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(order.getType())) {
            if (order.getType().equals("quickflight")) {
                parseFleetOrder(order);
            }
        }
    }

    @OnClick({R.id.tv_order_confirmed_cancel, R.id.tv_order_see_comment, R.id.tv_order_request_refund_out_ticket,
            R.id.tv_order_goto_pay, R.id.no_network, R.id.tv_detail, R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_confirmed_cancel: // 已确认订单取消
                orderCancel();
                break;
            case R.id.tv_order_see_comment:
                // Opens the comment dialog only for an order not yet commented. parseFleetOrder
                // gives the button a grey "commented" look, but the button stays clickable and is
                // simply ignored here.
                if (!mOrder.isCommented()) {
                    commentDialog.resetRate();
                    commentDialog.show();
                }
                break;
            case R.id.tv_order_request_refund_out_ticket: // 申请退款
                refundDialog.resetRate();
                refundDialog.show();
                break;
            case R.id.tv_order_goto_pay:
                // Paying needs a candidate with a positive offered price; before one is chosen,
                // mBean is null and this toast appears.
                if (mBean == null || mBean.getOfferedPrice() <= 0) {
                    ToastUtils.showShort(FlyTaxiOrderDetailActivity.this, "请先选择飞机");
                    return;
                }
                // Above 50000 the notice dialog replaces payment entirely. For example, 60000
                // stops here while exactly 50000 passes on.
                if (mBean.getOfferedPrice() > 50000) {//金额大于50000，弹出对话框
                    noticeDialog.show();
                    return;
                }
                // A price that is already confirmed, either by a selected candidate from the
                // server or by an earlier makeJetPriceSuccess, goes straight to the popup. The
                // points deduction is applied when isUsePoint is set.
                if (priceConfirmed) {
                    // 跳转支付界面
                    if (isUsePoint) {
                        showPayPop(mBean.getOfferedPrice() - userLimitPoint);
                    } else {
                        showPayPop(mBean.getOfferedPrice());
                    }
                    return;
                }

                // Otherwise the user must confirm the quote first. Button index 1 is "确认". The
                // price presenter's reply comes back in makeJetPriceSuccess or makeJetPriceFailed,
                // and the loading dialog shown here is hidden on success.
                AlertView alertView = new AlertView("提示", "是否确认报价并支付？", null, new String[]{"取消", "确认"}, null,
                        this, AlertView.Style.alert, (object, position) -> {
                    if (position == 1) {
                        showLoading();
                        HashMap<String, String> mapData = new HashMap<>();
                        mapData.put("candidate", mBean.getId());
                        makePricePresenter.aircraftPriceByID(mOrder.getId(), mapData);
                    }
                });
                // The alert cannot be dismissed from outside, so the user must pick one of its two
                // buttons.
                alertView.setCancelable(false).setOnDismissListener(null).show();
                break;
            case R.id.no_network: // 重试
                getPresenter().getOrderDetailByID(orderID);
                break;
            case R.id.tv_detail: // 行程详情
                // Passes route fields from mOrder, so this needs a loaded order.
                TripDetailActivity.jumpTo(this, mOrder.getDeparture(), mOrder.getArrival(), mOrder.getDepartureApron(), mOrder.getArrivalApron(), mOrder.getRoutes(),
                        mOrder.getDepartureDate());
                break;
            case R.id.iv_title_bar_blue_back: // 返回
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
     * 智能拼单对象添加值
     *
     * @param mOrder
     */
    private void parseFleetOrder(OrderBean.ContentBean mOrder) {
        // Keeps the order and its server id for later handlers before any view is filled.
        this.mOrder = mOrder;
        this.orderID = mOrder.getId();
        //订单状态
        initStatus(mOrder);
        //出发信息
        mTvDepartureTime.setText(mOrder.getDepartureDate());
        // Departure, arrival and the contact below are read without null checks, so the order must
        // always carry them.
        mTvDeparture.setText(mOrder.getDeparture().getCity() + "·" + mOrder.getDeparture().getAddress());
        mTvArrival.setText(mOrder.getArrival().getCity() + "·" + mOrder.getArrival().getAddress());
        //乘客人数
        mTvPassengerNum.setText(mOrder.getPassengerNum() + "人");
        //评论
        if (mOrder.isCommented()) {
            // A commented order gets the grey commented style and label. onViewClicked then
            // ignores taps on this button.
            mTvOrderSeeComment.setBackgroundResource(R.drawable.rect_tv_gray_selector_radius);
            mTvOrderSeeComment.setTextColor(ContextCompat.getColor(this, R.color.order_commented_cl));
            mTvOrderSeeComment.setText("已评论");
        }
        //订单填写信息人
        mTvOrderDetailUserName.setText(mOrder.getContact().getPerson());
        mTvOrderDetailUserPhoneNum.setText(mOrder.getContact().getMobile());
        mTvOrderDetailUserEmail.setText(mOrder.getContact().getEmail());
        //乘机人信息
        Type listType = new TypeToken<List<OrderBean.ContentBean.PassengersBean>>() {
        }.getType();
        // Passengers are parsed again from the string form of getPassengers() into a typed list,
        // using the Gson TypeToken above. The cast needs AppUtil.getPassengers to return an
        // ArrayList at runtime; anything else throws ClassCastException.
        ArrayList<OrderBean.ContentBean.PassengersBean> mPassengersList =
                (ArrayList<OrderBean.ContentBean.PassengersBean>) AppUtil.getPassengers(mOrder.getPassengers().toString(), listType);
        PassengerAdapter mPassengerAdapter = new PassengerAdapter(this, mPassengersList);
        mLvOrderDetailPassengersList.setAdapter(mPassengerAdapter);
        //订单备注
        if (TextUtils.isEmpty(mOrder.getNote()) || mOrder.getNote().equals("null")) {
            mTvOrderDetailRemark.setText("无");
        } else {
            mTvOrderDetailRemark.setText(mOrder.getNote());
        }
        //飞机选择
        if (mOrder.getAircraftCandidates() == null || mOrder.getAircraftCandidates().size() == 0) {
            mLySelectedFly.setVisibility(View.GONE);
            return;
        }
        mLySelectedFly.setVisibility(View.VISIBLE);
        List<OrderBean.ContentBean.AircraftCandidatesBean> mAircraftCandidatesList = mOrder.getAircraftCandidates();
        ArrayList<OrderBean.ContentBean.AircraftCandidatesBean> mListLocal = new ArrayList<>();
        // Reset on every parse, so a reload reflects only the current candidates.
        priceConfirmed = false;
        // Only the first candidate whose status is "selected" is taken, because the body is
        // skipped once priceConfirmed turns true. That candidate becomes mBean, but the shown
        // price is the order's total price, not the candidate's offer.
        for (OrderBean.ContentBean.AircraftCandidatesBean listBean : mAircraftCandidatesList) {
            if (!priceConfirmed) {
                if (listBean.getStatus().equals("selected")) {
                    mListLocal.add(listBean);
                    mTvOrderDetailPrice.setText(getString(AppUtil.unitSymbol("rmb"), AppUtil.moneyAddPoints(mOrder.getTotalPrice())));
                    mBean = listBean;
                    priceConfirmed = true;
                } else if (listBean.getStatus().equals("offered") && listBean.getOfferedPrice() > 0) {
                }
            }
        }

        // With no selected candidate, the full list is shown in choosable mode and a tap picks
        // mBean. With a selected one, only that candidate is shown and no click listener is set,
        // so the choice is fixed.
        if (mListLocal.size() == 0) {
            AircraftCandidatesAdapter mCandidatesAdapter = new AircraftCandidatesAdapter(this,
                    mAircraftCandidatesList, true);
            mLvOrderDetailAirCompany.setAdapter(mCandidatesAdapter);
            mLvOrderDetailAirCompany.setOnItemClickListener((parent, view, position, id) -> {
                // Taps are ignored on plain candidates and on offers without a positive price. For
                // example, an offered candidate at 0 is skipped, while one at 8000 becomes mBean
                // and 8000 is shown.
                if (mAircraftCandidatesList.get(position).getStatus().equals("candidate") ||
                        (mAircraftCandidatesList.get(position).getStatus().equals("offered")
                                && mAircraftCandidatesList.get(position).getOfferedPrice() <= 0)) {
                    return;
                }
                mBean = mAircraftCandidatesList.get(position);
                mTvOrderDetailPrice.setText(getString(AppUtil.unitSymbol("rmb"), AppUtil.moneyAddPoints(mBean.getOfferedPrice())));
                mCandidatesAdapter.setPosSelected(position);
            });
        } else {
            AircraftCandidatesAdapter mCandidatesAdapter = new AircraftCandidatesAdapter(this, mListLocal);
            mLvOrderDetailAirCompany.setAdapter(mCandidatesAdapter);
        }
    }

    /**
     * Returned by the switch's touch listener set in init, so the switch reacts to touch only
     * while this is false.
     */
    boolean touchEnabled = true;

    private void toUsePoint(double offeredPrice) {
        UserProfileBean userProfileBean = (UserProfileBean) App.getCacheManager().get("user_profile", UserProfileBean.class);
        if (userProfileBean != null) {
            switchView.toggleSwitch(true);
            int points = userProfileBean.getPoints();
            int limitPoint = ((int) (offeredPrice / 2)) * 10;
            if (points < 10 || limitPoint == 0) { //可用积分不足10，或最大可用积分为0
                switchView.toggleSwitch(false);
                mTvOrderPonintToMoney.setText("无可用积分");
                touchEnabled = true;
                isUsePoint = false;
            } else {
                if (points <= limitPoint) {
                    userLimitPoint = points / 10;
                    mTvOrderPonintToMoney.setText("可用积分" + (userLimitPoint * 10) + "可抵用" + userLimitPoint + "元");
                } else {
                    userLimitPoint = limitPoint / 10;
                    mTvOrderPonintToMoney.setText("可用积分" + (userLimitPoint * 10) + "可抵用" + userLimitPoint + "元");
                }
                isUsePoint = true;
                touchEnabled = false;
                mTvOrderDetailPrice.setText(getString(AppUtil.unitSymbol("rmb"), AppUtil.moneyAddPoints(mBean.getOfferedPrice() - userLimitPoint)));
            }
        }
    }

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
    public void cancelOrderByIdSuccess(BaseBean baseBean) {
        // Posts an empty-string event under the order-list refresh tag so subscribers to that tag
        // reload, then leaves through goToBack.
        EventBus.getDefault().post("", "air_trans.REFRESH_ORDER_LIST");
        ToastUtils.showShort(this, "订单取消成功!");
        goToBack();
    }

    /**
     * true 已经确认（有金额）
     */
    private boolean priceConfirmed = false;


    @Override
    public void getPaymentInfoSuccess(PaymentInfoBean resultBean, int payModeNum) {
        // Hands the Alipay parameter string from the order presenter to doAliPay.
        doAliPay(resultBean.getPaymentInfo());
    }

    @Override
    public void refundOrderByIDSuccess(BaseBean baseBean) {
        // Follows the same refresh-then-leave sequence as a successful cancellation.
        EventBus.getDefault().post("", "air_trans.REFRESH_ORDER_LIST");
        ToastUtils.showShort(this, "退款申请提交成功!");
        goToBack();
    }

    /**
     * 订单取消
     */
    public void orderCancel() {
        // The cancel request for orderID is sent only after the second button of a non-cancelable
        // alert is pressed. The reply arrives in cancelOrderByIdSuccess.
        AlertView alertView = new AlertView("提示", "是否确认取消该订单？", null,
                new String[]{"取消", "确认"}, null, this, AlertView.Style.alert, (o, position) -> {
            if (position == 1) {
                getPresenter().cancelOrderByID(orderID);
            }
        });
        alertView.setCancelable(false).setOnDismissListener(null).show();
    }

    /**
     * 订单状态
     *
     * @param order
     */
    private void initStatus(OrderBean.ContentBean order) {
        // Created and customer-confirmed orders highlight only the first progress step and show
        // the pay button. Paid orders add the second step and swap pay and cancel for refund.
        // Finished orders highlight all three steps and offer the comment button.
        if (order.getStatus().equals("created")
                || order.getStatus().equals("customer_confirmed")) {//订单已提交
            mLlOrderDetailTopLayout.setVisibility(View.VISIBLE);
            mIvOrderDetailLine1.setSelected(true);
            mIvOrderDetailOrderSubmit.setSelected(true);
            mTvOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
            mTvStypeHint.setText(R.string.order_created_hint);
            mTvOrderGotoPay.setVisibility(View.VISIBLE);
        } else if (order.getStatus().equals("paid")) {  //订单已支付
            mTvStypeHint.setText(R.string.order_paid_hint);
            mLlOrderDetailTopLayout.setVisibility(View.VISIBLE);
            mIvOrderDetailLine1.setSelected(true);
            mIvOrderDetailOrderSubmit.setSelected(true);
            mTvOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
            mIvOrderDetailPaid.setSelected(true);
            mIvOrderDetailLine4.setSelected(true);
            mTvOrderDetailPaid.setTextColor(getResources().getColor(R.color.light_red));
            mTvOrderRequestRefundOutTicket.setVisibility(View.VISIBLE);
            mTvOrderConfirmedCancel.setVisibility(View.GONE);
            mTvOrderGotoPay.setVisibility(View.GONE);
        } else if (order.getStatus().equals("finished")) { //订单已完成
            mTvStypeHint.setText(R.string.order_finished_hint);
            mLlOrderDetailTopLayout.setVisibility(View.VISIBLE);
            mLyBottom.setVisibility(View.VISIBLE);
            mTvOrderSeeComment.setVisibility(View.VISIBLE);
            mIvOrderDetailLine1.setSelected(true);
            mIvOrderDetailOrderSubmit.setSelected(true);
            mTvOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
            mIvOrderDetailPaid.setSelected(true);
            mIvOrderDetailLine4.setSelected(true);
            mTvOrderDetailPaid.setTextColor(getResources().getColor(R.color.light_red));
            mIvOrderDetailFinished.setSelected(true);
            mTvOrderDetailFinished.setTextColor(getResources().getColor(R.color.light_red));
            mTvOrderSeeComment.setVisibility(View.VISIBLE);
            mTvOrderRequestRefundOutTicket.setVisibility(View.GONE);
            mTvOrderConfirmedCancel.setVisibility(View.GONE);
            mTvOrderGotoPay.setVisibility(View.GONE);
        } else if (order.getStatus().equals("closed")) { //订单已关闭
            // Each remaining status hides the progress layout and bottom bar and shows its own
            // panel. The four refund statuses share viewRefund and differ in icon, title, hint and
            // colour. An unrecognised status changes nothing.
            viewClosed.setVisibility(View.VISIBLE);
            mLlOrderDetailTopLayout.setVisibility(View.GONE);
            mLyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("cancelled")) { //订单已取消
            viewCancelled.setVisibility(View.VISIBLE);
            mLlOrderDetailTopLayout.setVisibility(View.GONE);
            mLyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("payment_in_process")) { //支付处理中..
            viewPaymentInProcess.setVisibility(View.VISIBLE);
            mLlOrderDetailTopLayout.setVisibility(View.GONE);
            mLyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("payment_failed")) { //支付失败
            viewPaymentFailed.setVisibility(View.VISIBLE);
            mLlOrderDetailTopLayout.setVisibility(View.GONE);
            mLyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("refund_requested")) { //申请退款成功,等待退款
            // refund_requested keeps the refund panel's layout defaults and only fills in the
            // reason.
            viewRefund.setVisibility(View.VISIBLE);
            mTvRefundReason.setText("退款原因：" + order.getRefundReason());
            mLlOrderDetailTopLayout.setVisibility(View.GONE);
            mLyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("refunding")) { //退款中
            viewRefund.setVisibility(View.VISIBLE);
            mImgRefund.setImageResource(R.mipmap.tkz_icon);
            mTvRefundTit.setText("退款中");
            mTvRefundHint.setText("退款申请已通过审核，请耐心等待退款");
            mTvRefundReason.setText("退款原因：" + order.getRefundReason());
            mLlOrderDetailTopLayout.setVisibility(View.GONE);
            mLyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("refund_failed")) { //退款失败
            viewRefund.setVisibility(View.VISIBLE);
            mImgRefund.setImageResource(R.mipmap.tksb_icon);
            mTvRefundTit.setText("退款失败");
            mTvRefundTit.setTextColor(ContextCompat.getColor(FlyTaxiOrderDetailActivity.this, R.color.light_red));
            mTvRefundHint.setText("失败原因：" + order.getRefundFailureCause());
            mTvRefundReason.setText("退款原因：" + order.getRefundReason());
            mLlOrderDetailTopLayout.setVisibility(View.GONE);
            mLyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("refunded")) { //退款成功
            viewRefund.setVisibility(View.VISIBLE);
            mImgRefund.setImageResource(R.mipmap.tkcg_icon);
            mTvRefundTit.setText("退款成功");
            mTvRefundTit.setTextColor(ContextCompat.getColor(FlyTaxiOrderDetailActivity.this, R.color.light_green));
            mTvRefundHint.setText("金额已退还至您的账户，请注意查看");
            mTvRefundReason.setText("退款原因：" + order.getRefundReason());
            mLlOrderDetailTopLayout.setVisibility(View.GONE);
            mLyBottom.setVisibility(View.GONE);
        }
    }

    private void initOrderRefundDialog() { // 申请退款
        // Confirm wraps the dialog's text as the refund reason for orderID; the reply arrives in
        // refundOrderByIDSuccess. Cancel only closes the dialog.
        refundDialog = new OrderRefundDialog(this);
        refundDialog.setOnClickListener(new OrderRefundDialog.OnClickListener() {
            @Override
            public void confirmClick(String commentStr) {
                RefundBean mRefundBean = new RefundBean(commentStr);
                getPresenter().refundOrderByID(orderID, mRefundBean);

            }

            @Override
            public void cancelClick() {
                refundDialog.dismiss();
            }
        });
    }

    private void initOrderCommentDialog() { // 评论对话框
        // An empty comment shows a toast and leaves the dialog open. Otherwise the rating,
        // orderID, the role "buyer" and mBean's id are sent, and the dialog closes right away,
        // before the server answers. This needs mBean to be set.
        commentDialog = new OrderCommentDialog(FlyTaxiOrderDetailActivity.this);
        commentDialog.setOnClickListener(new OrderCommentDialog.OnClickListener() {
            @Override
            public void confirmClick(String ratingSelected, String commentStr) {
                // 将评论内容发送到服务器
                if (!TextUtils.isEmpty(commentStr) && !TextUtils.isEmpty(commentStr)) {
                    mSubmitCommentPresenter.sendAircraftsComment(ratingSelected, orderID, commentStr,
                            "buyer", mBean.getId());
                    commentDialog.dismiss();
                } else {
                    ToastUtils.showLong(FlyTaxiOrderDetailActivity.this, "请输入评论内容再提交吧");
                }
            }

            @Override
            public void cancelClick() {
                commentDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the Alipay parameters; the WeChat ones come from mPayPresenter instead.
     */
    private OrderPresenter payOrderPresenter;
    private MyPopupWindow popPay;
    private RelativeLayout rlAliLayout;
    private RelativeLayout rlWechatLayout;
    private ImageView ivWechatIcon;
    private ImageView ivAliIcon;
    private LinearLayout llBuyNowButton;
    /**
     * Local codes for the chosen payment method. payMode starts at WeChat, which matches the icon
     * pre-selected in initPayPop.
     */
    private int WECHAT_PAY = 1;
    private int ALI_PAY = 2;
    private int payMode = WECHAT_PAY;
    /**
     * When true, the shown price and the amount passed to showPayPop subtract userLimitPoint. The
     * switch listeners in init set it.
     */
    private boolean isUsePoint = false;
    /**
     * Confirms the chosen candidate's quote; replies come to makeJetPriceSuccess or
     * makeJetPriceFailed.
     */
    FleetOrderMakePricePresenter makePricePresenter;

    /**
     * 支付界面
     *
     * @param totalPrice
     */
    public void showPayPop(double totalPrice) {
        // Dims the window and shows the popup at the bottom, anchored to the bottom bar. The
        // dismiss listener set in initPayPop brightens the window again.
        changeLight2Show();
        popPay.showAtLocation(mLyBottom, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 背景变黑
     */
    public void changeLight2Show() {
        UIUtil.darken(this, true);
    }

    private void initPayPop() {
        // Built only once; the null check keeps a repeat call from creating a second popup with
        // fresh selection state.
        if (popPay == null) {
            popPay = new MyPopupWindow(this, R.layout.pop_order_pay);
            // Uses a fully transparent background, since the dimming comes from changeLight2Show.
            popPay.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popPay.setAnimationStyle(R.style.pop_anim_style);
            popPay.setOnDismissListener(() -> changeLight2close());
            View popView = popPay.getView();
            ImageView ivClosePop = (ImageView) popView.findViewById(R.id.iv_pop_pay_close);
            rlWechatLayout = (RelativeLayout) popView.findViewById(R.id.rl_pop_pay_wechat);
            ivWechatIcon = (ImageView) popView.findViewById(R.id.iv_pop_pay_selected_wechat);
            ivAliIcon = (ImageView) popView.findViewById(R.id.iv_pop_pay_selected_alipay);
            rlAliLayout = (RelativeLayout) popView.findViewById(R.id.rl_pop_pay_alipay);
            llBuyNowButton = (LinearLayout) popView.findViewById(R.id.ll_pop_pay_buy_now);

            ivWechatIcon.setSelected(true);
            ivAliIcon.setSelected(false);
            rlWechatLayout.setOnClickListener(v -> { // 支付方式为微信
                payMode = WECHAT_PAY;
                ivWechatIcon.setSelected(true);
                ivAliIcon.setSelected(false);
            });
            rlAliLayout.setOnClickListener(v -> { // 支付方式为支付宝
                payMode = ALI_PAY;
                ivWechatIcon.setSelected(false);
                ivAliIcon.setSelected(true);
            });

            ivClosePop.setOnClickListener(view -> popPay.dismiss());
            llBuyNowButton.setOnClickListener(v -> { // 立即购买按钮

                // Buy-now needs a loaded order id. Alipay goes through the order presenter and
                // ends in getPaymentInfoSuccess; WeChat goes through the pay presenter and ends in
                // getWeChatPaymentInfoSuccess.
                if (TextUtils.isEmpty(mOrder.getId())) {
                    ToastUtils.showShort(this, "订单获取失败");
                } else if (!TextUtils.isEmpty(mOrder.getId()) && payMode == ALI_PAY) {
                    payOrderPresenter.getPaymentInfo(mOrder.getId(), "alipay", this, 1);
                } else if (!TextUtils.isEmpty(mOrder.getId()) && payMode == WECHAT_PAY) {
                    if (mOrder != null) {
                        mPayPresenter.getWeChatPaymentInfo(mOrder.getId(), "wechat", this, 2);
                    } else {
                        ToastUtils.showShort(this, "订单获取失败");
                    }
                } else {
                    ToastUtils.showShort(this, "请先选择支付方式");
                }
            });
        }
    }

    /**
     * 背景变亮，界面关闭时调用
     */
    public void changeLight2close() {
        UIUtil.brighten(this, true);
    }

    private void goToBack() { // 回退处理
        // With isBackToHome set, tab 1 is selected through the static HomeActivity reference,
        // which must already be set, before finishing.
        if (isBackToHome) {
            HomeActivity.mHomeActivity.setLayoutSelected(1);
        }
        finish();
    }

    @Override
    public void getWeChatPaymentInfoSuccess(WeChatPaymentInfoBean resultBean, int payModeNum) {
        // Builds the WXPay parameter string from the bean's toString. The field name packageX is
        // renamed to package and the class name PaymentInfoBean is removed, so the result depends
        // entirely on that toString's shape.
        WeChatPaymentInfoBean.PaymentInfoBean mPaymentInfo = resultBean.paymentInfo;
        mPaymentInfo.getPackageX();
        String infoStr = mPaymentInfo.toString();
        if (infoStr.contains("packageX")) {
            infoStr = infoStr.replace("packageX", "package");
        }
        infoStr = infoStr.replace("PaymentInfoBean", "");
        doWXPay(infoStr);
    }

    private void doAliPay(String pay_param) {
        // Runs the Alipay wrapper with the server's parameter string. On success, the memo, result
        // and resultStatus entries of the result map are posted back through mPayPresenter, ending
        // in notifyPayInfoAliSuccess. A pending payment only shows a toast.
        MyAlipay myAlipay = new MyAlipay(this, pay_param, new MyAlipay.AlipayResultCallBack() {
            @Override
            public void onSuccess(Map<String, String> map) {
                mPayPresenter.notifyPayInfoAli(new PayNotifyAliBean(map.get("memo"), map.get("result"),
                        map.get("resultStatus")));
            }

            @Override
            public void onDealing() {
                ToastUtils.showShort(FlyTaxiOrderDetailActivity.this, "支付处理中...");
            }

            @Override
            public void onError(int error_code) {
                // Every failure or cancel first dismisses the popup, whose listener restores
                // brightness. It then opens the failure page with a message per error code and
                // passes 65 unchanged.
                popPay.dismiss();
                switch (error_code) {
                    case MyAlipay.ERROR_RESULT:
                        FailedPageActivity.jumpTo(FlyTaxiOrderDetailActivity.this, "支付失败", "支付结果解析错误", 65);
                        break;
                    case MyAlipay.ERROR_PAY:
                        FailedPageActivity.jumpTo(FlyTaxiOrderDetailActivity.this, "支付失败", "支付码支付失败", 65);
                        break;
                    case MyAlipay.ERROR_NETWORK:
                        FailedPageActivity.jumpTo(FlyTaxiOrderDetailActivity.this, "支付失败", "网络连接错误", 65);
                        break;
                    default:
                        FailedPageActivity.jumpTo(FlyTaxiOrderDetailActivity.this, "支付失败", "支付错误", 65);
                        break;
                }
            }

            @Override
            public void onCancel() {
                popPay.dismiss();
                FailedPageActivity.jumpTo(FlyTaxiOrderDetailActivity.this, "支付失败", "用户中途取消", 65);
            }
        });
        myAlipay.doPay();
    }

    private void doWXPay(String pay_param) {
        String wx_appid = NorlaDorConstant.wechatID;
        // WXPay is initialised with the app id on every payment, before getInstance is used.
        WXPay.init(getApplicationContext(), wx_appid);
        WXPay.getInstance().doPay(pay_param, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                // Reports success to the server with the order number and "OK"; the reply arrives
                // in notifyPayInfoSuccess.
                mPayPresenter.notifyPayInfo(new PayNotifyBean(mOrder.getOrderNo(), "OK"));
            }

            @Override
            public void onError(int error_code) {
                popPay.dismiss();
                // Codes 1 to 3 open the failure page with their own message, and code 2 also shows
                // a toast. Any other code only dismisses the popup.
                switch (error_code) {
                    case 1:
                        FailedPageActivity.jumpTo(FlyTaxiOrderDetailActivity.this, "支付失败", "未安装微信或微信版本过低", 65);
                        break;
                    case 2:
                        FailedPageActivity.jumpTo(FlyTaxiOrderDetailActivity.this, "支付失败", "参数错误", 65);
                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        FailedPageActivity.jumpTo(FlyTaxiOrderDetailActivity.this, "支付失败", "支付失败", 65);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancel() {
                popPay.dismiss();
                FailedPageActivity.jumpTo(FlyTaxiOrderDetailActivity.this, "支付失败", "用户中途取消", 65);
            }
        });
    }

    @Override
    public void notifyPayInfoSuccess(WeChatPayResultBean resultBean) {
        popPay.dismiss();
        // Only the status "success" counts: the screen finishes, lists refresh and the success
        // page opens with mOrder's id and ORDER_FLYTAXI. Any other status opens the failure page.
        // Starting a page after finish still works, because finish only schedules teardown.
        if (resultBean.getStatus().equals("success")) {
            finish();
            EventBus.getDefault().post("", "air_trans.REFRESH_ORDER_LIST");
            SuccessPageActivity.jumpTo(this, "支付成功", mOrder.getId(), NorlaDorConstant.ORDER_FLYTAXI, isBackToHome);
        } else {
            FailedPageActivity.jumpTo(this, "支付失败", "发送请求失败", 65);
        }
    }

    @Override
    public void notifyPayInfoAliSuccess(WeChatPayResultBean resultBean) {
        // Refreshes lists, closes the popup and opens the success page, passing orderID and
        // PAY_MODE rather than mOrder's id and ORDER_FLYTAXI.
        EventBus.getDefault().post("", "air_trans.REFRESH_ORDER_LIST");
        popPay.dismiss();
        finish();
        SuccessPageActivity.jumpTo(this, "支付成功", orderID, NorlaDorConstant.PAY_MODE, isBackToHome);
    }

    @Override
    public void onCommentSuccess() {
        // Refreshes lists and leaves, so the new commented state appears on the next load rather
        // than on this screen.
        EventBus.getDefault().post("", "air_trans.REFRESH_ORDER_LIST");
        ToastUtils.showShort(this, "评论成功!");
        goToBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so EventBus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void makeJetPriceSuccess() {
        hideLoading();
        // Marks the quote as confirmed so the next pay click skips the confirmation alert, then
        // opens the popup with the same points rule as onViewClicked.
        priceConfirmed = true;
        if (isUsePoint) {
            showPayPop(mBean.getOfferedPrice() - userLimitPoint);
        } else {
            showPayPop(mBean.getOfferedPrice());
        }
    }

    @Override
    public void makeJetPriceFailed(String message) {
        // priceConfirmed stays false here, so the next pay click asks for confirmation again.
        ToastUtils.showShort(this, "报价失败，请稍后重试");
    }
}
