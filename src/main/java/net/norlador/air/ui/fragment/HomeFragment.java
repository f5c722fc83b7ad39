/*
 * Builds the home screen: a banner carousel, a scrolling topics marquee, a promotions list, a
 * search box and a popup dialog, all fed by a HomePresenter through the HomeView callbacks. init
 * runs once the views exist, wires every widget and requests banners, topics, promotions and the
 * popup. Each success callback ends the pull-to-refresh and shows the content view, while
 * showError and onNoNetwork end it and switch to the empty or no-network view. Pull-to-refresh and
 * the retry button request banners, topics and promotions again, but not the popup. firstLoadFlag,
 * shared between init and the refresh handler, keeps the automatic first refresh from repeating
 * the initial requests.
 */
package net.norlador.air.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.DisplayImagesAdapter;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.BannersBean;
import net.norlador.air.bean.HomeDataBean;
import net.norlador.air.bean.HomeItemsBean;
import net.norlador.air.bean.HomePromotionsBean;
import net.norlador.air.bean.Topics;
import net.norlador.air.presenter.HomePresenter;
import net.norlador.air.ui.activity.AirJetActivity;
import net.norlador.air.ui.activity.AirTaxiActivity;
import net.norlador.air.ui.activity.AirTaxiDetailActivity;
import net.norlador.air.ui.activity.AirTrainingActivity;
import net.norlador.air.ui.activity.AirTransActivity;
import net.norlador.air.ui.activity.AirTransOrderDetailActivity;
import net.norlador.air.ui.activity.HomeSearchActivity;
import net.norlador.air.ui.activity.TravelDetailActivity;
import net.norlador.air.ui.activity.VenueTemplatesActivity;
import net.norlador.air.ui.activity.WebViewActivity;
import net.norlador.air.view.HomeView;
import net.norlador.air.widget.AirLoadingLayout;
import net.norlador.air.widget.HomeBannersDialog;
import net.norlador.air.widget.MarqueeView;
import net.norlador.air.widget.tablayout.GlideImageLoader;
import net.norlador.air.widget.tablayout.InertiaScrollView;
import net.norlador.air.widget.tablayout.NoScrollRecyclerView;

public class HomeFragment extends PresenterFragment<HomePresenter> implements HomeView {
    @BindView(R.id.search_home_module_edit)
    EditText mSearchEdit;
    @BindView(R.id.btn_back)
    ImageView ivSideIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.marqueView)
    MarqueeView marqueView;
    @BindView(R.id.rv_home)
    NoScrollRecyclerView rvHome;
    @BindView(R.id.rotate_header_home_fragment)
    PtrFrameLayout mPtrFrame;
    @BindView(R.id.sv_home)
    InertiaScrollView svHome;
    @BindView(R.id.loading_layout_home)
    AirLoadingLayout mLoadingLayout;

    /**
     * Marquee adapter created in init over topicsList; successTopics replaces its data.
     */
    private MarqueeView.InnerAdapter mAdapter;
    /**
     * Banner image URLs, rebuilt on every banner response; entry i belongs to the i-th
     * BannersBean, so a click position maps back to the same bean.
     */
    private List<String> urlList;
    private DisplayImagesAdapter mDisplayImagAdapter;
    /**
     * Stays null until successPromotions runs, so the promotions adapter is first built without
     * data.
     */
    private HomeDataBean mData;
    private HomeBannersDialog mBannersDialog;
    /**
     * Banner behind the popup; set before the dialog is shown so the click handler can read its
     * link.
     */
    private BannersBean mPopupBean;

    /**
     * True only until the first refresh callback has run; it is read from the delayed refresh
     * callback.
     */
    boolean firstLoadFlag = true;

    private List<Topics> topicsList = new ArrayList<>();

    public static Fragment newInstance(Bundle args) {
        HomeFragment mFragment = new HomeFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // Retry reloads banners, topics and promotions only; the popup is not requested again.
        mLoadingLayout.setOnRetryClickListener((View view) -> {
            mLoadingLayout.showLoadingView();
            getPresenter().getBanners();
            getPresenter().getTopics();
            getPresenter().getPromotions();
        });
        mLoadingLayout.setBgTransparent();
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests svHome instead of the given content view, so a pull only starts a refresh
                // when the scroll view is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, svHome, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Requests start 100 ms after the header begins refreshing; the response callbacks
                // call refreshComplete.
                mPtrFrame.postDelayed(() -> {
                    // the first refresh comes from autoRefresh(); data is already requested in init()
                    if (firstLoadFlag) {
                        mPtrFrame.refreshComplete();
                        firstLoadFlag = false;
                    } else {
                        getPresenter().getBanners();
                        getPresenter().getTopics();
                        getPresenter().getPromotions();
                    }
                }, 100);
            }
        });

        // Horizontal swipes, such as on the banner, are not treated as a pull.
        mPtrFrame.disableWhenHorizontalMove(true);
        // Posted rather than called, so it runs after init returns; the onRefreshBegin it triggers
        // is the one firstLoadFlag absorbs.
        mPtrFrame.postDelayed(() -> mPtrFrame.autoRefresh(), 10);

        ivSideIcon.setBackgroundResource(R.mipmap.sidebar_icon);

        tvTitle.setText("Air Community");
        bannerHome.setBannerStyle(1);
        bannerHome.setImageLoader(new GlideImageLoader());
        bannerHome.isAutoPlay(true);
        // The carousel advances every 5000 ms.
        bannerHome.setDelayTime(5000);
        bannerHome.setIndicatorGravity(7);

        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        marqueView.setLayoutManager(lm);
        mAdapter = new MarqueeView.InnerAdapter(topicsList, getActivity());
        marqueView.setAdapter(mAdapter);

        urlList = new ArrayList<>();

        rvHome.setFocusable(false);
        LinearLayoutManager mLLManager = new LinearLayoutManager(getActivity());
        mLLManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(mLLManager);

        mDisplayImagAdapter = new DisplayImagesAdapter(getActivity(), mData);
        rvHome.setAdapter(mDisplayImagAdapter);

        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the search action is consumed; an empty field does nothing, whitespace-only
                // input is cleared, and other text is passed untrimmed to HomeSearchActivity.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CharSequence inputStr = v.getText();
                    if (!TextUtils.isEmpty(inputStr)) {
                        if (!TextUtils.isEmpty(inputStr.toString().trim())) {
                            HomeSearchActivity.start(getContext(), inputStr.toString());
                        } else {
                            v.setText("");
                        }
                    }
                    // True marks the search action handled even when no search was started.
                    flag = true;
                }

                return flag;
            }
        });

        mBannersDialog = new HomeBannersDialog(getActivity());
        // Clicking opens the popup banner's link and closes the dialog; successBannersPopup sets
        // mPopupBean before showing it.
        mBannersDialog.setOnClickListener(() -> {
            VenueTemplatesActivity.jumpTo(getActivity(), mPopupBean.getLink());
            mBannersDialog.dismiss();
        });

        /**
         *  get topics、images which are on the bannerView、promotions、bannersPopup
         */
        getPresenter().getBanners();
        getPresenter().getTopics();
        getPresenter().getPromotions();
        // The popup is requested only here, once per view creation.
        getPresenter().getBannersPopup();
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public HomePresenter createPresenter() {
        // The presenter receives this fragment as its HomeView, plus the host activity.
        return new HomePresenter(this, getActivity());
    }

    /**
     * No-op; progress is shown through mLoadingLayout and the refresh header.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        // Every failure path also ends the refresh so the header does not stay open.
        mPtrFrame.refreshComplete();
        mLoadingLayout.showEmptyView();
    }

    @Override
    public void onNoNetwork() {
        mPtrFrame.refreshComplete();
        mLoadingLayout.showNoNetView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_home_enterCommunity, R.id.tv_home_airJet, R.id.tv_home_airTaxi, R.id.tv_home_airTrans, R.id.tv_home_airTrain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_enterCommunity://enter into air community
                WebViewActivity.jumpTo(getActivity(), "http://forum.example/airbb", "AirQ");
                break;
            case R.id.tv_home_airJet://more airJet products
                AirJetActivity.jumpTo(getActivity());
                break;
            case R.id.tv_home_airTaxi://more airTour products
                AirTaxiActivity.jumpTo(getActivity());
                break;
            case R.id.tv_home_airTrans://more airTrans products
                AirTransActivity.jumpTo(getActivity());
                break;
            case R.id.tv_home_airTrain://more airTraining products
                AirTrainingActivity.jumpTo(getActivity());
                break;
        }
    }

    @Override
    public void successTopics(List<Topics> topicsList) {
        mPtrFrame.refreshComplete();
        mLoadingLayout.showContentView();
        // Replaces the field with the presenter's list and hands it to the adapter before
        // redrawing the marquee.
        this.topicsList = topicsList;
        mAdapter.setData(this.topicsList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void success(List<BannersBean> topicsList) {
        mPtrFrame.refreshComplete();
        mLoadingLayout.showContentView();
        urlList.clear();
        for (BannersBean bannersBean : topicsList) {
            // An empty image string is replaced by a fixed fallback URL, keeping one entry per
            // bean; only the empty string matches, so a null image is added as null.
            if ("".equals(bannersBean.getImage())) {
                urlList.add("http://img1.imgtn.bdimg.com/it/u=372270159,2023191526&fm=26&gp=0.jpg");
            } else {
                urlList.add(bannersBean.getImage());
            }
        }

        // The listener uses this same list, so positions line up with urlList.
        onBannerItemClick(topicsList);

        bannerHome.setImages(urlList);
        bannerHome.start();
    }

    /**
     * Routes a click by the bean at that position: linkType "product" with category "air_jet"
     * opens TravelDetailActivity with the link as "travel_id", "air_trans" and "air_tour" open
     * their detail screens, and anything else goes to VenueTemplatesActivity. Example: linkType
     * "product" with category "air_bus" falls to the venue screen.
     */
    private void onBannerItemClick(List<BannersBean> topicsList) {
        bannerHome.setOnBannerListener(position -> {
            if (!TextUtils.isEmpty(topicsList.get(position).getLinkType()) && "product".equals(topicsList.get(position).getLinkType()) && "air_jet".equals(topicsList.get(position).getLinkCategory())) {
                Intent intent = new Intent(getActivity(), TravelDetailActivity.class);
                intent.putExtra("travel_id", topicsList.get(position).getLink());
                startActivity(intent);
            } else if (!TextUtils.isEmpty(topicsList.get(position).getLinkType()) && "product".equals(topicsList.get(position).getLinkType()) && "air_trans".equals(topicsList.get(position).getLinkCategory())) {
                AirTransOrderDetailActivity.jumpTo(getActivity(), topicsList.get(position).getLink(), true);
            } else if (!TextUtils.isEmpty(topicsList.get(position).getLinkType()) && "product".equals(topicsList.get(position).getLinkType()) && "air_tour".equals(topicsList.get(position).getLinkCategory())) {
                AirTaxiDetailActivity.jumpTo(getActivity(), topicsList.get(position).getLink(), true);
            } else {
                VenueTemplatesActivity.jumpTo(getActivity(), topicsList.get(position).getLink());
            }
        });
    }

    @Override
    public void successPromotions(List<HomePromotionsBean> beanList) {
        mPtrFrame.refreshComplete();
        mLoadingLayout.showContentView();
        mData = new HomeDataBean();
        List<HomeItemsBean> airJetList = new ArrayList<>();
        List<HomeItemsBean> airTourList = new ArrayList<>();
        List<HomeItemsBean> airTransList = new ArrayList<>();
        List<HomeItemsBean> airTrainingList = new ArrayList<>();
        for (HomePromotionsBean bean : beanList) {
            if ("air_jet".equals(bean.getCategory())) {
                airJetList.add(bean.getItems().get(0));
            } else if ("air_tour".equals(bean.getCategory())) {
                airTourList.add(bean.getItems().get(0));
            } else if ("air_trans".equals(bean.getCategory())) {
                airTransList.add(bean.getItems().get(0));
            } else if ("air_training".equals(bean.getCategory())) {
                airTrainingList.add(bean.getItems().get(0));
            }
            mData.setAirJetList(airJetList);
            mData.setAirTourList(airTourList);
            mData.setAirTrainingList(airTrainingList);
            mData.setAirTransList(airTransList);

            mDisplayImagAdapter.setData(mData);
            mDisplayImagAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void successBannersPopup(BannersBean bean) {
        // Nothing is shown when there is no bean or its link is null or empty.
        if (bean == null || bean.getLink() == null || "".equals(bean.getLink())) {
            return;
        }
        mPopupBean = bean;
        // init already creates the dialog, so this matters only if the field is null.
        if (mBannersDialog == null) {
            mBannersDialog = new HomeBannersDialog(getActivity());
        }
        mBannersDialog.setData(bean.getImage());
        // Shown only while the activity is not finishing and the dialog is not already open, so a
        // repeated response just updates the image.
        if (!getActivity().isFinishing() && !mBannersDialog.isShowing()) {
            mBannersDialog.show();
        }
    }
}
