/*
 * Shows one aircraft's details: a title, an image banner, and two tabs, one for aircraft data and
 * one for user comments. A caller starts it through one of the jumpTo overloads, and each one
 * stores a different serializable bean plus a craftMode integer in the intent. onCreate binds the
 * views and calls initView. initView picks the bean by craftMode, fills the banner and the name
 * label, then hands the same bean and its id to initTab. initTab builds both fragments from
 * argument bundles and wires them into the ViewPager and TabLayout.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.DetailTabAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.AirJetFleets;
import net.norlador.air.bean.AircraftBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.Presenter;
import net.norlador.air.ui.fragment.TabAircraftDetailFragment;
import net.norlador.air.ui.fragment.TabCommentFragment;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.widget.tablayout.GlideImageLoader;

public class AircraftDetailActivity extends PresenterActivity {

    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.tv_air_trans_from_and_to)
    TextView tvAirTransFromAndTo;
    @BindView(R.id.title_bar_name_text)
    TextView tvTitle;
    @BindView(R.id.tl_air_trans)
    TabLayout tlAirTrans;
    @BindView(R.id.vp_air_trans)
    ViewPager vpAirTrans;

    /**
     * Titles are matched to mFragmentList by index, so the detail fragment must be added first and
     * the comment fragment second.
     */
    private String[] tabNames = {"机型信息", "用户点评"};
    private DetailTabAdapter mTabAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabAircraftDetailFragment aircraftDetailFragment;
    /**
     * initView sets only the field that matches the launch mode; the other bean fields stay null.
     */
    public OrderBean.ContentBean.FleetCandidatesBean.FleetBean fleetBean;
    public AirJetFleets.ContentBean contentBean;
    public AircraftBean mTaixAircraftBean;
    private TabCommentFragment mCommentFragment;

    /**
     * Stores the bean under "contentBean". initView reads that key only when craftMode is 2222, so
     * callers of this overload must pass 2222.
     */
    public static void jumpTo(Context context, AirJetFleets.ContentBean contentBean, int craftMode) {
        Intent intent = new Intent();
        intent.putExtra("contentBean", contentBean);
        intent.putExtra("craftMode", craftMode);
        intent.setClass(context, AircraftDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Stores the bean under "taix_aircraftBean". initView reads that key for 4444 and for every
     * mode other than 2222 and 3333.
     */
    public static void jumpTo(Context context, AircraftBean aircraftBean, int craftMode) {
        Intent intent = new Intent();
        intent.putExtra("taix_aircraftBean", aircraftBean);
        intent.putExtra("craftMode", craftMode);
        intent.setClass(context, AircraftDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Stores the bean under "fleetBean". initView reads that key only when craftMode is 3333.
     */
    public static void jumpTo(Context context, OrderBean.ContentBean.FleetCandidatesBean.FleetBean fleetBean, int craftMode) {
        Intent intent = new Intent();
        intent.putExtra("fleetBean", fleetBean);
        intent.putExtra("craftMode", craftMode);
        intent.setClass(context, AircraftDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aircraft_detail);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        tvTitle.setText("机型详情");
        // A missing extra yields -1, which falls to the final branch and is read as an
        // AircraftBean.
        int craftMode = getIntent().getIntExtra("craftMode", -1);
        bannerHome.setBannerStyle(1);
        // 设置图片加载器
        bannerHome.setImageLoader(new GlideImageLoader());
        // 是否自动轮播
        bannerHome.isAutoPlay(true);
        // 设置延迟时间
        bannerHome.setDelayTime(5000);
        // 设置指示器指向
        bannerHome.setIndicatorGravity(7);

        // Each branch returns early with a toast if its extra is absent, leaving the banner empty
        // and building no tabs.
        if (craftMode == NorlaDorConstant.FLEET_AIRCRAFT) {
            fleetBean = (OrderBean.ContentBean.FleetCandidatesBean.FleetBean) getIntent().getSerializableExtra("fleetBean");
            if (null == fleetBean) {
                ToastUtils.showShort(this, "获取机型失败");
                return;
            }
            // Appearances holds image URLs separated by semicolons, so "a.jpg;b.jpg" gives two
            // banner pages. start() is called after setImages so the banner shows the new list.
            String[] appearances = fleetBean.getAppearances().split(";");
            List<String> urlList = Arrays.asList(appearances);
            bannerHome.setImages(urlList);
            bannerHome.start();
            tvAirTransFromAndTo.setText(fleetBean.getName());
            initTab(fleetBean, craftMode, fleetBean.getId());
        } else if (craftMode == NorlaDorConstant.JET_AIRCRAFT) {
            contentBean = (AirJetFleets.ContentBean) getIntent().getSerializableExtra("contentBean");
            if (null == contentBean) {
                ToastUtils.showShort(this, "获取机型失败");
                return;
            }
            String[] appearances = contentBean.getAppearances().split(";");
            List<String> urlList = Arrays.asList(appearances);
            bannerHome.setImages(urlList);
            bannerHome.start();
            tvAirTransFromAndTo.setText(contentBean.getName());
            initTab(contentBean, craftMode, contentBean.getId());
        } else if (craftMode == NorlaDorConstant.FLY_AIRCRAFT) {
            mTaixAircraftBean = (AircraftBean) getIntent().getSerializableExtra("taix_aircraftBean");
            if (null == mTaixAircraftBean) {
                ToastUtils.showShort(this, "获取机型失败");
                return;
            }
            // Name and flight number are joined with no separator, and the banner gets a single
            // image from getImage.
            tvAirTransFromAndTo.setText(mTaixAircraftBean.getName() + mTaixAircraftBean.getFlightNo());
            List<String> urlList = new ArrayList<>();
            urlList.add(mTaixAircraftBean.getImage());
            bannerHome.setImages(urlList);
            bannerHome.start();
            initTab(mTaixAircraftBean, craftMode, mTaixAircraftBean.getId());
        } else {
            mTaixAircraftBean = (AircraftBean) getIntent().getSerializableExtra("taix_aircraftBean");
            if (null == mTaixAircraftBean) {
                ToastUtils.showShort(this, "获取机型失败");
                return;
            }
            tvAirTransFromAndTo.setText(mTaixAircraftBean.getName() + mTaixAircraftBean.getFlightNo());
            List<String> urlList = new ArrayList<>();
            urlList.add(mTaixAircraftBean.getImage());
            bannerHome.setImages(urlList);
            bannerHome.start();
            initTab(mTaixAircraftBean, craftMode, mTaixAircraftBean.getId());
        }

    }

    @Override
    protected Presenter createPresenter() {
        // Returns null; nothing in this class calls getPresenter.
        return null;
    }


    /**
     * The back button closes the screen; the service button calls cllPhone, which is not defined
     * in this class.
     */
    @OnClick({R.id.title_bar_back_button, R.id.title_bar_service_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back_button:
                finish();
                break;
            case R.id.title_bar_service_button:
                cllPhone();
                break;
        }
    }

    /**
     * Builds the detail and comment fragments, then attaches them to the pager. The bean is cast
     * by craftMode, so its runtime type must match that mode or the cast throws
     * ClassCastException. orderID reaches the comment fragment as "course_id".
     */
    private void initTab(Object bean, int craftMode, String orderID) {
        aircraftDetailFragment = new TabAircraftDetailFragment();
        Bundle sBundle1 = new Bundle();
        sBundle1.putInt("craftMode",craftMode);
        if (craftMode == NorlaDorConstant.FLEET_AIRCRAFT) {
            sBundle1.putSerializable("paramBean", (OrderBean.ContentBean.FleetCandidatesBean.FleetBean) bean);
        }else if (craftMode == NorlaDorConstant.JET_AIRCRAFT){
            sBundle1.putSerializable("paramBean", (AirJetFleets.ContentBean) bean);
        }else {
            sBundle1.putSerializable("paramBean", (AircraftBean) bean);
        }

        aircraftDetailFragment.setArguments(sBundle1);
        mFragmentList.add(aircraftDetailFragment);

        // The comment fragment receives craftMode and the hide_top_layout_flag set to true
        // alongside the id.
        mCommentFragment = TabCommentFragment.newInstance();
        Bundle sBundle = new Bundle();
        sBundle.putString("course_id", orderID);
        sBundle.putInt("craftMode",craftMode);
        sBundle.putBoolean("hide_top_layout_flag", true);
        mCommentFragment.setArguments(sBundle);
        mFragmentList.add(mCommentFragment);

        // The adapter is created only after both fragments are in the list, so it sees two pages
        // paired with the two tab names.
        mTabAdapter = new DetailTabAdapter(getSupportFragmentManager(), mFragmentList, tabNames);
        vpAirTrans.setAdapter(mTabAdapter);
        tlAirTrans.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates the tabs from the adapter's page titles, so it must follow
        // setAdapter.
        tlAirTrans.setupWithViewPager(vpAirTrans);
        // Selecting a tab moves the pager to the same index; unselect and reselect are ignored.
        tlAirTrans.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
}
