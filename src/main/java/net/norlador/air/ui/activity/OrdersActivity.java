/*
 * Shows the user's orders on five tabbed fragment pages and drives paying, cancelling, refunding
 * and rating an order from them. showPayPop records the chosen order's id and number, which the
 * buy button, the pay SDK callbacks and the result pages read later. Payment runs in stages: a
 * presenter fetches pay parameters, the matching SDK is launched, its success is reported back
 * through PayPresenter, and the server's reply opens a success or failure page. Each successful
 * cancel, refund, comment or payment posts a tagged EventBus message so order lists reload, and
 * the EditText handed in for a refund or comment is kept so it can be cleared then.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tsy.sdk.pay.weixin.WXPay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.norlador.air.R;
import net.norlador.air.adapter.OrdersPagerAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.BaseBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.PayNotifyAliBean;
import net.norlador.air.bean.PayNotifyBean;
import net.norlador.air.bean.PaymentInfoBean;
import net.norlador.air.bean.RefundBean;
import net.norlador.air.bean.WeChatPayResultBean;
import net.norlador.air.bean.WeChatPaymentInfoBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.OrderPresenter;
import net.norlador.air.presenter.PayPresenter;
import net.norlador.air.presenter.SubmitCommentContract;
import net.norlador.air.presenter.SubmitCommentPresenter;
import net.norlador.air.ui.fragment.AllOrdersFragment;
import net.norlador.air.ui.fragment.CancelledOrdersFragment;
import net.norlador.air.ui.fragment.FinishedOrdersFragment;
import net.norlador.air.ui.fragment.PendingOrdersFragment;
import net.norlador.air.ui.fragment.RefundOrdersFragment;
import net.norlador.air.utils.MyAlipay;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.utils.UIUtil;
import net.norlador.air.view.IOrderView;
import net.norlador.air.view.IPayView;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.tablayout.MyPopupWindow;

import org.simple.eventbus.EventBus;

/**
 * Acts as the view for three presenters: OrderPresenter from the base class, plus PayPresenter and
 * SubmitCommentPresenter created in initView, so callbacks from all three arrive here.
 */
public class OrdersActivity extends PresenterActivity<OrderPresenter> implements IOrderView, SubmitCommentContract.View, IPayView {

    @BindView(R.id.ll_order_root)
    LinearLayout llOrderRoot;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.tl_orders)
    TabLayout tlOrders;
    @BindView(R.id.vp_orders)
    ViewPager vpOrders;

    /**
     * Refund input handed in by refundOrder and kept so refundOrderByIDSuccess can clear it once
     * the server accepts the request.
     */
    EditText etRefund;
    private ArrayList<Fragment> listFragment;
    /**
     * Tab titles; their count sets how many pages initView builds, and their order must match the
     * fragment order chosen there.
     */
    private final String[] mTitles = {"全部", "进行中", "已完成", "已取消", "退款"};
    private PayPresenter mPayPresenter;
    private ImageView ivWechatIcon, ivAliIcon;
    private RelativeLayout rlWechatLayout, rlAliLayout;
    private LinearLayout llBuyNowButton;
    /**
     * WECHAT_PAY and ALI_PAY only need to be distinct markers for payMode; neither value is sent
     * to a presenter.
     */
    private int WECHAT_PAY = 111;
    private int ALI_PAY = 222;
    /**
     * Starts on WeChat, matching the icon that initPayPop marks as selected.
     */
    private int payMode = WECHAT_PAY;
    /**
     * Both are set by showPayPop; the id drives the payment info requests and the success page,
     * and the number goes into the WeChat pay notification.
     */
    private String orderIDSelected, orderNoSelected;
    private MyPopupWindow popPay;
    SubmitCommentPresenter mSubmitCommentPresenter;
    /**
     * Comment input passed to sendComment, cleared in onCommentSuccess.
     */
    private EditText etCommentPojo;
    LoadingDialog loadingDialog;
    /**
     * Kept as a field so onCommentSuccess can reset the rating on its adapter.
     */
    private FinishedOrdersFragment mFinishedOrdersFragment;

    /**
     * Opens this screen with no extras; initView needs none.
     */
    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, OrdersActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_orders);
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Builds the five pages and tabs, then creates the comment and pay presenters, the loading
     * dialog and the pay popup.
     */
    private void initView() {
        AllOrdersFragment mAllOrdersFragment = new AllOrdersFragment();
        PendingOrdersFragment mPendingOrdersFragment = new PendingOrdersFragment();
        mFinishedOrdersFragment = new FinishedOrdersFragment();
        CancelledOrdersFragment mCancelledOrdersFragment = new CancelledOrdersFragment();
        RefundOrdersFragment mRefundOrdersFragment = new RefundOrdersFragment();
        tvTitleBarBlueName.setText("订单中心");
        listFragment = new ArrayList<>();
        // A limit of four keeps all five pages alive at once, so switching tabs does not recreate
        // the fragments.
        vpOrders.setOffscreenPageLimit(4);
        // Maps each title index to its fragment; with five titles the indices run from 0 to 4, so
        // each case adds one page.
        for (int i = 0; i < mTitles.length; i++) {
            switch (i) {
                case 0:
                    listFragment.add(mAllOrdersFragment);
                    break;
                case 1:
                    listFragment.add(mPendingOrdersFragment);
                    break;
                case 2:
                    listFragment.add(mFinishedOrdersFragment);
                    break;
                case 3:
                    listFragment.add(mCancelledOrdersFragment);
                    break;
                case 4:
                    listFragment.add(mRefundOrdersFragment);
                    break;
            }
        }
        // The adapter receives both the titles and the fragments; setupWithViewPager then labels
        // the tabs from the adapter's pages.
        vpOrders.setAdapter(new OrdersPagerAdapter(getSupportFragmentManager(), mTitles, listFragment));
        tlOrders.setupWithViewPager(vpOrders);
        tlOrders.setTabMode(TabLayout.MODE_FIXED);
        mSubmitCommentPresenter = new SubmitCommentPresenter(this);
        loadingDialog = new LoadingDialog(this);
        // Handles the WeChat pay info request and both pay notifications, reporting back to this
        // activity.
        mPayPresenter = new PayPresenter(this, this);
        initPayPop();
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this, this);
    }

    /**
     * Back closes the screen; the other title-bar button calls cllPhone.
     */
    @OnClick({R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_blue_back:
                finish();
                break;
            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;
        }
    }

    /**
     * The null check means the popup and its listeners are built once, however often this runs.
     */
    private void initPayPop() {
        if (popPay == null) {
            popPay = new MyPopupWindow(this, R.layout.pop_order_pay);
            popPay.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popPay.setAnimationStyle(R.style.pop_anim_style);
            // Restores the brightness that showPayPop dimmed, whichever way the popup is closed.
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
            // The two rows act as a radio pair: each sets payMode and flips the selected state of
            // both icons.
            rlWechatLayout.setOnClickListener(v -> {
                payMode = WECHAT_PAY;
                ivWechatIcon.setSelected(true);
                ivAliIcon.setSelected(false);
            });
            rlAliLayout.setOnClickListener(v -> {
                payMode = ALI_PAY;
                ivWechatIcon.setSelected(false);
                ivAliIcon.setSelected(true);
            });
            // Alipay info is requested from OrderPresenter and WeChat info from PayPresenter; the
            // trailing 1 or 2 tags the request, and getPaymentInfoSuccess acts only on 1.
            llBuyNowButton.setOnClickListener(v -> {
                if (TextUtils.isEmpty(orderIDSelected)) {
                    ToastUtils.showShort(OrdersActivity.this, "订单获取失败");
                } else if ((!TextUtils.isEmpty(orderIDSelected)) && (payMode == ALI_PAY)) {
                    getPresenter().getPaymentInfo(orderIDSelected, "alipay", this, 1);
                } else if ((!TextUtils.isEmpty(orderIDSelected)) && (payMode == WECHAT_PAY)) {
                    mPayPresenter.getWeChatPaymentInfo(orderIDSelected, "wechat", this, 2);
                } else {
                    ToastUtils.showShort(OrdersActivity.this, "请先选择支付方式");
                }
            });
            ivClosePop.setOnClickListener(view -> {
                popPay.dismiss();
            });

        }
    }

    /**
     * Entry point for paying an order: stores its id and number for the later stages, dims the
     * window and shows the popup at the bottom of the root layout.
     */
    public void showPayPop(String orderID, String orderNo) {
        orderIDSelected = orderID;
        orderNoSelected = orderNo;
        changeLight2Show();
        popPay.showAtLocation(llOrderRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void notifyRefreshOrderList() {
        // The payload is empty; subscribers match on the tag string alone.
        EventBus.getDefault().post("", "air_trans.REFRESH_ORDER_LIST");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void cancelOrder(String id) {
        getPresenter().cancelOrderByID(id, this);
    }

    /**
     * The reason travels in a RefundBean, while the caller's EditText is stored for clearing after
     * success.
     */
    public void refundOrder(String id, String refundReason, EditText etRefund) {
        this.etRefund = etRefund;
        RefundBean mRefundBean = new RefundBean(refundReason);
        getPresenter().refundOrderByID(id, mRefundBean, this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        loadingDialog.dismiss();
        mApp.showError(this);
    }

    @Override
    public void onNoNetwork() {
        loadingDialog.dismiss();
        ToastUtils.showShort(this, getResources().getString(R.string.no_network));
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
    public void cancelOrderByIdSuccess(BaseBean result) {
        notifyRefreshOrderList();
        ToastUtils.showShort(this, "订单取消成功!");
    }

    @Override
    public void getPaymentInfoSuccess(PaymentInfoBean resultBean, int payModeNum) {
        if (payModeNum == 1) {
            doAliPay(resultBean.getPaymentInfo());
        }
    }

    @Override
    public void refundOrderByIDSuccess(BaseBean resultBean) {
        notifyRefreshOrderList();
        ToastUtils.showShort(this, "退款申请提交成功");
        etRefund.setText("");
    }

    @Override
    public void getWeChatPaymentInfoSuccess(WeChatPaymentInfoBean resultBean, int payModeNum) {
        WeChatPaymentInfoBean.PaymentInfoBean mPaymentInfo = resultBean.paymentInfo;
        mPaymentInfo.getPackageX();
        // Build the pay parameter string from the bean's toString output
        String infoStr = mPaymentInfo.toString();
        // The bean field is named packageX, so every occurrence in the text is renamed to package
        // before the string is used as pay parameters.
        if (infoStr.contains("packageX")) {
            infoStr = infoStr.replace("packageX", "package");
        }
        // Strips the class name so only the field text is left.
        infoStr = infoStr.replace("PaymentInfoBean", "");
        doWXPay(infoStr);
    }

    @Override
    public void notifyPayInfoSuccess(WeChatPayResultBean resultBean) {
        popPay.dismiss();
        if (resultBean.getStatus().equals("success")) {
            notifyRefreshOrderList();
            SuccessPageActivity.jumpTo(OrdersActivity.this, "支付成功", orderIDSelected, NorlaDorConstant.PAY_MODE, false);
        } else {
            FailedPageActivity.jumpTo(OrdersActivity.this, "支付失败", "发送请求失败", 65);
        }
    }

    /**
     * Launches Alipay with the server-built parameter string; on success the result map's memo,
     * result and resultStatus are forwarded through PayPresenter, and notifyPayInfoAliSuccess
     * finishes the flow.
     */
    private void doAliPay(String pay_param) {
        MyAlipay mMyAlipay = new MyAlipay(this, pay_param, new MyAlipay.AlipayResultCallBack() {
            @Override
            public void onSuccess(Map<String, String> map) {
                mPayPresenter.notifyPayInfoAli(new PayNotifyAliBean(map.get("memo"), map.get("result"), map.get("resultStatus")));
            }

            @Override
            public void onDealing() {
                ToastUtils.showShort(OrdersActivity.this, "支付处理中...");
            }

            @Override
            public void onError(int error_code) {
                popPay.dismiss();
                switch (error_code) {
                    case MyAlipay.ERROR_RESULT:
                        FailedPageActivity.jumpTo(OrdersActivity.this, "支付失败", "支付结果解析错误", 65);
                        break;
                    case MyAlipay.ERROR_PAY:
                        FailedPageActivity.jumpTo(OrdersActivity.this, "支付失败", "支付码支付失败", 65);
                        break;
                    case MyAlipay.ERROR_NETWORK:
                        FailedPageActivity.jumpTo(OrdersActivity.this, "支付失败", "网络连接错误", 65);
                        break;
                    default:
                        FailedPageActivity.jumpTo(OrdersActivity.this, "支付失败", "支付错误", 65);
                }
            }

            @Override
            public void onCancel() {
                popPay.dismiss();
                FailedPageActivity.jumpTo(OrdersActivity.this, "支付失败", "用户中途取消", 65);
            }
        });
        mMyAlipay.doPay();
    }

    /**
     * Initialises the WXPay singleton with the app id before every payment, then pays; success
     * notifies the server with the stored order number and OK, and notifyPayInfoSuccess handles
     * the reply.
     */
    private void doWXPay(String pay_param) {
        final String wx_appid = NorlaDorConstant.wechatID;
        WXPay.init(getApplicationContext(), wx_appid);
        WXPay.getInstance().doPay(pay_param, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                mPayPresenter.notifyPayInfo(new PayNotifyBean(orderNoSelected, "OK"));
            }

            @Override
            public void onError(int error_code) {
                popPay.dismiss();
                switch (error_code) {
                    case 1:
                        FailedPageActivity.jumpTo(OrdersActivity.this, "支付失败", "未安装微信或微信版本过低", 65);
                        break;
                    case 2:
                        FailedPageActivity.jumpTo(OrdersActivity.this, "支付失败", "参数错误", 65);
                        Toast.makeText(OrdersActivity.this.getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        FailedPageActivity.jumpTo(OrdersActivity.this, "支付失败", "支付失败", 65);
                        break;
                }
            }

            @Override
            public void onCancel() {
                popPay.dismiss();
                FailedPageActivity.jumpTo(OrdersActivity.this, "支付失败", "用户中途取消", 65);
            }
        });
    }

    /**
     * Rejects an empty order id before the loading dialog is shown; otherwise stores the EditText
     * for clearing and uses the aircraft comment request when isFlyTaxi, the only path that sends
     * aircraftId. Both requests send the role buyer.
     */
    public void sendComment(String rate, String clickOrderID, String commentContent, EditText etComment, boolean isFlyTaxi, String aircraftId) {
        if (TextUtils.isEmpty(clickOrderID)) {
            ToastUtils.showShort(this, "未知订单");
        } else {
            loadingDialog.show();
            etCommentPojo=etComment;
            if(isFlyTaxi){
                mSubmitCommentPresenter.sendAircraftsComment(rate, clickOrderID, commentContent, "buyer",aircraftId);
            }else {
                mSubmitCommentPresenter.submitComment(rate, clickOrderID, commentContent, "buyer");
            }

        }
    }

    @Override
    public void onCommentSuccess() {
        loadingDialog.dismiss();
        ToastUtils.showShort(this, "评论成功");
        etCommentPojo.setText("");
        notifyRefreshOrderList();
        mFinishedOrdersFragment.mOrderAdapter.resetRate();
    }

    /**
     * Dims the window while the pay popup is open; changeLight2close undoes it when the popup is
     * dismissed.
     */
    public void changeLight2Show() {
        UIUtil.darken(this, true);
    }

    public void changeLight2close() {
        UIUtil.brighten(this, true);
    }

    @Override
    public void notifyPayInfoAliSuccess(WeChatPayResultBean resultBean) {
        notifyRefreshOrderList();
        popPay.dismiss();
        SuccessPageActivity.jumpTo(OrdersActivity.this, "支付成功", orderIDSelected, NorlaDorConstant.PAY_MODE, false);
    }
}
