/*
 * Shows and submits an order form for one ferry flight, either by the seat or for the whole
 * aircraft. The flight entry and the chartered flag arrive through the Intent built by jumpTo, and
 * init fills the form from them and from the cached user profile. The passenger counter is capped
 * by stock and seat count, and the price total follows it. Confirm validates the form and hands an
 * order bean to the presenter, and the view callbacks then open a success or failure page. A Umeng
 * share popup posts a link to the flight, with the screen dimmed while it is open.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import net.norlador.air.App;
import net.norlador.air.Constant;
import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.AirjetFerryFlightsOrdersBean;
import net.norlador.air.bean.FerryFlightsBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.MarkAirJetFerryFlightsPresenter;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.LogUtil;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.utils.PreferenceUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.utils.UIUtil;
import net.norlador.air.view.MarkAirJetFerryFlightsView;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.tablayout.MyPopupWindow;

/**
 * Implements the view interface so that createPresenter can pass this activity to the presenter
 * both as Context and as its view.
 */
public class MakeJetFerryFlightOrderActivity extends PresenterActivity<MarkAirJetFerryFlightsPresenter> implements MarkAirJetFerryFlightsView {

    @BindView(R.id.iv_make_ferry_share_button)
    ImageView ivShare;
    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;
    @BindView(R.id.ly_appearances)
    LinearLayout lyAppearances;
    @BindView(R.id.tv_ferry_flight_order_detail_fly_time)
    TextView tvFerryFlightOrderDetailFlyTime;
    @BindView(R.id.tv_item_flight_leg_from)
    TextView tvItemFlightLegFrom;
    @BindView(R.id.tv_item_flight_leg_to)
    TextView tvItemFlightLegTo;
    @BindView(R.id.tv_ferry_flight_order_detail_package_name)
    TextView tvFerryFlightOrderDetailPackageName;
    @BindView(R.id.iv_ferry_flight_order_detail_air_company_icon)
    ImageView ivFerryFlightOrderDetailAirCompanyIcon;
    @BindView(R.id.tv_ferry_flight_order_detail_total_sets)
    TextView tvFerryFlightOrderDetailTotalSets;
    @BindView(R.id.tv_ferry_flight_order_detail_type)
    TextView tvFerryFlightOrderDetailType;
    @BindView(R.id.tv_ferry_flight_order_detail_user_name)
    EditText tvFerryFlightOrderDetailUserName;
    @BindView(R.id.tv_ferry_flight_order_detail_user_phone_num)
    EditText tvFerryFlightOrderDetailUserPhoneNum;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.edt_ferry_flight_order_detail_remark)
    EditText edtFerryFlightOrderDetailRemark;
    @BindView(R.id.ll_ferry_flight_order_total_price_layout)
    LinearLayout llFerryFlightOrderTotalPriceLayout;
    @BindView(R.id.tv_ferry_flight_order_total_type_price_top)
    TextView tvFerryFlightOrderTotalTypePriceTop;
    @BindView(R.id.tv_ferry_flight_order_total_type_price_middle)
    TextView tvFerryFlightOrderTotalTypePriceMiddle;
    @BindView(R.id.tv_ferry_flight_order_total_type_price_title)
    TextView tvFerryFlightOrderTotalTypePriceTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_make_trans_order_rules)
    TextView tvMakeTransOrderRules;
    @BindView(R.id.rl_make_ferry_root)
    RelativeLayout rlMakeFerryRoot;
    @BindView(R.id.sv_make_order_rules)
    CheckBox svMakeOrderRules;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_make_trans_order_read_rule)
    TextView tvMakeTransOrderReadRule;
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.tv_count_plus)
    TextView tvCountPlus;
    @BindView(R.id.tv_count_reduce)
    TextView tvCountReduce;
    /**
     * Value stored in mChartered and sent as the order's chartered flag; 0 prices by the seat and
     * 1 prices the whole aircraft.
     */
    public static final int COMPLETE_MACHINE = 1;           //整机
    public static final int ASSEMBLING_MACHINE = 0;         //拼座
    private MyPopupWindow mySharePop;                       //分享窗口
    private LoadingDialog mDialog;
    /**
     * Passenger count sent with the order. It starts at 1, is set to 0 by init when stock is 0,
     * and after that the counter buttons keep it between 1 and the cap.
     */
    int orderCount = 1;
    /**
     * Flight entry read from the Intent; every price, route and share field on this screen comes
     * from it.
     */
    private FerryFlightsBean.ContentBean mContentBean;
    private UserProfileBean userProfileBean;
    private int mChartered;
    private int stock;
    /**
     * Upper bound checked by the plus button, taken from stock, or from the seat count when stock
     * is -1, or 0 when nothing is left.
     */
    private int maxNum;

    /**
     * The extra keys here must match the ones init reads back. The bean travels as a Serializable
     * extra, and mode 0 means per-seat.
     */
    public static void jumpTo(Context context, FerryFlightsBean.ContentBean contentBean, int chartered) {
        Intent intent = new Intent();
        intent.putExtra("contentBean", contentBean);
        intent.putExtra("chartered", chartered);
        intent.setClass(context, MakeJetFerryFlightOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_jet_ferry_flight_order);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The cast relies on jumpTo having stored a FerryFlightsBean.ContentBean under this key. A
        // start without that extra leaves null, and the next line would then throw.
        mContentBean = (FerryFlightsBean.ContentBean) getIntent().getSerializableExtra("contentBean");
        mChartered = getIntent().getIntExtra("chartered", ASSEMBLING_MACHINE);
        stock = mContentBean.getStock();
        // Example: stock 0 gives maxNum 0 and count 0, so plus does nothing and confirm is
        // refused. Stock -1 with 6 seats allows up to 6. Stock 3 allows up to 3.
        if (stock == 0) {
            maxNum = 0;
            orderCount = 0;
            tvOrderCount.setText(orderCount + "");
            tvFerryFlightOrderTotalTypePriceMiddle.setText("0");
        } else if (stock == -1) {
            maxNum = mContentBean.getSeats();
        } else {
            maxNum = stock;
        }
        tvTitleBarBlueName.setText("填写订单");
        mDialog = new LoadingDialog(this);
        // The profile is read from the cache without a null check, so the screen expects a profile
        // to be cached under "user_profile" before it opens.
        userProfileBean = App.getCacheManager().get("user_profile", UserProfileBean.class);

        tvFerryFlightOrderDetailFlyTime.setText(mContentBean.getDepartureDate() + "    " + mContentBean.getTimeSlot());
        tvItemFlightLegFrom.setText(mContentBean.getDeparture());
        tvItemFlightLegTo.setText(mContentBean.getArrival());
        // Runs only once, because the listener removes itself first. If a long place name wraps to
        // more than one line, it is left-aligned. Returning false cancels that one draw pass, so
        // the next frame already shows the new gravity.
        tvItemFlightLegFrom.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tvItemFlightLegFrom.getViewTreeObserver().removeOnPreDrawListener(this);
                if (tvItemFlightLegFrom.getLineCount() > 1) {
                    tvItemFlightLegFrom.setGravity(Gravity.LEFT);
                }
                return false;
            }
        });
        tvItemFlightLegTo.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tvItemFlightLegTo.getViewTreeObserver().removeOnPreDrawListener(this);
                if (tvItemFlightLegTo.getLineCount() > 1) {
                    tvItemFlightLegTo.setGravity(Gravity.LEFT);
                }
                return false;
            }
        });
        tvFerryFlightOrderDetailPackageName.setText(mContentBean.getVendor().getName() + "  " + mContentBean.getName());
        Glide.with(this).load(mContentBean.getVendor().getAvatar()).into(ivFerryFlightOrderDetailAirCompanyIcon);
        tvFerryFlightOrderDetailTotalSets.setText("核载" + mContentBean.getSeats() + "人");
        tvFerryFlightOrderDetailType.setText(mChartered == ASSEMBLING_MACHINE ? "拼座" : "整机");
        // The top line always shows the unit price: the seat price for shared seats, or the full
        // price when chartered.
        tvFerryFlightOrderTotalTypePriceTop.setText(getString(AppUtil.unitSymbol(mContentBean.getCurrencyUnit())
                , mChartered == ASSEMBLING_MACHINE ? AppUtil.moneyAddPoints(mContentBean.getSeatPrice())
                        : AppUtil.moneyAddPoints(mContentBean.getPrice())));
        // The middle line is the running total. With count 1 it equals the unit price, and when
        // stock is 0 it shows plain "0", without a currency symbol.
        if (orderCount == 0) {
            tvFerryFlightOrderTotalTypePriceMiddle.setText(orderCount + "");
        } else {
            tvFerryFlightOrderTotalTypePriceMiddle.setText(getString(AppUtil.unitSymbol(mContentBean.getCurrencyUnit())
                    , mChartered == ASSEMBLING_MACHINE ? AppUtil.moneyAddPoints(mContentBean.getSeatPrice())
                            : AppUtil.moneyAddPoints(mContentBean.getPrice())));
        }
        // An empty real name leaves the field blank for the user to fill in. The mobile number is
        // always copied in.
        if (!TextUtils.isEmpty(userProfileBean.getRealName())) {
            tvFerryFlightOrderDetailUserName.setText(userProfileBean.getRealName());
        }
        tvFerryFlightOrderDetailUserPhoneNum.setText(userProfileBean.getMobile());
        setCursorVisible(tvFerryFlightOrderDetailUserName);
        setCursorVisible(tvFerryFlightOrderDetailUserPhoneNum);
        setCursorVisible(edtFerryFlightOrderDetailRemark);
        setCursorVisible(edEmail);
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
     * Ignores msg and always opens the same failure page, with fixed texts and request code 195.
     */
    @Override
    public void showError(String msg) {
        FailedPageActivity.jumpTo(this, "下单失败", "服务器异常，请稍后重试", NorlaDorConstant.MAKE_ORDER_FAILED_MODE);
    }

    @Override
    public void onNoNetwork() {
        ToastUtils.showLong(this, "网络异常");
    }

    /**
     * Ignores the returned string. It passes the "Location" preference, which defaults to empty,
     * to the success page.
     */
    @Override
    public void submitSuccess(String b) {
        String url = PreferenceUtil.getString("Location", "");
        SuccessPageActivity.jumpTo(this, "下单成功", url, NorlaDorConstant.JET_FERRY,true);
    }


    @Override
    protected MarkAirJetFerryFlightsPresenter createPresenter() {
        return new MarkAirJetFerryFlightsPresenter(this, this);
    }

    @OnClick({R.id.tv_confirm, R.id.iv_make_ferry_share_button, R.id.tv_make_trans_order_rules, R.id.tv_count_reduce, R.id.tv_count_plus, R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Checks run in a fixed order: contact fields, then the rules checkbox, then a
                // non-zero count. The first failure shows a toast, and nothing is sent.
                if (AppUtil.userInfoIsLegal(this, tvFerryFlightOrderDetailUserName.getText(), tvFerryFlightOrderDetailUserPhoneNum.getText(), edEmail.getText())) {
                    if (!svMakeOrderRules.isChecked()) {
                        ToastUtils.showShort(this, getResources().getString(R.string.unread_rules_disclaimer_msg));
                        return;
                    }
                    if (orderCount == 0) {
                        ToastUtils.showShort(this, getResources().getString(R.string.stock_tost));
                        return;
                    }
                    AirjetFerryFlightsOrdersBean bean = new AirjetFerryFlightsOrdersBean();
                    bean.setChartered(mChartered);
                    AirjetFerryFlightsOrdersBean.ContactBean contactBean = new AirjetFerryFlightsOrdersBean.ContactBean();
                    contactBean.setPerson(tvFerryFlightOrderDetailUserName.getText().toString());
                    contactBean.setMobile(tvFerryFlightOrderDetailUserPhoneNum.getText().toString());
                    contactBean.setEmail(edEmail.getText().toString());
                    bean.setContact(contactBean);
                    bean.setFerryFlight(mContentBean.getId());
                    // Passengers carries the counter value while quantity is always 1, so one
                    // order can cover several seats.
                    bean.setPassengers(orderCount);
                    bean.setQuantity(1);
                    bean.setNote(edtFerryFlightOrderDetailRemark.getText().toString());
                    // Loading and results return through the view methods of this class.
                    getPresenter().submitFerryFlightOrder(bean);
                }
                break;
            case R.id.iv_make_ferry_share_button:
                if (mContentBean != null) {
                    initSharePop();
                }
                break;
            case R.id.tv_count_reduce:
                // A count of 0 comes only from zero stock, and the guard keeps it at 0 so that
                // reduce cannot lift it to 1. Otherwise the count drops by one but never below 1,
                // e.g. 3 becomes 2 and 1 stays 1.
                if (orderCount != 0) {
                    orderCount = orderCount > 1 ? --orderCount : 1;
                    tvOrderCount.setText(orderCount + "");
                    // For shared seats the total is seatPrice times count, e.g. 2 seats at 1500
                    // shows 3000. For chartered flights the total stays at the single aircraft
                    // price whatever the count.
                    tvFerryFlightOrderTotalTypePriceMiddle.setText(getString(AppUtil.unitSymbol(mContentBean.getCurrencyUnit())
                            , mChartered == ASSEMBLING_MACHINE ? AppUtil.moneyAddPoints(mContentBean.getSeatPrice() * orderCount)
                                    : AppUtil.moneyAddPoints(mContentBean.getPrice())));
                    // Minus turns gray once the floor of 1 is reached, and plus is set back to
                    // black because a step down always leaves room to go up.
                    if (orderCount == 1) {
                        tvCountReduce.setTextColor(getResources().getColor(R.color.light_gray));
                    } else {
                        tvCountReduce.setTextColor(getResources().getColor(R.color.light_black));
                    }
                    tvCountPlus.setTextColor(getResources().getColor(R.color.light_black));
                }
                break;
            case R.id.tv_count_plus:
                // The maxNum guard stops growth at the stock or seat cap. The ternary on the next
                // line also clamps the result to the seat count.
                if (maxNum != 0 && orderCount < maxNum) {
                    orderCount = orderCount < mContentBean.getSeats() ? ++orderCount : mContentBean.getSeats();
                    tvOrderCount.setText(orderCount + "");
                    tvFerryFlightOrderTotalTypePriceMiddle.setText(getString(AppUtil.unitSymbol(mContentBean.getCurrencyUnit())
                            , mChartered == ASSEMBLING_MACHINE ? AppUtil.moneyAddPoints(mContentBean.getSeatPrice() * orderCount)
                                    : AppUtil.moneyAddPoints(mContentBean.getPrice())));
                    // Plus turns gray when the count reaches the cap or the seat count. Example: with
                    // stock -1 and 4 seats, going from 3 to 4 grays it.
                    if (orderCount >= maxNum || orderCount >= mContentBean.getSeats()) {
                        tvCountPlus.setTextColor(getResources().getColor(R.color.light_gray));
                    } else {
                        tvCountPlus.setTextColor(getResources().getColor(R.color.light_black));
                    }
                    tvCountReduce.setTextColor(getResources().getColor(R.color.light_black));
                }
                break;
            case R.id.tv_make_trans_order_rules:
                DisclaimerActivity.jumpTo(this, 222);
                break;
            case R.id.iv_title_bar_blue_back:
                finish();
                break;
            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;
        }
    }

    private void initSharePop() {
        // Builds a new popup and sets new listeners on every share tap, so each opening works on a
        // fresh view.
        mySharePop = new MyPopupWindow(this, R.layout.popupwindow_share);

        // Sets a transparent background drawable on the popup window.
        mySharePop.setBackgroundDrawable(new ColorDrawable(0));
        mySharePop.setAnimationStyle(R.style.pop_anim_style);
        // Closing the popup in any way, including cancel and picking a platform, restores the
        // brightness that showSharePop dimmed.
        mySharePop.setOnDismissListener(() -> {
            changeLight2close();
        });

        View viewLayout = mySharePop.getView();
        RelativeLayout rlSina = (RelativeLayout) viewLayout.findViewById(R.id.rl_share_sina);
        RelativeLayout rlWeChat = (RelativeLayout) viewLayout.findViewById(R.id.rl_share_wechat);
        RelativeLayout rlWeChatCircle = (RelativeLayout) viewLayout.findViewById(R.id.rl_share_wechat_circle);
        TextView tvCancel = (TextView) viewLayout.findViewById(R.id.tv_cancel);

        // Each platform first checks the network, and with no network the popup stays open and a
        // toast shows. Otherwise the popup closes before sharing starts.
        rlSina.setOnClickListener(v -> {
            if (!NetUtil.isNetworkAvailable(this)) {
                ToastUtils.showShort(this, getResources().getString(R.string.no_network));
            } else {
                mySharePop.dismiss();
                share(SHARE_MEDIA.SINA);
            }
        });

        rlWeChat.setOnClickListener(v -> {
            if (!NetUtil.isNetworkAvailable(this)) {
                ToastUtils.showShort(this, getResources().getString(R.string.no_network));
            } else {
                mySharePop.dismiss();
                // Both WeChat targets check that the WeChat package is installed. If it is not,
                // isTencentAppAvailable shows the install toast, and no share is made.
                if (isTencentAppAvailable(this, "com.tencent.mm"))
                    share(SHARE_MEDIA.WEIXIN);
            }
        });

        rlWeChatCircle.setOnClickListener(v -> {
            if (!NetUtil.isNetworkAvailable(this)) {
                ToastUtils.showShort(this, getResources().getString(R.string.no_network));
            } else {
                mySharePop.dismiss();
                if (isTencentAppAvailable(this, "com.tencent.mm"))
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        tvCancel.setOnClickListener(v -> {
            mySharePop.dismiss();
        });

        showSharePop();
    }

    /**
     * 友盟分享
     */
    private void share(SHARE_MEDIA shareMedia) {
        // The link is the ferry-flight share base URL plus the flight id, and the title is the
        // route written as departure-arrival.
        UMWeb web = new UMWeb(Constant.shareUrlFerryFlights + mContentBean.getId());
        web.setTitle(mContentBean.getDeparture() + "-" + mContentBean.getArrival());
        web.setDescription(Constant.shareDescription);
        // Results come back through umShareListener.
        new ShareAction(this)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)
                .withMedia(web)
                .share();
    }

    /**
     * Share outcome handler. Success shows a toast, start and cancel are ignored, and errors are
     * logged.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.show("plat", "platform" + platform);
            ToastUtils.showShort(MakeJetFerryFlightOrderActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The error text is shown to the user only for QQ, Qzone and SMS. Other platforms only
            // log it.
            if (platform == SHARE_MEDIA.QQ
                    || platform == SHARE_MEDIA.QZONE
                    || platform == SHARE_MEDIA.SMS) {
                ToastUtils.showShort(MakeJetFerryFlightOrderActivity.this, t.getMessage());
            }
            if (t != null) {
                LogUtil.show("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }


    };

    /**
     * 显示分享选择窗
     */
    private void showSharePop() {
        // Dims first and then shows, and the dismiss listener set in initSharePop undoes the
        // dimming. The popup is anchored at the bottom center of the root layout.
        changeLight2Show();
        mySharePop.showAtLocation(findViewById(R.id.rl_make_ferry_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 使背景阴影
     */
    public void changeLight2Show() {
        UIUtil.darken(this, true);
    }

    /**
     * 使背景正常
     */
    public void changeLight2close() {
        UIUtil.brighten(this, true);
    }

    /**
     * 按包名判断软件是否安装
     */
    public boolean isTencentAppAvailable(Context context, String packageName) {
        // Scans every installed package for an exact name match and returns true on the first hit,
        // so the cost grows with the number of installed apps.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        // When no match is found, a toast asking the user to install the app appears only for the
        // WeChat and QQ package names. Any other name returns false without a message.
        if (packageName.equals("com.tencent.mm")) {
            ToastUtils.showShort(this, "请安装微信客户端");
        } else if (packageName.equals("com.tencent.mobileqq")) {
            ToastUtils.showShort(this, "请安装QQ客户端");
        }
        return false;
    }
}
