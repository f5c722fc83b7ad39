/*
 * Shows the detail of one course or product: on create it asks the presenter for data, by link
 * when opened from the home list or by course id otherwise, and the presenter answers through the
 * View callbacks, chiefly onDetailData. That callback fills the header and builds three tabs
 * (introduction, limits, comments), then inflates two bottom bars from view stubs: an order bar
 * with a quantity stepper bounded by stock, and a comment bar. Switching tabs shows the order bar
 * on the first tab, the comment bar on the last, and neither in between. The order bar hands the
 * course and the chosen count to CourseOrderActivity, while the comment bar submits through the
 * presenter, whose success callback refreshes the comment tab. A share button opens a bottom popup
 * that dims the screen and sends a web link through ShareAction.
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
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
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
import net.norlador.air.bean.CourseBean;
import net.norlador.air.presenter.DetailCourseContract;
import net.norlador.air.presenter.DetailCoursePresenter;
import net.norlador.air.ui.fragment.TabCommentFragment;
import net.norlador.air.ui.fragment.TabCourseIntroductionFragment;
import net.norlador.air.ui.fragment.TabCourseLimitFragment;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.LogUtil;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.utils.UIUtil;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.tablayout.MyPopupWindow;

public class CourseDetailActivity extends PresenterActivity<DetailCoursePresenter> implements DetailCourseContract.View {
    /**
     * Extra keys under which the order button passes the chosen quantity and the course bean to
     * CourseOrderActivity.
     */
    public static final String KEY_NUM = "total_num";
    public static final String KEY_COURSE = "course_key";
    @BindView(R.id.title_bar_name_text)
    TextView mTitleView;
    @BindView(R.id.title_bar_back_button)
    ImageView mBackButton;
    @BindView(R.id.title_bar_service_button)
    ImageView mServiceButton;
    @BindView(R.id.course_detail_image_view)
    ImageView mCourseImage;
    @BindView(R.id.course_detail_title_text_view)
    TextView mCourseTitleView;
    @BindView(R.id.course_detail_tab_layout)
    TabLayout mCourseTabLayout;
    @BindView(R.id.course_detail_viewpager)
    ViewPager mCourseViewPager;
    @BindView(R.id.no_network_layout)
    LinearLayout mNoNetwork;
    @BindView(R.id.iv_course_share_button)
    ImageView mIvShare;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView mTvTitleBarBlueName;

    /**
     * Both stubs are inflated only after data arrives, in setAdapter, so every mStub view and
     * tvStock below stays null until then.
     */
    @BindView(R.id.course_detail_stub_order)
    ViewStub mOrderStub;
    @BindView(R.id.course_detail_stub_comment)
    ViewStub mCommentStub;
    private TextView tvStock;//last stock count
    private TextView mStubPriceView;
    private TextView mStubNumTextView;
    private TextView mStubLessButton;
    private TextView mStubPlusButton;
    private Button mStubOrderButton;
    private EditText mStubCommentEdit;
    private ImageView mStubReportButton;
    /**
     * Count shown in the order bar; it starts at 1, is forced to 0 when stock is 0, and the
     * stepper keeps it between 1 and maxNum1.
     */
    private int currentNum = 1;
    /**
     * Upper bound for the stepper; 0 turns both stepper buttons into no-ops and makes the order
     * button refuse.
     */
    private int maxNum1;                    //to contron the max number to buy
    private int stock;
    /**
     * Chooses whether link or id keys the load request, comment submission and the comment tab's
     * arguments.
     */
    private boolean isHome = false;
    private LoadingDialog mLoading;
    private String id;
    private DetailCoursePresenter mPresenter;
    private CourseBean mCourseBean;
    private DetailTabAdapter mTabAdapter;
    private List<Fragment> mFragmentList;
    private String[] tabNames;
    private TabCommentFragment mCommentFragment;    //comment fragment
    private String link;      //index-listitem
    /**
     * Total taken from the bean in onDetailData; it becomes the stepper bound when stock is -1.
     */
    private int totalNum;
    private MyPopupWindow mySharePop;

    /**
     * Puts the link and the isHome flag as extras; with isHome true the screen loads and comments
     * by that link.
     */
    public static void jumpTo(Context context, String link, boolean isHome) {
        Intent intent = new Intent();
        intent.putExtra("link", link);
        intent.putExtra("isHome", isHome);
        intent.setClass(context, CourseDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        // Binding must come before init, which immediately touches bound views such as the title
        // texts and the pager.
        ButterKnife.bind(this);
        intentInit();
        init();

    }

    @OnClick({R.id.iv_course_share_button, R.id.iv_title_bar_blue_back, R.id.title_bar_back_button, R.id
            .iv_title_bar_blue_more, R.id.title_bar_service_button})
    public void onViewClicked(View view) {
        // Share does nothing until the course bean has loaded, because initSharePop and share both
        // read it; the two back buttons finish and the two service buttons call cllPhone.
        switch (view.getId()) {
            //分享
            case R.id.iv_course_share_button:
                if (mCourseBean != null)
                    initSharePop();
                break;
            case R.id.iv_title_bar_blue_back:
                finish();
                break;
            case R.id.title_bar_back_button:
                finish();
                break;
            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;
            case R.id.title_bar_service_button:
                cllPhone();
                break;
            default:
                break;
        }
    }

    @Override
    protected DetailCoursePresenter createPresenter() {
        // mPresenter is assigned only here; init and every click handler call through it.
        mPresenter = new DetailCoursePresenter(this, this);
        return mPresenter;
    }

    private void intentInit() {
        Intent intent = getIntent();
        if (intent != null) {
            // id stays null when the course_id extra is absent; it is used only when isHome is
            // false.
            id = getIntent().getStringExtra("course_id");

        }
    }

    private void init() {
        // With three pages, a limit of 2 keeps every tab fragment alive, so switching tabs never
        // recreates them.
        mCourseViewPager.setOffscreenPageLimit(2);
        mFragmentList = new ArrayList<>();
        isHome = getIntent().getBooleanExtra("isHome", false);
        link = getIntent().getStringExtra("link");
        //判断标题栏显示
        if (isHome) {
            mTitleView.setText(R.string.product_detail_title_text);
            mTvTitleBarBlueName.setText(R.string.product_detail_title_text);
        } else {
            mTitleView.setText(R.string.course_detail_text);
            mTvTitleBarBlueName.setText(R.string.course_detail_text);
        }

        mLoading = new LoadingDialog(this);
        if (isHome) {
            // First request; everything else waits for the presenter's callbacks, with
            // onDetailData building the tabs and onNoNetwork revealing the retry layout.
            mPresenter.requestProducts(link);
        } else {
            mPresenter.requestDetail(id);
        }
        // Tapping the no-network layout repeats exactly the initial request; showLoading then
        // hides the layout again.
        mNoNetwork.setOnClickListener(v -> {
            if (isHome) {
                mPresenter.requestProducts(link);
            } else {
                mPresenter.requestDetail(id);
            }
        });
    }

    /**
     * Position 0 shows the order bar, the last position (2 with three tabs) shows the comment bar,
     * and anything else shows neither; the keyboard is closed whenever the comment bar is hidden.
     * Requires initStubEvent to have set mStubCommentEdit.
     */
    private void setCurrentStub() {
        if (mCourseViewPager.getCurrentItem() == 0) {
            mOrderStub.setVisibility(View.VISIBLE);
            mCommentStub.setVisibility(View.GONE);
            closeInputMethod();
        } else if (mCourseViewPager.getCurrentItem() == mFragmentList.size() - 1) {
            mOrderStub.setVisibility(View.GONE);
            mCommentStub.setVisibility(View.VISIBLE);
        } else {
            mOrderStub.setVisibility(View.GONE);
            mCommentStub.setVisibility(View.GONE);
            closeInputMethod();
        }
    }

    /**
     * Must run after both stubs are inflated, since the stub contents cannot be found before that.
     */
    private void initStubEvent() {
        tvStock = (TextView) findViewById(R.id.tv_stock);
        mStubPriceView = (TextView) findViewById(R.id.order_num_price_text_view);
        mStubLessButton = (TextView) findViewById(R.id.order_num_less_button);
        mStubPlusButton = (TextView) findViewById(R.id.order_num_plus_button);
        mStubNumTextView = (TextView) findViewById(R.id.order_num_text_view);
        mStubOrderButton = (Button) findViewById(R.id.order_num_button);
        // A price of zero or less is shown as unknown; otherwise the price is formatted by
        // AppUtil.moneyAddPoints.
        if (mCourseBean.getPrice() <= 0) {
            mStubPriceView.setText(getString(R.string.order_num_hint_unknown, getString(R.string.price_unknown)));
        } else {
            mStubPriceView.setText(getString(R.string.order_num_hint, AppUtil.moneyAddPoints(mCourseBean
                    .getPrice())));
        }

        //库存he可用额度
        if (mCourseBean.getStock() == 0) {
            // Stock 0 zeroes the bound, total and count, so the stepper is inert and the order
            // button shows a toast.
            maxNum1 = 0;
            totalNum = 0;
            currentNum = 0;
            tvStock.setText("库存量：0");
            mStubNumTextView.setText("" + currentNum);
        } else if (mCourseBean.getStock() == -1) {
            // Stock -1 bounds the count by totalNum instead and hides the stock label; for example
            // totalNum 5 lets the count run from 1 to 5.
            maxNum1 = totalNum;
            tvStock.setVisibility(View.GONE);
        } else {
            // Any other stock is the bound itself; with stock 3 and count 1, two plus taps reach 3
            // and a third only shows a toast.
            maxNum1 = mCourseBean.getStock();
            tvStock.setText("" + maxNum1);
        }

        //减法
        mStubLessButton.setOnClickListener(v -> {
            // At either limit the count is left unchanged and a toast shows, but updateNum still
            // redraws the same value.
            if (maxNum1 != 0) {
                if (currentNum <= 1) {
                    ToastUtils.showShort(this, "预订数量不能小于1");
                } else {
                    currentNum--;
                }
                updateNum();
            }
        });

        //加法
        mStubPlusButton.setOnClickListener(v -> {
            if (maxNum1 != 0) {
                if (currentNum >= maxNum1) {
                    ToastUtils.showShort(this, "预订数量已到最大限制");
                } else {
                    currentNum++;
                }
                updateNum();
            }
        });

        //预订
        mStubOrderButton.setOnClickListener(v -> {
            // Checked in order: no stock, then no logged-in profile (sent to LauncherActivity),
            // and only then the order screen opens with the bean and current count.
            if (maxNum1 == 0) {
                ToastUtils.showShort(this, "库存量不足");
            } else if (Constant.userProfileBean == null) {
                LauncherActivity.jumpTo(this);
            } else {
                Intent intent = new Intent(CourseDetailActivity.this, CourseOrderActivity.class);
                intent.putExtra(KEY_COURSE, mCourseBean);
                intent.putExtra(KEY_NUM, currentNum);       //一次预订几个
                startActivity(intent);
            }

        });

        //评论
        mStubCommentEdit = (EditText) findViewById(R.id.stub_comment_edit_text_view);
        mStubReportButton = (ImageView) findViewById(R.id.stub_comment_report_button);
        // Login is required; the trimmed text must be non-empty, and it is sent under the same key
        // as the load request. The field is cleared right away, before the presenter reports
        // onCommentSuccess or onCommentFail.
        mStubReportButton.setOnClickListener(v -> {
            if (Constant.userProfileBean == null) {
                LauncherActivity.jumpTo(this);
            } else {
                String commentStr = mStubCommentEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(commentStr)) {
                    if (isHome) {
                        mPresenter.submitComment(link, commentStr);
                    } else {
                        mPresenter.submitComment(id, commentStr);
                    }

                    mStubCommentEdit.setText("");
                } else {
                    ToastUtils.showShort(this, R.string.comment_content_empty);
                }

            }
        });
    }

    private void updateNum() {
        // Only redraws; the bounds are enforced by the stepper listeners.
        mStubNumTextView.setText("" + currentNum);
    }

    /**
     * Reads the description, service and enrollment from mCourseBean, so it is only called from
     * onDetailData after the bean is stored.
     */
    private void initFragment() {
        tabNames = new String[]{
                getString(R.string.course_detail_tab_text_intro),
                getString(R.string.course_detail_tab_text_limit),
                getString(R.string.course_detail_tab_text_comment)};
        TabCourseIntroductionFragment courseIntroductionFragment = TabCourseIntroductionFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("Course_Desc", mCourseBean.getDescription());
        bundle.putString("Course_Service", mCourseBean.getCourseService());
        courseIntroductionFragment.setArguments(bundle);

        TabCourseLimitFragment limit = TabCourseLimitFragment.newInstance();
        Bundle inBundle = new Bundle();
        inBundle.putString("Course_Enrollment", mCourseBean.getEnrollment());
        limit.setArguments(inBundle);

        mCommentFragment = TabCommentFragment.newInstance();
        Bundle sBundle = new Bundle();
        if (isHome) {
            // The comment tab receives the same key the screen loaded with, under course_id,
            // whichever mode is active.
            sBundle.putString("course_id", link);
        } else {
            sBundle.putString("course_id", id);
        }
        mCommentFragment.setArguments(sBundle);

        // Cleared before adding; a repeated onDetailData keeps the tabs and stubs built the first
        // time, as a stub inflates only once.
        mFragmentList.clear();
        mFragmentList.add(courseIntroductionFragment);
        mFragmentList.add(limit);
        mFragmentList.add(mCommentFragment);

        setAdapter();
    }

    private void setAdapter() {
        // The fragment list and tabNames line up by position, which is how each tab gets its
        // title.
        mTabAdapter = new DetailTabAdapter(getSupportFragmentManager(), mFragmentList, tabNames);
        mCourseViewPager.setAdapter(mTabAdapter);
        mCourseTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mCourseTabLayout.setupWithViewPager(mCourseViewPager);
        // Tapping a tab moves the pager and re-evaluates which bottom bar is visible.
        mCourseTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCourseViewPager.setCurrentItem(tab.getPosition());
                setCurrentStub();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Order matters: the stub views exist only after inflate, and setCurrentStub closes the
        // keyboard through mStubCommentEdit, which initStubEvent must set first.
        mOrderStub.inflate();
        mCommentStub.inflate();
        mCourseViewPager.setCurrentItem(0);
        initStubEvent();
        setCurrentStub();
    }

    @Override
    public void showLoading() {
        mLoading.show();
        // Hiding the no-network layout here clears it whenever a retry starts loading.
        mNoNetwork.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        mLoading.dismiss();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onNoNetwork() {
        mNoNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetailData(CourseBean data) {
        // Stored for the share action, the stub setup and the fragment builders.
        mCourseBean = data;
        if (!TextUtils.isEmpty(data.getName())) {
            mCourseTitleView.setText(data.getName());
        }
        if (!TextUtils.isEmpty(data.getImage())) {
            Glide.with(this).load(data.getImage()).into(mCourseImage);
        }

        //总库存
        totalNum = data.getTotalNum();

        if (mTabAdapter != null) {
            // The pager keeps the tabs it already holds; only the bottom bars take the new data.
            initStubEvent();
            setCurrentStub();
            return;
        }
        initFragment(); // 把fragment塞进去
    }

    @Override
    public void onCommentSuccess() {
        ToastUtils.showShort(this, R.string.comment_success);
        // Asks the comment tab to refresh so the new comment can appear.
        mCommentFragment.notifyDataSetChanged();
    }

    @Override
    public void onCommentFail() {
        ToastUtils.showShort(this, R.string.comment_fail);
    }

    private void closeInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was forced open.
        imm.hideSoftInputFromWindow(mStubCommentEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void initSharePop() {

        // A new popup is built on each share tap; dismissing it in any way restores the screen
        // brightness.
        mySharePop = new MyPopupWindow(this, R.layout.popupwindow_share);
        mySharePop.setBackgroundDrawable(new ColorDrawable(0x0000));
        mySharePop.setAnimationStyle(R.style.pop_anim_style);
        mySharePop.setOnDismissListener(() -> changeLight2close());


        View viewLayout = mySharePop.getView();
        RelativeLayout rlSina = (RelativeLayout) viewLayout.findViewById(R.id.rl_share_sina);
        RelativeLayout rlWeChat = (RelativeLayout) viewLayout.findViewById(R.id.rl_share_wechat);
        RelativeLayout rlWeChatCircle = (RelativeLayout) viewLayout.findViewById(R.id.rl_share_wechat_circle);
        TextView tvCancel = (TextView) viewLayout.findViewById(R.id.tv_cancel);


        // Each target checks connectivity first and shows a toast without dismissing when offline;
        // with a network it dismisses the popup before sharing.
        rlSina.setOnClickListener(view -> {
            if (!NetUtil.isNetworkAvailable(this)) {
                ToastUtils.showShort(this, getResources().getString(R.string.no_network));
            } else {
                mySharePop.dismiss();
                share(SHARE_MEDIA.SINA);

            }
        });
        rlWeChat.setOnClickListener(view -> {
            if (!NetUtil.isNetworkAvailable(this)) {
                ToastUtils.showShort(this, getResources().getString(R.string.no_network));
            } else {
                mySharePop.dismiss();
                // The WeChat targets also require the package com.tencent.mm; when it is missing,
                // isTencentAppAvailable shows a toast and nothing is shared.
                if (isTencentAppAvailable(this, "com.tencent.mm")) {
                    share(SHARE_MEDIA.WEIXIN);
                }
            }
        });
        rlWeChatCircle.setOnClickListener(view -> {
            if (!NetUtil.isNetworkAvailable(this)) {
                ToastUtils.showShort(this, getResources().getString(R.string.no_network));
            } else {
                mySharePop.dismiss();
                if (isTencentAppAvailable(this, "com.tencent.mm")) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            }
        });
        tvCancel.setOnClickListener(view -> {
            mySharePop.dismiss();
        });

        // Shown only after every listener is wired.
        showSharePop();

    }

    /**
     * 分享的方法
     */
    private void share(SHARE_MEDIA share_md) {
        // The link is Constant.shareUrlTraning followed by the course id; the thumbnail is
        // attached only when the bean has an image, and the outcome goes to umShareListener.
        UMWeb web = new UMWeb(Constant.shareUrlTraning + mCourseBean.getId());
        web.setTitle(mCourseBean.getName());//标题
        if (!TextUtils.isEmpty(mCourseBean.getImage())) {
            web.setThumb(new UMImage(this, mCourseBean.getImage()));  //缩略图
        }
        web.setDescription(Constant.shareDescription);//描述
        new ShareAction(this)
                .setPlatform(share_md)//传入平台
                .setCallback(umShareListener)//回调监听器
                .withMedia(web)
                .share();
    }

    private void showSharePop() {

        // The screen is dimmed before the popup appears at the bottom centre of the root layout.
        changeLight2Show();
        mySharePop.showAtLocation(findViewById(R.id.rl_make_course_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Success shows a toast; on error the message is shown only for QQ, QZONE and SMS, and is
     * logged whenever the throwable is present.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.show("plat", "platform" + platform);
            ToastUtils.showShort(CourseDetailActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
                ToastUtils.showShort(CourseDetailActivity.this, t.getMessage());

            }
            if (platform == SHARE_MEDIA.SMS) {
                ToastUtils.showShort(CourseDetailActivity.this, t.getMessage());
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
     * 让屏幕变暗
     */
    public void changeLight2Show() {
        UIUtil.darken(this, true);
    }

    /**
     * 屏幕变回原来
     */
    public void changeLight2close() {
        UIUtil.brighten(this, true);

    }

    /**
     * 检测用户手机是否存在应用
     */
    public boolean isTencentAppAvailable(Context context, String pn) {
        // Scans every installed package for an exact name match; on a miss it shows an install
        // hint for the two known package names and returns false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取系统里安装的所有软件的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn2 = pinfo.get(i).packageName;
                if (pn2.equals(pn)) {
                    return true;
                }
            }
        }
        if (pn.equals("com.tencent.mm")) {
            ToastUtils.showShort(this, "请安装微信客户端");
        } else if (pn.equals("com.tencent.mobileqq")) {
            ToastUtils.showShort(this, "请安装QQ客户端");

        }
        return false;
    }
}
