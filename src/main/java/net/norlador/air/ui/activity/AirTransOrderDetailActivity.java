/*
 * Shows the detail screen for an air transport product or for an existing order, with the static
 * orderMode field choosing between them. The jumpTo launchers set that field and initView reads
 * it. In product mode the product comes from an intent extra or, when launched from home with a
 * link, from the presenter through getProductsSuccess; setProductData then fills the header and
 * builds the product and comment tabs once. Buy, comment and share clicks all read shared fields:
 * mainProductBean, orderID, and the product fragment's price, stock and time view. Sharing opens a
 * popup that dims the screen and posts a web link through the Umeng share SDK.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.Constant;
import net.norlador.air.R;
import net.norlador.air.adapter.DetailTabAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.AirTransUserComBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.TransPortNewBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.AirTransPresenter;
import net.norlador.air.presenter.SubmitCommentContract;
import net.norlador.air.presenter.SubmitCommentPresenter;
import net.norlador.air.ui.fragment.AirTransTabProductFragment;
import net.norlador.air.ui.fragment.TabCommentFragment;
import net.norlador.air.utils.LogUtil;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.utils.UIUtil;
import net.norlador.air.view.IAirTransView;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.tablayout.MyPopupWindow;

import org.simple.eventbus.EventBus;

/**
 * Serves as the view for two presenters: AirTransPresenter, created in createPresenter, and
 * SubmitCommentPresenter, created in initView.
 */
public class AirTransOrderDetailActivity extends PresenterActivity<AirTransPresenter> implements IAirTransView, SubmitCommentContract.View {
    private static final String TAG = "AirTransOrderDetailActivity";
    @BindView(R.id.title_bar_name_text)
    TextView titleBarNameText;
    @BindView(R.id.tl_air_trans)
    TabLayout tlAirTrans;
    @BindView(R.id.vp_air_trans)
    ViewPager vpAirTrans;

    @BindView(R.id.iv_air_trans_top_bg)
    ImageView ivAirTransTopBg;
    @BindView(R.id.tv_air_trans_from_and_to)
    TextView tvAirTransFromAndTo;
    @BindView(R.id.iv_air_trans_send_com)
    ImageView ivAirTransSendCom;
    @BindView(R.id.btn_air_trans_buy_now)
    Button btnAirTransBuyNow;
    @BindView(R.id.no_network_layout)
    View vNoNetLayout;
    /**
     * Copied from the limitFlag extra in initView, and false when that extra is absent.
     */
    public boolean limitFlag;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView mTvTitleBarBlueName;
    @BindView(R.id.et_air_trans_com_input)
    EditText etAirTransComInput;
    @BindView(R.id.ll_air_trans_comment_input_layout)
    LinearLayout llAirTransCommentInputLayout;
    @BindView(R.id.fl_air_trans_bottom_layout)
    FrameLayout flAirTransBottomLayout;
    //类型参数的集合
    private String[] tabNames = {"产品套餐", "用户点评"};
    //ViewPage适配器
    private DetailTabAdapter mTabAdapter;
    //Fragment的集合
    private List<Fragment> mFragmentList = new ArrayList<>();
    private AirTransTabProductFragment mAirTransTabProductFragment;
    private TabCommentFragment mCommentFragment;
    /**
     * Static field, set by jumpTo before the activity starts and read in initView. 666 means
     * product mode and 777 means order mode. Because it is static, the last jumpTo call decides
     * the mode for every instance. If the activity is recreated after the process restarts, the
     * value is back at -1 and initView restores it from the intent extras.
     */
    public static int orderMode = -1;
    /**
     * Set from the SelectedAirTrans extra or by getProductsSuccess. The share button does nothing
     * while it is null, and buyNow reads its image.
     */
    public TransPortNewBean.ContentBean mainProductBean;
    /**
     * Filled only in order mode, from the AirTransItem extra.
     */
    public OrderBean.ContentBean mainOrderBean;
    private LoadingDialog loadingDialog;
    SubmitCommentPresenter mSubmitCommentPresenter;
    /**
     * Replaced in initView by the link extra, which is null when the launcher did not supply one;
     * it is only used when isHome is true.
     */
    private String link = "";
    private boolean isHome = false;
    private MyPopupWindow mySharePop;
    /**
     * Id sent with a new comment. It comes from whichever bean was loaded, so it is the product id
     * in product mode and the order's id in order mode.
     */
    private String orderID;
    /**
     * Overwritten with the product name by setProductData; share uses it as the web title.
     */
    private String shareTitle="Sample title";
    /**
     * Success shows a toast. Error messages reach the user only for QQ, Qzone and SMS; other
     * platforms just log them.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
        @Override
        public void onResult(SHARE_MEDIA platform) {

            LogUtil.show("plat","platform"+platform);
            ToastUtils.showShort(AirTransOrderDetailActivity.this, "分享成功");
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable throwable) {
            if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE||platform==SHARE_MEDIA.SMS) {
                ToastUtils.showShort(AirTransOrderDetailActivity.this, throwable.getMessage());
            }
            if (throwable != null) {
                LogUtil.show("throw", "throw:" + throwable.getMessage());
            }
        }
        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {

        }
    };

    /**
     * @param mTransPortsNewBean 启动入口
     */
    public static void jumpTo(Context context, TransPortNewBean.ContentBean mTransPortsNewBean, String titleName, boolean limitFlag) {
        // Set before startActivity so that the new instance reads product mode in initView; the
        // bean travels as a serializable extra.
        orderMode = NorlaDorConstant.PRODUCT_MODEL;
        Intent intent = new Intent(context, AirTransOrderDetailActivity.class);
        intent.putExtra("SelectedAirTrans", mTransPortsNewBean);
        intent.putExtra("titleName", titleName);
        intent.putExtra("limitFlag", limitFlag);
        context.startActivity(intent);
    }


    //订单跳到这个订单
    public static void jumpTo(Context context, OrderBean.ContentBean mTransPortsNewBean) {
        // Only the AirTransItem extra is sent, so titleName is absent and initView shows the
        // default title text.
        orderMode = NorlaDorConstant.ORDER_MODEL;

        Intent intent = new Intent(context, AirTransOrderDetailActivity.class);
        intent.putExtra("AirTransItem", mTransPortsNewBean);
        context.startActivity(intent);
    }

    /**
     * @param link 启动入口
     */
    public static void jumpTo(Context context, String link, boolean isHome) {
        // No bean is sent. With isHome true, initView loads the product from the link through the
        // presenter; with isHome false, no SelectedAirTrans extra exists and setProductData shows
        // its error toast.
        orderMode = NorlaDorConstant.PRODUCT_MODEL;

        Intent intent = new Intent();
        intent.putExtra("link", link);
        intent.putExtra("isHome", isHome);
        intent.setClass(context, AirTransOrderDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_trans_order_detail);
        // Binding must come before initView, which touches the bound views straight away.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        if (orderMode == -1) {
            orderMode = getIntent().hasExtra("AirTransItem") ? NorlaDorConstant.ORDER_MODEL : NorlaDorConstant.PRODUCT_MODEL;
        }
        isHome = getIntent().getBooleanExtra("isHome", false);
        link = getIntent().getStringExtra("link");
        // Created before any load starts, because setProductData and setOrderData dismiss it on
        // null data.
        loadingDialog = new LoadingDialog(this);

        mSubmitCommentPresenter = new SubmitCommentPresenter(this);

        String titleName = getIntent().getStringExtra("titleName");

        limitFlag = getIntent().getBooleanExtra("limitFlag", false);

        // Both title bars get the same text, falling back to the default string resource when no
        // titleName extra was given.
        titleBarNameText.setText(titleName != null ? titleName : getResources().getString(R.string.product_detail_title_text));
        mTvTitleBarBlueName.setText(titleName != null ? titleName : getResources().getString(R.string.product_detail_title_text));

        // isHome is checked before orderMode. The home load is asynchronous and finishes in
        // getProductsSuccess, or in onNoNetwork when there is no connection.
        if (isHome) {
            getPresenter().getProducts(link);
        } else {
            if (orderMode == NorlaDorConstant.PRODUCT_MODEL) {
                mainProductBean = (TransPortNewBean.ContentBean) getIntent().getSerializableExtra("SelectedAirTrans");
                // mainProductBean may be null here; setProductData checks it for null.
                orderID=mainProductBean != null ? mainProductBean.getId() : null;
                setProductData();
            } else if (orderMode == NorlaDorConstant.ORDER_MODEL) {
                mainOrderBean = (OrderBean.ContentBean) getIntent().getSerializableExtra("AirTransItem");
                orderID=mainOrderBean.getId();

                LogUtil.show(TAG, "ItemBean数据遍历:" + mainOrderBean.toString());


                setOrderData();
            }
        }

        // Retry repeats the same load as initView. initTab returns early once the adapter exists,
        // so a repeat does not add tabs a second time.
        vNoNetLayout.setOnClickListener(view -> {
            if (isHome) {
                getPresenter().getProducts(link);
            } else {
                if (orderMode == NorlaDorConstant.PRODUCT_MODEL) {
                    mainProductBean = (TransPortNewBean.ContentBean) getIntent().getSerializableExtra("SelectedAirTrans");

                    orderID=mainProductBean != null ? mainProductBean.getId() : null;

                    setProductData();
                } else if (orderMode == NorlaDorConstant.ORDER_MODEL) {
                    mainOrderBean = (OrderBean.ContentBean) getIntent().getSerializableExtra("AirTransItem");
                    orderID=mainOrderBean.getId();

                    LogUtil.show(TAG, "ItemBean数据遍历:" + mainOrderBean.toString());


                    setOrderData();
                }
            }
        });
    }

    @Override
    protected AirTransPresenter createPresenter() {
        // Passes this activity both as the context and as the IAirTransView that receives
        // callbacks.
        return new AirTransPresenter(this, this);
    }

    private void setProductData() {
        // A null bean, for example a missing extra or a null product from the presenter, dismisses
        // the loading dialog and shows a toast without building tabs.
        if (mainProductBean == null) {
            loadingDialog.dismiss();

            ToastUtils.showShort(this, "数据异常");
        } else {
            tvAirTransFromAndTo.setText(mainProductBean.getName());

            shareTitle=mainProductBean.getName();

            // Glide loads the product image into the header background.
            Glide.with(this).load(mainProductBean.getImage()).into(ivAirTransTopBg);

            // Tabs are built only after the header is filled from a non-null bean, so whenever
            // mAirTransTabProductFragment exists, mainProductBean is non-null too.
            initTab(mainProductBean.getId());

        }
    }

    /**
     * Builds the two tabs in the same order as tabNames: index 0 is the product fragment and index
     * 1 is the comment fragment. The comment fragment receives the id under "course_id".
     * The tabs are built once; a later call keeps the fragments the pager already holds.
     */
    private void initTab(String orderID) {
        if (mTabAdapter != null) {
            return;
        }

        mAirTransTabProductFragment = new AirTransTabProductFragment();
        mFragmentList.add(mAirTransTabProductFragment);
        mCommentFragment = TabCommentFragment.newInstance();
        Bundle sBundle = new Bundle();
        sBundle.putString("course_id", orderID);
        mCommentFragment.setArguments(sBundle);
        mFragmentList.add(mCommentFragment);
        mTabAdapter = new DetailTabAdapter(getSupportFragmentManager(), mFragmentList, tabNames);
        vpAirTrans.setAdapter(mTabAdapter);
        tlAirTrans.setTabMode(TabLayout.MODE_FIXED);
        tlAirTrans.setupWithViewPager(vpAirTrans);
        tlAirTrans.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The product tab shows the buy button and hides the comment input and keyboard;
                // the comment tab does the reverse.
                switch (tab.getPosition()) {
                    case 0:
                        btnAirTransBuyNow.setVisibility(View.VISIBLE);
                        llAirTransCommentInputLayout.setVisibility(View.GONE);
                        UIUtil.hideSoftInput(AirTransOrderDetailActivity.this,etAirTransComInput);
                        break;
                    case 1:
                        btnAirTransBuyNow.setVisibility(View.GONE);
                        llAirTransCommentInputLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                // Also moves the pager to the selected tab's position.
                vpAirTrans.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setOrderData() {
        if (mainOrderBean == null) {
            loadingDialog.dismiss();

            ToastUtils.showShort(this, "数据异常");
        } else {
            // Reads the name from the order's nested airTransport object.
            tvAirTransFromAndTo.setText(mainOrderBean.getAirTransport().getName());

            // Only the route text is filled here; initTab is not called, so in order mode
            // mAirTransTabProductFragment stays null and the buy click stops at the null check.
            vNoNetLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Bound ids: service, send comment, buy, share, and both back buttons. The more case below is
     * not in this list.
     */
    @OnClick({R.id.title_bar_service_button, R.id.iv_air_trans_send_com,R.id.btn_air_trans_buy_now, R.id.iv_title_bar_blue_back, R.id.title_bar_back_button, R.id.title_bar_share_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_service_button://打电话
            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;
            case R.id.iv_title_bar_blue_back:
            case R.id.title_bar_back_button://返回
                finish();
                break;
            case R.id.btn_air_trans_buy_now://立即购买
                // Covers the case where no tabs exist yet, such as a pending home load or order
                // mode.
                if (mAirTransTabProductFragment == null) {
                    break;
                }
                // The checks run in a fixed order: a negative singlePrice means no valid departure
                // time has been chosen, then zero stock, then login, then the time view's text.
                if (mAirTransTabProductFragment.singlePrice < 0.0){

                    ToastUtils.showShort(this,"请选择有效出发时间和时间段");
                }else {
                    //库存为0时提示库存不足
                    if (mAirTransTabProductFragment.stock == 0) {
                        ToastUtils.showShort(this,"库存量不足");
                    } else {

                        // A user who is not logged in is sent to LauncherActivity rather than
                        // starting a purchase.
                        if(Constant.userProfileBean==null){
                            LauncherActivity.jumpTo(this);

                        }else {

                            // Blocks buying when the fragment's time view shows the
                            // no-available-time-slot text, meaning every slot for the chosen date
                            // has already passed.
                            if (!TextUtils.isEmpty(mAirTransTabProductFragment.tvAirTransTime.getText())
                                    && mAirTransTabProductFragment.tvAirTransTime.getText().equals("无可选时间段")) {
                                ToastUtils.showLong(this, "检测到您当前的时间已经超过了所有时间段，请选择其他出发时间");
                            } else {
                                // mainProductBean is non-null here because the fragment exists
                                // only after setProductData built the tabs from a non-null bean.
                                mAirTransTabProductFragment.buyNow(mainProductBean.getImage());
                            }
                        }
                    }

                }

                break;
            case R.id.iv_air_trans_send_com:
                //未登录无法发送评论

                if (Constant.userProfileBean == null) {
                    LauncherActivity.jumpTo(this);
                } else {

                    // Trimming makes input that is only whitespace count as empty and show the
                    // empty-comment toast.
                    String commentStr = etAirTransComInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(commentStr)) {
                        // Sends an empty first argument, orderID as the target id, the comment
                        // text and the fixed type "user"; success comes back in onCommentSuccess.
                        mSubmitCommentPresenter.submitComment("", orderID , commentStr, "user");

                    } else {
                        ToastUtils.showShort(this, R.string.comment_content_empty);
                    }

                }
                break;
            case R.id.title_bar_share_button:
                // Sharing needs the product id and image, so it only opens once a product bean is
                // loaded; in order mode it stays null.
                if (mainProductBean != null) {
                    initSharePop();
                }

                break;
            default:
        }
    }

    @Override
    public void showLoading() {
        // Called by the presenters around network work; paired with hideLoading.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onNoNetwork() {
        // Reveals the layout whose click listener from initView retries the load.
        vNoNetLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getComListSuccess(List<AirTransUserComBean.ContentBean> transComList) {
        //评论列表，获取成功回调
    }

    @Override
    public void sendCommentSuccess(String msg) {
        //评论发送成功回调
    }

    @Override
    public void getProductsSuccess(TransPortNewBean.ContentBean contentBean) {
        // Replaces any earlier bean. setProductData fills the header, and initTab builds the tabs
        // only on the first successful call.
        mainProductBean = contentBean;
        orderID=mainProductBean.getId();
        setProductData();
        vNoNetLayout.setVisibility(View.GONE);
    }

    //点评
    @Override
    public void onCommentSuccess() {
        // mCommentFragment exists only after initTab, so a comment reaching this callback assumes
        // the tabs were built; the input is cleared afterwards.
        loadingDialog.dismiss();
        mCommentFragment.notifyDataSetChanged();
        ToastUtils.showShort(this, "评论成功");
        etAirTransComInput.setText("");
    }

    public void setBuyNowButtonUnable() {
        // Greys the buy button by colour only; the button stays clickable.
        btnAirTransBuyNow.setBackgroundColor(getResources().getColor(R.color.calender_week_backgroud));
    }

    public void setBuyNowButtonAble() {
        // Restores the orange background image, undoing setBuyNowButtonUnable.
        btnAirTransBuyNow.setBackgroundResource(R.mipmap.btn_orange_bg);
    }

    private void initSharePop() {
        // A new popup is built on every share click; the transparent ColorDrawable lets the
        // popup's own layout show as the background.
        mySharePop = new MyPopupWindow(this, R.layout.popupwindow_share);
        mySharePop.setBackgroundDrawable(new ColorDrawable(0));
        mySharePop.setAnimationStyle(R.style.pop_anim_style);
        // Dismissing the popup by any route brightens the screen again, undoing the darken in
        // showSharePop.
        mySharePop.setOnDismissListener(() -> changeLight2close());

        View viewLayout = mySharePop.getView();
        RelativeLayout rlSina = viewLayout.findViewById(R.id.rl_share_sina);
        RelativeLayout rlWeChat = viewLayout.findViewById(R.id.rl_share_wechat);
        RelativeLayout rlWeChatCircle = viewLayout.findViewById(R.id.rl_share_wechat_circle);
        TextView tvCancel = viewLayout.findViewById(R.id.tv_cancel);
        //新浪微博分享
        rlSina.setOnClickListener(view -> {
            // Each share target checks the network first and keeps the popup open with a toast
            // when offline.
            if (!NetUtil.isNetworkAvailable(this)) {
                ToastUtils.showShort(this, getResources().getString(R.string.no_network));
            } else {
                mySharePop.dismiss();
                share(SHARE_MEDIA.SINA);
            }

        });

        //分享到微信
        rlWeChat.setOnClickListener(view -> {
            if (!NetUtil.isNetworkAvailable(this)) {
                ToastUtils.showShort(this, getResources().getString(R.string.no_network));
            } else {
                mySharePop.dismiss();
                // With WeChat missing, the popup closes, isTencentAppAvailable shows an install
                // toast and nothing is shared.
                if (isTencentAppAvailable(AirTransOrderDetailActivity.this, "com.tencent.mm")) {
                    share(SHARE_MEDIA.WEIXIN);
                }
            }

        });
        //分享到微信朋友圈
        rlWeChatCircle.setOnClickListener(view -> {
            if (!NetUtil.isNetworkAvailable(this)) {
                ToastUtils.showShort(this, getResources().getString(R.string.no_network));
            } else {
                mySharePop.dismiss();
                if (isTencentAppAvailable(AirTransOrderDetailActivity.this, "com.tencent.mm")) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            }
        });
        //取消按钮
        tvCancel.setOnClickListener(view -> mySharePop.dismiss());

        // Shown only after all listeners are attached.
        showSharePop();
    }

    //友盟分享
    private void share(SHARE_MEDIA shareMedia) {
        //分享至社交平台
        UMWeb web = new UMWeb(Constant.shareUrlAirTrans+mainProductBean.getId() );
        // The link is shareUrlAirTrans followed by the product id, titled with shareTitle; the
        // thumbnail is added only when the product has a non-empty image URL.
        web.setTitle(shareTitle);

        if(!TextUtils.isEmpty(mainProductBean.getImage())){
            web.setThumb(new UMImage(this, mainProductBean.getImage()));
        }
        web.setDescription(Constant.shareDescription);

        // Results arrive asynchronously in umShareListener.
        new ShareAction(this).setPlatform(shareMedia).setCallback(umShareListener).withMedia(web).share();


    }

    private void showSharePop() {
        // Darkens the screen first, then anchors the popup to the root layout at the bottom,
        // centred horizontally, with no offset.
        changeLight2Show();
        mySharePop.showAtLocation(AirTransOrderDetailActivity.this.findViewById(R.id.rl_airTransOrderDetail_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void changeLight2Show() {
        // Counterpart of changeLight2close; the two bracket the share popup's visible time.
        UIUtil.darken(this, true);
    }

    public void changeLight2close() {

        UIUtil.brighten(this, true);
    }


    public boolean isTencentAppAvailable(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flag 0 requests basic info for every installed package, which is then scanned in a
        // straight loop for an exact package name match.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }

        //如果没安装指定app，需要弹出提示
        if (packageName.equals("com.tencent.mm")) {
            ToastUtils.showShort(this, "请安装微信客户端");
        } else if (packageName.equals("com.tencent.mobileqq")) {
            ToastUtils.showShort(this, "请安装QQ客户端");
        }
        return false;
    }
}
