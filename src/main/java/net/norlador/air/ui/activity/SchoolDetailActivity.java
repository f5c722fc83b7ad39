/*
 * Shows the detail of one school. onCreate binds the views, reads the school id from the launching
 * Intent and asks the presenter for the detail. The presenter reports back through the View
 * callbacks: showLoading and hideLoading drive a loading dialog, showError shows a toast,
 * onNoNetwork reveals the no-network layout, and onDetailData fills in the name and image and
 * builds three tab fragments. Those fragments go into a ViewPager linked with the TabLayout, so
 * the pages exist only after the data has arrived.
 */
package net.norlador.air.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.DetailTabAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.SchoolBean;
import net.norlador.air.presenter.DetailSchoolContract;
import net.norlador.air.presenter.DetailSchoolPresenter;
import net.norlador.air.ui.fragment.TabSchoolCourseFragment;
import net.norlador.air.ui.fragment.TabSchoolDetailFragment;
import net.norlador.air.ui.fragment.TabSchoolIntroductionFragment;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.widget.LoadingDialog;

public class SchoolDetailActivity extends PresenterActivity<DetailSchoolPresenter> implements
                                                                                  DetailSchoolContract.View {
    @BindView(R.id.title_bar_back_button)
    ImageView mBackButton;
    @BindView(R.id.title_bar_name_text)
    TextView mTitleView;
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

    /**
     * School id from the "school_id" extra, also handed on to the course tab; it stays null if the
     * Intent lacks the extra.
     */
    private String id;
    /**
     * Last detail received. initFragment reads the descriptions from it, so it must be set before
     * that method runs.
     */
    private SchoolBean mSchoolBean;

    private String[] tabNames;
    private List<Fragment> mFragmentList;
    private DetailTabAdapter mTabAdapter;

    private LoadingDialog mLoading;
    private DetailSchoolPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        // The id is read before init, because init sends it straight to the presenter.
        intentInit();
        init();
    }

    @OnClick(R.id.title_bar_back_button)
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.title_bar_service_button)
    void onServiceClick() {
        cllPhone();
    }

    @Override
    protected DetailSchoolPresenter createPresenter() {
        // Keeps its own reference so that init can call requestDetail; init depends on this having
        // run first.
        mPresenter = new DetailSchoolPresenter(this, this);
        return mPresenter;
    }

    private void intentInit() {
        Intent intent = getIntent();
        if (null != intent) {
            id = intent.getStringExtra("school_id");
        }
    }

    private void init() {
        mIvShare.setVisibility(View.GONE);
        // With three pages, keeping two pages on either side alive means all three tabs stay
        // created while the user swipes.
        mCourseViewPager.setOffscreenPageLimit(2);
        mTitleView.setText(R.string.school_detail_text);
        mFragmentList = new ArrayList<>();
        // The dialog is created before the request is sent, so that showLoading can use it.
        mLoading = new LoadingDialog(this);

        mPresenter.requestDetail(id);
    }

    /**
     * 初始化tab fragment
     */
    private void initFragment() {
        // Three tab titles, passed to the adapter together with the three fragments added below.
        tabNames = new String[]{
                getString(R.string.school_detail_tab_text_intro), getString(R.string.school_detail_tab_text_location),
                getString(R.string.school_detail_tab_text_class)
        };
        /**
         * 简介界面
         */
        TabSchoolDetailFragment tabSchoolDetailFragment = TabSchoolDetailFragment.newInstance();
        Bundle DetailBundle = new Bundle();
        DetailBundle.putString("School_Desc", mSchoolBean.getDescription());
        tabSchoolDetailFragment.setArguments(DetailBundle);

        TabSchoolIntroductionFragment introFragment = TabSchoolIntroductionFragment.newInstance();
        Bundle inBundle = new Bundle();
        inBundle.putString("School_Intro", mSchoolBean.getBaseDescription());
        introFragment.setArguments(inBundle);
        /**
         *课程
         */
        TabSchoolCourseFragment commentFragment = TabSchoolCourseFragment.newInstance();
        Bundle sBundle = new Bundle();
        sBundle.putString("school_id", id);
        commentFragment.setArguments(sBundle);

        // Clearing first keeps the list at three fragments even if detail data arrives more than
        // once.
        mFragmentList.clear();
        mFragmentList.add(tabSchoolDetailFragment);
        mFragmentList.add(introFragment);
        mFragmentList.add(commentFragment);
        setAdapter();
    }

    private void setAdapter() {

        // Builds a new adapter on every call from the support fragment manager and the current
        // fragments and titles.
        mTabAdapter = new DetailTabAdapter(getSupportFragmentManager(), mFragmentList, tabNames);
        mCourseViewPager.setAdapter(mTabAdapter);
        mCourseTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager takes the tab titles from the pager adapter and keeps the selected
        // tab and the page in step. The listener below also moves the pager to the position of the
        // tapped tab.
        mCourseTabLayout.setupWithViewPager(mCourseViewPager);
        mCourseTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCourseViewPager.setCurrentItem(tab.getPosition());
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
    public void showLoading() {
        mLoading.show();
        // Starting a load hides any earlier no-network notice, so it comes back only if this
        // attempt reports no network.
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
    public void onDetailData(SchoolBean data) {
        mSchoolBean = data;
        // An empty or null name or image is skipped and the layout's own content stays; the
        // fragments are built either way.
        if (!TextUtils.isEmpty(data.getName())) {
            mCourseTitleView.setText(data.getName());
        }

        if (!TextUtils.isEmpty(data.getImage())) {
            Glide.with(this).load(data.getImage()).into(mCourseImage);
        }

        initFragment();
    }
}
