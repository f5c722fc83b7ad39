/*
 * Shows one charter order, loaded either by an order id or by a url depending on which jumpTo
 * started the screen, and fills a step progress bar, flight legs, a passenger total, aircraft
 * candidates and contact details. The OrderDetailPresenter from createPresenter loads, cancels and
 * refunds; FleetOrderMakePricePresenter sends the tapped candidate as a price offer;
 * SubmitCommentPresenter sends comments, and each reports back through the view callbacks here. A
 * successful load runs getOrderDetailSuccess, then parseFleetOrder, then initStatus. Shared fields
 * decide later behaviour: isAirJet and url pick the reload call, orderID feeds cancel, refund and
 * comment, and mBean feeds the offer button. EventBus is registered in onCreate and unregistered
 * in onDestroy.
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

import java.util.ArrayList;
import java.util.HashMap;

import net.norlador.air.R;
import net.norlador.air.adapter.FleetCandidatesAdapter;
import net.norlador.air.adapter.FlightLegsAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.BaseBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.RefundBean;
import net.norlador.air.presenter.FleetOrderMakePricePresenter;
import net.norlador.air.presenter.OrderDetailPresenter;
import net.norlador.air.presenter.SubmitCommentContract;
import net.norlador.air.presenter.SubmitCommentPresenter;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.IFleetOrderMakePriceView;
import net.norlador.air.view.IOrderDetailView;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.OrderCommentDialog;
import net.norlador.air.widget.OrderRefundDialog;
import net.norlador.air.widget.alertview.AlertView;
import net.norlador.air.widget.tablayout.MyScrollView;
import net.norlador.air.widget.tablayout.NoScrollListView;

import org.simple.eventbus.EventBus;

/**
 * Description:包机订单详情
 */
public class FleetOrderDetailActivity extends PresenterActivity<OrderDetailPresenter>
        implements IOrderDetailView, IFleetOrderMakePriceView, SubmitCommentContract.View {

    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;
    @BindView(R.id.tv_stype_hint)
    TextView tvStypeHint;
    @BindView(R.id.iv_order_detail_line1)
    ImageView ivOrderDetailLine1;
    @BindView(R.id.iv_order_detail_order_submit)
    ImageView ivOrderDetailOrderSubmit;
    @BindView(R.id.tv_order_detail_order_submit)
    TextView tvOrderDetailOrderSubmit;
    @BindView(R.id.iv_detail_order_confirm)
    ImageView ivOrderDetailConfirm;
    @BindView(R.id.iv_order_detail_line2)
    ImageView ivOrderDetailLine2;
    @BindView(R.id.tv_order_detail_confirm)
    TextView tvOrderDetailConfirm;
    @BindView(R.id.iv_order_detail_sign_contract)
    ImageView ivOrderDetailSignContract;
    @BindView(R.id.iv_order_detail_line3)
    ImageView ivOrderDetailLine3;
    @BindView(R.id.tv_order_detail_sign_contract)
    TextView tvOrderDetailSignContract;
    @BindView(R.id.iv_order_detail_paid)
    ImageView ivOrderDetailPaid;
    @BindView(R.id.iv_order_detail_line4)
    ImageView ivOrderDetailLine4;
    @BindView(R.id.tv_order_detail_paid)
    TextView tvOrderDetailPaid;
    @BindView(R.id.iv_order_detail_finished)
    ImageView ivOrderDetailFinished;
    @BindView(R.id.tv_order_detail_finished)
    TextView tvOrderDetailFinished;
    @BindView(R.id.ll_order_detail_top_layout)
    LinearLayout llOrderDetailTopLayout;
    @BindView(R.id.lv_fleet_order_detail_fly_way)
    NoScrollListView lvFleetOrderDetailFlyWay;
    @BindView(R.id.tv_fleet_order_detail_passenger_count)
    TextView tvFleetOrderDetailPassengerCount;
    @BindView(R.id.tv_fleet_order_detail_air_company_num)
    TextView tvFleetOrderDetailAirCompanyNum;
    @BindView(R.id.sv_content)
    MyScrollView mSvContent;
    @BindView(R.id.no_network)
    View mNoNetWork;
    @BindView(R.id.ly_bottom)
    LinearLayout lyBottom;
    @BindView(R.id.lv_fleet_order_detail_air_company)
    NoScrollListView lvFleetOrderDetailAirCompany;
    @BindView(R.id.tv_fleet_order_detail_user_name)
    TextView tvFleetOrderDetailUserName;
    @BindView(R.id.tv_fleet_order_detail_user_phone_num)
    TextView tvFleetOrderDetailUserPhoneNum;
    @BindView(R.id.tv_fleet_order_detail_user_email)
    TextView tvFleetOrderDetailUserEmail;
    @BindView(R.id.tv_fleet_order_detail_remark)
    TextView tvFleetOrderDetailRemark;
    @BindView(R.id.tv_order_confirmed_cancel)
    TextView tvOrderConfirmedCancel;

    @BindView(R.id.tv_fleet_make_price_now)
    TextView tvFleetMakePriceNow;

    @BindView(R.id.tv_order_see_comment)
    TextView mTvOrderSeeComment;
    @BindView(R.id.tv_order_request_refund_out_ticket)
    TextView mTvOrderRequestRefundOutTicket;

    @BindView(R.id.view_cancelled)
    View viewCancelled;
    @BindView(R.id.view_closed)
    View viewClosed;
    @BindView(R.id.view_payment_in_process)
    View viewPaymentInProcess;
    @BindView(R.id.view_payment_failed)
    View viewPaymentFailed;


    //refund
    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    @BindView(R.id.img_refund)
    ImageView mImgRefund;
    @BindView(R.id.tv_refund_tit)
    TextView mTvRefundTit;
    @BindView(R.id.tv_refund_hint)
    TextView mTvRefundHint;
    @BindView(R.id.view_refund)
    View viewRefund;


    /**
     * Order last passed to parseFleetOrder; it stays null until the first fleet order loads, and
     * the offer confirmation reads its id.
     */
    OrderBean.ContentBean mOrder;
    private OrderRefundDialog refundDialog;

    private SubmitCommentPresenter mSubmitCommentPresenter;

    /**
     * Set only by the "finished" branch of initStatus; while true, tapping the comment button
     * opens nothing.
     */
    private boolean isCommented;
    private OrderCommentDialog commentDialog;

    FleetOrderMakePricePresenter makePricePresenter;
    /**
     * Starts as the intent extra, which is null when the url entry was used, and is replaced by
     * the loaded order's own id in parseFleetOrder, so cancel, refund and comment calls get an id
     * once the order has loaded.
     */
    private String orderID;

    /**
     * Candidate last tapped in the candidate list under the tap rule in parseFleetOrder; the offer
     * button does nothing while this is null.
     */
    private OrderBean.ContentBean.FleetCandidatesBean mBean;
    /**
     * False until a non-null order arrives; after that a network failure shows a toast over the
     * content instead of the full-screen no-network view.
     */
    private boolean isVisible;

    private LoadingDialog mDialog;

    /**
     * Extras set by the second jumpTo; when isAirJet is true, every reload goes through
     * getOrders(url) instead of getOrderDetailByID(orderID).
     */
    private String url;
    private boolean isAirJet = false;
    private boolean isBackToHome = false;

    /**
     * Starts the screen with only the orderID extra, so isAirJet reads as false and loading goes
     * by id.
     */
    public static void jumpTo(Context context, String mOrderID) {
        Intent intent = new Intent();
        intent.putExtra("orderID", mOrderID);
        intent.setClass(context, FleetOrderDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts the screen without an orderID extra; the id becomes known only after the order loaded
     * from the url is parsed.
     */
    public static void jumpTo(Context context, boolean isAirJet, String url, boolean isBackToHome) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("isAirJet", isAirJet);
        intent.putExtra("isBackToHome", isBackToHome);
        intent.setClass(context, FleetOrderDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * ButterKnife.bind runs before initView because initView writes to the bound title view, which
     * would still be null before binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fleet_order_detail);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Reads the intent extras, builds the loading and action dialogs, then starts the first load
     * by url or by id.
     */
    private void initView() {
        url = getIntent().getStringExtra("url");
        isAirJet = getIntent().getBooleanExtra("isAirJet", false);
        isBackToHome = getIntent().getBooleanExtra("isBackToHome", false);

        mDialog = new LoadingDialog(this);
        mSubmitCommentPresenter = new SubmitCommentPresenter(this);

        initOrderCommentDialog();
        initOrderRefundDialog();

        tvTitleBarBlueName.setText("订单详情");

        orderID = getIntent().getStringExtra("orderID");

        makePricePresenter = new FleetOrderMakePricePresenter(this, this);

        // Kept false before the first load so that a network failure during it shows the
        // full-screen retry view.
        isVisible = false;
        if (isAirJet) {
            getPresenter().getOrders(url);
        } else {
            getPresenter().getOrderDetailByID(orderID);
        }
    }

    /**
     * Confirm wraps the entered text in a RefundBean and sends it with the current orderID; only
     * cancel dismisses the dialog here.
     */
    private void initOrderRefundDialog() {
        refundDialog = new OrderRefundDialog(this);
        refundDialog.setOnClickListener(new OrderRefundDialog.OnClickListener() {
            @Override
            public void confirmClick(String str) {
                RefundBean mRefundBean = new RefundBean(str);
                getPresenter().refundOrderByID(orderID, mRefundBean);
            }

            @Override
            public void cancelClick() {
                refundDialog.dismiss();
            }
        });
    }

    /**
     * Confirm sends rating, orderID and content with the role "buyer" and closes the dialog; with
     * empty content the dialog stays open and a toast asks for text.
     */
    private void initOrderCommentDialog() {
        commentDialog = new OrderCommentDialog(this);
        commentDialog.setOnClickListener(new OrderCommentDialog.OnClickListener() {
            @Override
            public void confirmClick(String rating, String content) {
                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content)) {
                    mSubmitCommentPresenter.submitComment(rating, orderID, content, "buyer");
                    commentDialog.dismiss();
                } else {
                    ToastUtils.showLong(FleetOrderDetailActivity.this, "请输入评论内容再提交吧");
                }
            }

            @Override
            public void cancelClick() {
                commentDialog.dismiss();
            }
        });
    }


    /**
     * Supplies the OrderDetailPresenter that getPresenter() calls in this class use for loading,
     * cancelling and refunding.
     */
    @Override
    protected OrderDetailPresenter createPresenter() {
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

    /**
     * The presenter's message is ignored; the user always sees the same generic toast.
     */
    @Override
    public void showError(String msg) {
        mDialog.dismiss();
        ToastUtils.showShort(this, "数据出错");
    }

    /**
     * Tapping the no-network view retries the load in onViewClicked.
     */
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
    public void getOrderDetailSuccess(OrderBean.ContentBean mOrder) {
        // A null order only shows a toast and leaves the views untouched; a non-null order whose
        // type is not "fleet" reveals the content area without filling it.
        if (mOrder == null) {
            ToastUtils.showShort(this, " fleet - 获取的订单为空 ");
        } else {
            isVisible = true;
            mSvContent.setVisibility(View.VISIBLE);
            lyBottom.setVisibility(View.VISIBLE);
            mNoNetWork.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mOrder.getType()) && mOrder.getType().equals("fleet")) {
                parseFleetOrder(mOrder);
            }
        }
    }

    /**
     * 解析包机订单
     */
    private void parseFleetOrder(OrderBean.ContentBean mOrder) {
        // Storing the order's id here is what gives url-started screens an orderID for later
        // actions and reloads.
        this.mOrder = mOrder;
        orderID = mOrder.getId();
        initStatus(mOrder);
        // The cast needs getFlightLegs to return an ArrayList; any other List type would throw
        // ClassCastException.
        ArrayList<OrderBean.ContentBean.FlightLegsBean> mList = (ArrayList<OrderBean.ContentBean.FlightLegsBean>) mOrder.getFlightLegs();
        FlightLegsAdapter flightLegsAdapter = new FlightLegsAdapter(this, mList);
        lvFleetOrderDetailFlyWay.setAdapter(flightLegsAdapter);

        // Sums passengers over all legs, for example legs of 3 and 2 passengers give "5人".
        int passengerCount = 0;
        for (int i = 0; i < mOrder.getFlightLegs().size(); i++) {
            passengerCount += mOrder.getFlightLegs().get(i).getPassengers();
        }
        tvFleetOrderDetailPassengerCount.setText(String.valueOf(passengerCount) + "人");

        // Shows the candidate count, which the loop below overwrites with "1架" when a candidate is
        // already selected.
        tvFleetOrderDetailAirCompanyNum.setText(String.valueOf(mOrder.getFleetCandidates().size()) + "架");

        ArrayList<OrderBean.ContentBean.FleetCandidatesBean> mFleetCandidatesList = (ArrayList<OrderBean.ContentBean.FleetCandidatesBean>) mOrder.getFleetCandidates();

        // Any candidate with status "offered" enables and colours the offer button; nothing in
        // this method turns it back off.
        for (OrderBean.ContentBean.FleetCandidatesBean listBean : mFleetCandidatesList) {
            if (listBean.getStatus().equals("offered")) {
                tvFleetMakePriceNow.setClickable(true);
                tvFleetMakePriceNow.setEnabled(true);
                tvFleetMakePriceNow.setBackgroundResource(R.drawable.gradient_orange_bg);
            }
        }

        //如果 被人立即购买 就不显示 立即抢单按钮
        ArrayList<OrderBean.ContentBean.FleetCandidatesBean> mListLocal =
                new ArrayList<OrderBean.ContentBean.FleetCandidatesBean>();
        // A "selected" candidate hides the offer button and is kept in mListLocal so that only
        // selected candidates are listed.
        for (OrderBean.ContentBean.FleetCandidatesBean listBean : mFleetCandidatesList) {
            if (listBean.getStatus().equals("selected")) {
                tvFleetMakePriceNow.setVisibility(View.GONE);
                mListLocal.add(listBean);
                tvFleetOrderDetailAirCompanyNum.setText("1架");
            }
        }


        // With no selection the full list is shown and taps can choose a candidate; otherwise only
        // the selected ones are shown and this branch sets no tap listener.
        if (mListLocal.size() == 0) {
            FleetCandidatesAdapter mCandidatesAdapter = new FleetCandidatesAdapter(this, mFleetCandidatesList);
            lvFleetOrderDetailAirCompany.setAdapter(mCandidatesAdapter);

            // Status "candidate" is never selectable, "offered" only with an offeredPrice above
            // zero, and any other status always; for example "offered" at 0 is ignored while
            // "offered" at 1200 becomes mBean.
            lvFleetOrderDetailAirCompany.setOnItemClickListener((parent, view, position, id) -> {
                if (!mFleetCandidatesList.get(position).getStatus().equals("candidate") && (!mFleetCandidatesList.get
                        (position).getStatus().equals("offered") || mFleetCandidatesList.get(position)
                        .getOfferedPrice() > 0)) {
                    mBean = mFleetCandidatesList.get(position);
                    mCandidatesAdapter.setPosSelected(position);
                }
            });
        } else {
            FleetCandidatesAdapter mCandidatesAdapter = new FleetCandidatesAdapter(this, mListLocal);
            lvFleetOrderDetailAirCompany.setAdapter(mCandidatesAdapter);
        }

        // The contact object must be non-null, since each getter is called on it directly.
        tvFleetOrderDetailUserName.setText(mOrder.getContact().getPerson());
        tvFleetOrderDetailUserPhoneNum.setText(mOrder.getContact().getMobile());
        tvFleetOrderDetailUserEmail.setText(mOrder.getContact().getEmail());
        // The literal text "null" is treated like an empty note, and both show "无".
        if (!TextUtils.isEmpty(mOrder.getNote()) && !mOrder.getNote().equals("null")) {
            tvFleetOrderDetailRemark.setText(mOrder.getNote());
        } else {
            tvFleetOrderDetailRemark.setText("无");
        }
    }

    /**
     * One handler serves the six listed views, told apart by view id.
     */
    @OnClick({R.id.tv_order_see_comment, R.id.tv_order_request_refund_out_ticket, R.id.no_network, R.id.tv_fleet_make_price_now,
            R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_see_comment:
                // Only a not-yet-commented order opens the dialog; resetRate clears the previous
                // rating first.
                if (!isCommented) {
                    commentDialog.resetRate();
                    commentDialog.show();
                }
                break;
            case R.id.tv_order_request_refund_out_ticket:
                refundDialog.resetRate();
                refundDialog.show();
                break;
            // Retries the same load the screen started with, by url or by id.
            case R.id.no_network:
                if (isAirJet) {
                    getPresenter().getOrders(url);
                } else {
                    getPresenter().getOrderDetailByID(orderID);
                }
                break;
            // Needs a tapped candidate; in the AlertView, button index 1 is "确定", and only that
            // index shows loading and sends the map {"candidate": candidate id} for the loaded
            // order's id.
            case R.id.tv_fleet_make_price_now:
                if (mBean != null) {
                    new AlertView("提示", "是否确认报价", null, new String[]{"取消", "确定"},
                            null,
                            this, AlertView.Style.alert, (o, position) -> {
                        if (position == 1) {
                            // mBean is checked again because the dialog callback runs later than
                            // the outer check.
                            if (mBean != null) {
                                showLoading();
                                HashMap<String, String> mapData = new HashMap<>();
                                mapData.put("candidate", mBean.getId());
                                makePricePresenter.makeJetPriceByID(mOrder.getId(), mapData);
                            } else {
                                ToastUtils.showShort(this, "飞机获取失败");
                            }
                        }
                    })
                            .setCancelable(false)
                            .setOnDismissListener(null).show();
                }
                break;
            case R.id.iv_title_bar_blue_back:
                goToBack();
                break;
            // Calls cllPhone.
            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With isBackToHome set, the home screen is opened and super is not called, so this
        // activity is not finished here.
        if (isBackToHome) {
            HomeActivity.jumpTo(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Same rule as onBackPressed, used by the title-bar back arrow and after cancel or comment
     * succeeds.
     */
    private void goToBack() {
        if (isBackToHome) {
            HomeActivity.jumpTo(this);
        } else {
            finish();
        }
    }


    @Override
    public void makeJetPriceSuccess() {
        // Reloads by the same route as the first load, so the candidate list and offer button
        // reflect the new offer.
        hideLoading();
        ToastUtils.showShort(this, "报价成功");
        if (isAirJet) {
            getPresenter().getOrders(url);
        } else {
            getPresenter().getOrderDetailByID(orderID);
        }
    }

    /**
     * The presenter calls hideLoading before this, so the dialog is already dismissed here.
     */
    @Override
    public void makeJetPriceFailed(String msg) {
        // The loading dialog is not reopened, and the order is not reloaded after a failed offer.
        ToastUtils.showShort(this, "报价失败，请稍后重试");
    }

    /**
     * 根据订单的状态 显示 订单状态
     */
    private void initStatus(OrderBean.ContentBean order) {
        // Progress steps are cumulative: each later status selects all earlier steps and colours
        // their labels, so "contract_signed" lights submit, confirm and sign but not paid or
        // finished; "created" and "customer_confirmed" share the first step only.
        if (order.getStatus().equals("created") || order.getStatus().equals("customer_confirmed")) {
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
            // Only a paid order shows the refund request button, and the cancel button is hidden.
            tvStypeHint.setText(R.string.order_paid_hint);
            llOrderDetailTopLayout.setVisibility(View.VISIBLE);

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
            // A finished order shows the comment button and also makes the bottom bar visible.
            tvStypeHint.setText(R.string.order_finished_hint);
            llOrderDetailTopLayout.setVisibility(View.VISIBLE);
            lyBottom.setVisibility(View.VISIBLE);
            mTvOrderSeeComment.setVisibility(View.VISIBLE);

            tvOrderConfirmedCancel.setVisibility(View.GONE);
            //如果有评论的话就显示已评论
            if (order.isCommented()) {
                isCommented = true;
                mTvOrderSeeComment.setBackgroundResource(R.drawable.rect_tv_gray_selector_radius);
                mTvOrderSeeComment.setTextColor(ContextCompat.getColor(this, R.color
                        .order_commented_cl));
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
        } else if (order.getStatus().equals("closed")) {//订单关闭状态
            // Closed, cancelled, payment-in-process and payment-failed each show their own panel
            // and hide both the progress bar and the bottom bar.
            viewClosed.setVisibility(View.VISIBLE);
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("cancelled")) { //订单已取消
            viewCancelled.setVisibility(View.VISIBLE);
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("payment_in_process")) { //付款处理中
            viewPaymentInProcess.setVisibility(View.VISIBLE);
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("payment_failed")) {
            viewPaymentFailed.setVisibility(View.VISIBLE);
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else if (order.getStatus().equals("refund_requested")) {
            // "refund_requested" keeps the refund panel's icon, title and hint as they are and
            // fills in only the reason.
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
            // A failed refund also shows the failure cause from the order in place of the hint.
            viewRefund.setVisibility(View.VISIBLE);
            mImgRefund.setImageResource(R.mipmap.tksb_icon);
            mTvRefundTit.setText("退款失败");
            mTvRefundTit.setTextColor(ContextCompat.getColor(this, R.color.light_red));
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
            // Any status not matched above hides the progress bar and the bottom bar without
            // showing a panel.
            llOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        }
    }


    /**
     * 取消订单成功
     */
    @Override
    public void cancelOrderByIdSuccess(BaseBean baseBean) {
        // Posts an empty string under the tag "air_trans.REFRESH_ORDER_LIST" so EventBus
        // subscribers on that tag can refresh, then leaves by the goToBack rule.
        EventBus.getDefault().post("", "air_trans.REFRESH_ORDER_LIST");//刷新订单列表
        ToastUtils.showShort(this, "订单取消成功!");
        goToBack();
    }

    /**
     * 订单退款
     */
    @Override
    public void refundOrderByIDSuccess(BaseBean baseBean) {

    }

    /**
     * Separate no-argument handler for the cancel button; it only asks for confirmation through
     * orderCancel.
     */
    @OnClick(R.id.tv_order_confirmed_cancel)
    public void onViewClicked() {
        orderCancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in onCreate, so the event bus no longer holds this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 提交评论成功
     */
    @Override
    public void onCommentSuccess() {
        // Same refresh broadcast as a successful cancel, followed by leaving the screen.
        EventBus.getDefault().post("", "air_trans.REFRESH_ORDER_LIST");//刷新订单列表
        ToastUtils.showShort(this, "评论成功!");
        goToBack();
    }

    /**
     * 同一订单则刷新数据，否则打开新订单的详情
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so url and isAirJet keep their values from the first start.
        super.onNewIntent(intent);
        // A new intent from the url entry has no orderID extra; then otherOrderId is null and
        // the current order is refreshed.
        String otherOrderId = intent.getStringExtra("orderID");
        if (otherOrderId == null || otherOrderId.equals(orderID)) {
            if (isAirJet) {
                getPresenter().getOrders(url);
            } else {
                getPresenter().getOrderDetailByID(orderID);
            }
        } else {
            // Starts this screen again with the other id through the id-based jumpTo.
            FleetOrderDetailActivity.jumpTo(this, otherOrderId);
        }
    }

    /**
     * 同一订单则刷新数据，否则打开新订单的详情
     */
    public void newIntent(String otherOrderId) {
        // Unlike onNewIntent, a null otherOrderId is not handled and makes equals throw a
        // NullPointerException.
        if (otherOrderId.equals(orderID)) { //目前显示的已经是这个
            if (isAirJet) {
                getPresenter().getOrders(url);
            } else {
                getPresenter().getOrderDetailByID(orderID);
            }
        } else {
            FleetOrderDetailActivity.jumpTo(this, otherOrderId);
        }
    }

    /**
     * 取消订单
     */
    public void orderCancel() {
        // Button index 1 is "确认", and only it asks the presenter to cancel the current orderID;
        // success arrives at cancelOrderByIdSuccess.
        new AlertView("提示", "是否确认取消该订单？", null, new String[]{"取消", "确认"},
                null,
                this, AlertView.Style.alert, (o, position) -> {
            if (position == 1) {
                getPresenter().cancelOrderByID(orderID);
            }
        })
                .setCancelable(false)
                .setOnDismissListener(null).show();
    }
}
