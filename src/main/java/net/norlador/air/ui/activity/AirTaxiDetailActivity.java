/*
 * Shows a charter product's detail screen. It reads a product key from the launching intent, asks
 * AirTaxiDetailPresenter for the detail, fills the header views when success arrives, and then
 * builds three tabs whose selection toggles the bottom buy button and the comment input. Comments
 * go through a separate SubmitCommentPresenter. Sharing opens a popup that dims the window, checks
 * the network and whether the target app is installed, and sends a web link through the Umeng
 * ShareAction. airTaxiDetailBean and tabProductFragment stay null until success runs, so the share
 * and buy clicks depend on that order, and getData must set shareOrderID before share builds the
 * link.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.Constant;
import net.norlador.air.R;
import net.norlador.air.adapter.DetailTabAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.AirTaxiDetailBean;
import net.norlador.air.bean.SalesPackagesBean;
import net.norlador.air.presenter.AirTaxiDetailPresenter;
import net.norlador.air.presenter.SubmitCommentContract;
import net.norlador.air.presenter.SubmitCommentPresenter;
import net.norlador.air.ui.fragment.TabCommentFragment;
import net.norlador.air.ui.fragment.TabFlightFragment;
import net.norlador.air.ui.fragment.TabProductFragment;
import net.norlador.air.utils.LogUtil;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.utils.UIUtil;
import net.norlador.air.view.AirTaxiDetailView;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.tablayout.MyPopupWindow;

/**
 * 包机详情
 */
public class AirTaxiDetailActivity extends PresenterActivity<AirTaxiDetailPresenter> implements AirTaxiDetailView, SubmitCommentContract.View {

    @BindView(R.id.title_bar_name_text)
    TextView titleBarNameText;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView mTvTitleBarBlueName;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_tourTime)
    TextView tvTourTime;
    @BindView(R.id.tv_tourDistance)
    TextView tvTourDistance;
    @BindView(R.id.detail_tab_layout)
    TabLayout detailTabLayout;
    @BindView(R.id.detail_viewpager)
    ViewPager detailViewpager;
    @BindView(R.id.et_com_input)
    EditText etComInput;
    @BindView(R.id.iv_send_com)
    ImageView ivSendCom;
    @BindView(R.id.ll_cominput)
    LinearLayout llCominput;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.no_network_layout)
    LinearLayout mNoNetwork;

    public static final String ID_KEY = "id";
    public static final String TITLE_KEY = "name";
    public static final String URL_KEY = "url";
    public static final String TAG_KEY = "tag_page";

    private String id;
    private String title;
    private String imageUrl;
    private String tag;
    /**
     * Holds either a plain id or, when isHome is true, a path-like string whose last segment after
     * '/' is the id.
     */
    private String product;
    /**
     * Appended to Constant.shareUrlAirTaxi in share to build the shared link.
     */
    private String shareOrderID;

    private DetailTabAdapter mTabAdapter;
    private String[] tabNames = {"产品套餐", "产品详情", "用户点评"};
    /**
     * The order here must match tabNames and the positions 0, 1 and 2 switched on in the tab
     * listener.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private LoadingDialog mDialog;
    /**
     * Used only for comment submission; the detail requests go through getPresenter() instead.
     */
    private SubmitCommentPresenter mPresenter;
    private TabCommentFragment mCommentFragment;
    TabProductFragment tabProductFragment;
    /**
     * Replaced by the product name in success, so shares after loading use the real name.
     */
    private String shareTitle = "Acme title";
    private MyPopupWindow mySharePop;

    /**
     * Starts the screen without the isHome extra, so getData treats product as a plain id and
     * calls getDetail.
     */
    public static void jumpTo(Context context, String product) {
        Intent intent = new Intent();
        intent.putExtra("product", product);
        intent.setClass(context, AirTaxiDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * With isHome true, getData requests by link and cuts the id out of product for sharing.
     */
    public static void jumpTo(Context context, String product, boolean isHome) {
        Intent intent = new Intent();
        intent.putExtra("product", product);
        intent.putExtra("isHome", isHome);
        intent.setClass(context, AirTaxiDetailActivity.class);
        context.startActivity(intent);
    }

    private boolean isHome = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_taxi_detail);
        ButterKnife.bind(this);
        // Both extras must be read before getData, which branches on isHome and uses product.
        isHome = getIntent().getBooleanExtra("isHome", false);
        product = getIntent().getStringExtra("product");
        mDialog = new LoadingDialog(this);
        mPresenter = new SubmitCommentPresenter(this);
        titleBarNameText.setText("产品详情");
        mTvTitleBarBlueName.setText("产品详情");
        // Tapping the no-network overlay retries the request; showLoading hides the overlay again.
        mNoNetwork.setOnClickListener((v) -> {
            getData();
        });
        getData();
    }


    /**
     * Sets shareOrderID in both branches. For example, "a/b/123" gives lastIndexOf = 3 and
     * substring(4) = "123"; a string with no '/' gives -1 + 1 = 0, which keeps the whole string.
     */
    private void getData() {
        if (isHome) {
            getPresenter().getDetailLink(product);
            shareOrderID = product.substring(product.lastIndexOf("/") + 1);
        } else {
            getPresenter().getDetail(product);
            shareOrderID = product;
        }
    }

    /**
     * Called from success, so tabProductFragment and mCommentFragment exist only after the detail
     * has loaded.
     */
    private void initTab() {
        tabProductFragment = new TabProductFragment();
        mFragmentList.add(tabProductFragment);
        mFragmentList.add(TabFlightFragment.newInstance());
        mCommentFragment = TabCommentFragment.newInstance();
        Bundle sBundle = new Bundle();
        // The comment tab receives the product id under "course_id" to know which product's
        // comments to show.
        sBundle.putString("course_id", shareOrderID);
        mCommentFragment.setArguments(sBundle);
        mFragmentList.add(mCommentFragment);

        mTabAdapter = new DetailTabAdapter(getSupportFragmentManager(), mFragmentList, tabNames);
        detailViewpager.setAdapter(mTabAdapter);
        detailTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager links the tabs and the pager; the listener added next only adds the
        // bottom-bar toggling on top of that link.
        detailTabLayout.setupWithViewPager(detailViewpager);
        detailTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


                // Tab 0 (packages) shows the buy button, tab 2 (comments) shows the comment input,
                // and tab 1 shows neither.
                switch (tab.getPosition()) {
                    case 0:
                        btnBuyNow.setVisibility(View.VISIBLE);
                        llCominput.setVisibility(View.GONE);
                        break;
                    case 1:
                        btnBuyNow.setVisibility(View.GONE);
                        llCominput.setVisibility(View.GONE);
                        break;
                    case 2:
                        btnBuyNow.setVisibility(View.GONE);
                        llCominput.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

                // Keeps the pager on the selected page.
                detailViewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected AirTaxiDetailPresenter createPresenter() {
        return new AirTaxiDetailPresenter(this, this);
    }


    @Override
    public void showLoading() {
        // Hides the no-network overlay so a retry shows only the loading dialog.
        mDialog.show();
        mNoNetwork.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        mDialog.dismiss();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onNoNetwork() {
        mNoNetwork.setVisibility(View.VISIBLE);
    }

    /**
     * Stays null until success; share and the buy click both read it.
     */
    public AirTaxiDetailBean airTaxiDetailBean;

    @Override
    public void success(AirTaxiDetailBean bean) {
        airTaxiDetailBean = bean;
        shareTitle = bean.getName();
        if (!TextUtils.isEmpty(bean.getImage()))
            Glide.with(this).load(bean.getImage()).centerCrop().into(ivTop);
        // Only the first sales package is read, and its prices field is a comma-separated string.
        // For example, "1200,1500" splits into two entries and the view shows "￥ 1200".
        String priceData = ((SalesPackagesBean) bean.getSalesPackages().get(0)).getPrices();
        String[] pricelist = priceData.split(",");
        tvPrice.setText("￥ " + pricelist[0]);
        tvName.setText(bean.getName());
        tvCity.setText(bean.getTourRoute());
        // A null or empty tour time or the literal text "null" shows "--"; any other value gets
        // the minutes suffix. The distance line below also treats a real null as "--".
        tvTourTime.setText(bean.getTourTime() == null || "".equals(bean.getTourTime()) || "null".equals(bean.getTourTime()) ? "--" : bean.getTourTime() + "分钟");
        tvTourDistance.setText(bean.getTourDistance() == null || "".equals(bean.getTourDistance()) || "null".equals(bean.getTourDistance()) ? "--" : bean.getTourDistance() + "千米");

        // The tabs are built only once data has arrived, so the buy button does nothing before
        // then.
        initTab();
    }

    @OnClick({2131689691, 2131689693, 2131689694, 2131690562, 2131690555, 2131690556, 2131689685, 2131690564})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Back and service each have two ids because the
        // layout has two title bars.
        switch (view.getId()) {
            case R.id.title_bar_share_button:
                // Sharing needs the loaded bean for its title and image, so the click is ignored
                // before success.
                if (airTaxiDetailBean != null)
                    initSharePop();
                break;
            case R.id.btn_buy_now:
                if (tabProductFragment != null)
                    tabProductFragment.toBuy(airTaxiDetailBean.getImage());
                break;
            case R.id.iv_send_com:
                // A user who is not logged in is sent to LauncherActivity. Otherwise trimmed,
                // non-empty text is submitted and the input is cleared at once, without waiting
                // for the result.
                if (Constant.userProfileBean == null) {
                    LauncherActivity.jumpTo(AirTaxiDetailActivity.this);
                } else {
                    String commentStr = etComInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(commentStr)) {
                        mPresenter.submitComment("", shareOrderID, commentStr, "user");
                        etComInput.setText("");
                    } else {
                        ToastUtils.showShort(AirTaxiDetailActivity.this, R.string.comment_content_empty);
                    }
                }
                break;
            case R.id.iv_title_bar_blue_back:
            case R.id.title_bar_back_button:
                finish();
                break;
            case R.id.iv_title_bar_blue_more:
            case R.id.title_bar_service_button:
                cllPhone();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCommentSuccess() {
        ToastUtils.showShort(AirTaxiDetailActivity.this, R.string.comment_success);
        // Refreshes the comment tab so the new comment can appear.
        mCommentFragment.notifyDataSetChanged();
    }

    /**
     * Reports the share result. Success shows a toast. An error shows its message only for the QQ,
     * QZONE and SMS platforms and is always logged when a throwable is present.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.show("plat", "platform" + platform);
            ToastUtils.showShort(AirTaxiDetailActivity.this, "分享成功");


        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE || platform == SHARE_MEDIA.SMS) {
                ToastUtils.showShort(AirTaxiDetailActivity.this, t.getMessage());
            }
            if (t != null) {
                LogUtil.show("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    private void initSharePop() {
        // Builds a new popup on each share click rather than reusing mySharePop.
        mySharePop = new MyPopupWindow(this, R.layout.popupwindow_share);
        mySharePop.setBackgroundDrawable(new ColorDrawable(0));
        mySharePop.setAnimationStyle(R.style.pop_anim_style);
        // Restores window brightness on any dismiss, undoing the darken done in showSharePop.
        mySharePop.setOnDismissListener(() -> {
            changeLight2close();
        });
        View viewLayout = mySharePop.getView();
        RelativeLayout rlSina = (RelativeLayout) viewLayout.findViewById(R.id.rl_share_sina);
        RelativeLayout rlWeChat = (RelativeLayout) viewLayout.findViewById(R.id.rl_share_wechat);
        RelativeLayout rlWeChatCircle = (RelativeLayout) viewLayout.findViewById(R.id.rl_share_wechat_circle);
        TextView tvCancel = (TextView) viewLayout.findViewById(R.id.tv_cancel);

        rlSina.setOnClickListener((view) -> {
            // When offline, a toast is shown and the popup stays open so the user can retry.
            if (!NetUtil.isNetworkAvailable(AirTaxiDetailActivity.this)) {
                ToastUtils.showShort(AirTaxiDetailActivity.this, getResources().getString(R.string.no_network));
                return;
            } else {
                mySharePop.dismiss();
                share(SHARE_MEDIA.SINA);
            }
        });
        rlWeChat.setOnClickListener((view) -> {
            if (!NetUtil.isNetworkAvailable(AirTaxiDetailActivity.this)) {
                ToastUtils.showShort(AirTaxiDetailActivity.this, getResources().getString(R.string.no_network));
                return;
            } else {
                mySharePop.dismiss();
                // The popup is dismissed before the app check. If the app is missing,
                // isTencentAppAvailable shows its own toast and nothing is shared.
                if (isTencentAppAvailable(AirTaxiDetailActivity.this, "com.tencent.mm"))
                    share(SHARE_MEDIA.WEIXIN);
            }
        });
        rlWeChatCircle.setOnClickListener((view) -> {
            if (!NetUtil.isNetworkAvailable(AirTaxiDetailActivity.this)) {
                ToastUtils.showShort(AirTaxiDetailActivity.this, getResources().getString(R.string.no_network));
                return;
            } else {
                mySharePop.dismiss();
                if (isTencentAppAvailable(AirTaxiDetailActivity.this, "com.tencent.mm"))
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        // Cancel only dismisses; the dismiss listener handles the brightness.
        tvCancel.setOnClickListener(v -> {
            mySharePop.dismiss();
        });
        showSharePop();
    }

    /**
     * 分享
     */
    private void share(SHARE_MEDIA shareMedia) {
        //网页链接
        UMWeb web = new UMWeb(Constant.shareUrlAirTaxi + shareOrderID);
        //网页标题
        web.setTitle(shareTitle);
        // The thumbnail is set only when the bean has an image URL; the link, title and
        // description are always set.
        if (!TextUtils.isEmpty(airTaxiDetailBean.getImage()))
            web.setThumb(new UMImage(this, airTaxiDetailBean.getImage()));  //缩略图
        web.setDescription(Constant.shareDescription);


        // Results come back through umShareListener.
        new ShareAction(AirTaxiDetailActivity.this)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)
                .withMedia(web).share();
    }

    /**
     * 显示分享弹窗
     */
    private void showSharePop() {
        // Dims the window before showing the popup at the bottom centre of the root layout; the
        // dismiss listener set in initSharePop brightens it again.
        changeLight2Show();
        mySharePop.showAtLocation(findViewById(R.id.rl_air_taxi_detail_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void changeLight2Show() {
        UIUtil.darken(this, true);
    }

    public void changeLight2close() {
        UIUtil.brighten(this, true);
    }

    /**
     * Scans every installed package for an exact name match and returns true on the first hit. On
     * a miss it shows an install hint only for the two package names checked below; any other name
     * returns false without a message.
     */
    public boolean isTencentAppAvailable(Context context, String packageName) {
        final PackageManager pMgr = context.getPackageManager();
        List<PackageInfo> pinfo = pMgr.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        if (packageName.equals("com.tencent.mm")) {
            ToastUtils.showShort(AirTaxiDetailActivity.this, "请安装微信客户端");
        } else if (packageName.equals("com.tencent.mobileqq")) {
            ToastUtils.showShort(AirTaxiDetailActivity.this, "请安装QQ客户端");
        }

        return false;
    }
}
