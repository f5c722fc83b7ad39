/*
 * Shows one venue-template promotion: a pull-to-refresh list of venue infos under a header with a
 * banner, a points price, a two-product sale grid and a coupon button. The id from jumpTo keys
 * every presenter call. An automatic refresh right after onCreate requests the templates and the
 * coupon state, and the presenter answers through the VenuetemplatesView callbacks. success fills
 * the header and list and asks for the coupon state again. mSaleList and mSaleIndex are shared by
 * success and the change button, which pages through products two at a time.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.Constant;
import net.norlador.air.R;
import net.norlador.air.adapter.VenueTemplatesAdapter;
import net.norlador.air.adapter.VenueTemplatesSaleAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.CouponBean;
import net.norlador.air.bean.VenueTemplatesBean;
import net.norlador.air.presenter.VenueTemplatesPresenter;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.VenuetemplatesView;
import net.norlador.air.widget.AirLoadingLayout;
import net.norlador.air.widget.VenueTemplatesDescriptionDialog;

public class VenueTemplatesActivity extends PresenterActivity<VenueTemplatesPresenter> implements VenuetemplatesView {

    @BindView(R.id.btn_back)
    ImageView mBtnBack;

    @BindView(R.id.tv_save)
    TextView mTvSave;

    @BindView(R.id.btn_service)
    ImageView mBtnService;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rotate_header_home_fragment)
    PtrFrameLayout mPtrFrame;

    @BindView(R.id.loading_layout_home)
    AirLoadingLayout mLoadingLayout;

    @BindView(R.id.rl_content)
    RecyclerView mRlContent;
    /**
     * These live in the inflated header rather than the activity layout, so they stay null until
     * getHeaderView has run.
     */
    private ImageView mImgIcon;
    private TextView mTvDescription;
    private TextView mTvAdCoupon;
    private RecyclerView mRlTop;
    private VenueTemplatesAdapter mAdapter;
    private List<VenueTemplatesBean.VenueInfosBean> mVenueInfosBeanList;
    /**
     * Position in mSaleList of the next product to show; each page step reads and advances it.
     */
    private int mSaleIndex;
    private VenueTemplatesSaleAdapter mSaleAdapter;
    /**
     * Every product flattened from all venues and categories of the last loaded bean; success
     * replaces it with a new list each time.
     */
    private List<VenueTemplatesBean.VenueInfosBean.VenueCategoriesBean.VenueCategoryProductsBean> mSaleList;
    private TextView mTvEnd;
    private TextView mTvChange;
    private TextView mTvFinished;
    private TextView mTvPointsPerCoupon;
    private TextView mTvPrice;
    private TextView mTvUnit;
    /**
     * Template id read from the launching intent and sent with every presenter request.
     */
    String id;
    private VenueTemplatesDescriptionDialog mDialog;
    private List<VenueTemplatesBean.VenueInfosBean.VenueCategoriesBean.VenueCategoryProductsBean> mSaleDisplayList;

    /**
     * The "id" extra key must match the one read in onCreate.
     */
    public static void jumpTo(Context context, String id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(context, VenueTemplatesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue_templates);
        ButterKnife.bind(this);

        //显示
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnService.setVisibility(View.VISIBLE);
        mTvTitle.setText("活动");

        id = getIntent().getStringExtra("id");
        mVenueInfosBeanList = new ArrayList<>();
        mAdapter = new VenueTemplatesAdapter(mVenueInfosBeanList);
        mRlContent.setHasFixedSize(true);
        mRlContent.setLayoutManager(new LinearLayoutManager(this));
        // The header is built before the adapter is attached, and building it also creates the
        // sale grid and wires the header's click listeners.
        View headerView = getHeaderView();
        mAdapter.addHeaderView(headerView);
        mRlContent.setAdapter(mAdapter);

        // Retry reloads only the templates; the coupon state follows because success requests it.
        mLoadingLayout.setOnRetryClickListener(v -> {
            mLoadingLayout.showLoadingView();
            getPresenter().getVenueTemplates(id);
        });
        mLoadingLayout.setBgTransparent();

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content list is at its top; elsewhere,
                // pulling scrolls the list.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRlContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Both requests run 100 ms after the pull begins; the refresh indicator is ended
                // only in success, showError and onNoNetwork.
                mPtrFrame.postDelayed(() -> {
                    getPresenter().getVenueTemplates(id);
                    getPresenter().getGrabCoupon(id);
                }, 100);
            }
        });
        mPtrFrame.disableWhenHorizontalMove(true);

        mDialog = new VenueTemplatesDescriptionDialog(this);
        // The first load goes through autoRefresh, so it takes the same onRefreshBegin path as a
        // manual pull.
        mPtrFrame.postDelayed(() ->
                mPtrFrame.autoRefresh(), 10);
    }

    private View getHeaderView() {
        // The list's parent supplies layout params, but the view is not attached here because the
        // adapter adds it as a header.
        View view = getLayoutInflater().inflate(R.layout.view_venue_templates_top, (ViewGroup) mRlContent.getParent(), false);
        mImgIcon = (ImageView) view.findViewById(R.id.img_icon);
        mTvDescription = (TextView) view.findViewById(R.id.tv_description);
        mTvAdCoupon = (TextView) view.findViewById(R.id.tv_ad_coupon);
        mTvEnd = (TextView) view.findViewById(R.id.tv_end);
        mTvFinished = (TextView) view.findViewById(R.id.tv_finished);
        mTvChange = (TextView) view.findViewById(R.id.tv_change);
        mRlTop = (RecyclerView) view.findViewById(R.id.rl_top);
        mTvPointsPerCoupon = (TextView) view.findViewById(R.id.tv_points_per_coupon);
        mTvPrice = (TextView) view.findViewById(R.id.tv_price);
        mTvUnit = (TextView) view.findViewById(R.id.tv_unit);


        mSaleList = new ArrayList<>();
        // Two columns, matching the two products each page shows.
        mRlTop.setLayoutManager(new GridLayoutManager(this, 2));
        mRlTop.setHasFixedSize(true);
        mSaleAdapter = new VenueTemplatesSaleAdapter(mSaleList);
        mRlTop.setAdapter(mSaleAdapter);
        // With nested scrolling off, the grid moves with the outer list instead of scrolling on
        // its own.
        mRlTop.setNestedScrollingEnabled(false);


        mTvChange.setOnClickListener(v -> {
            // nothing to rotate until products are loaded
            if (mSaleList.isEmpty()) {
                return;
            }
            mSaleDisplayList = new ArrayList<>();
            // If mSaleIndex has passed the last position, it is reset to 0 first; then the current
            // product is taken and the index moves on. For example, with
            // five products, after success has shown 0 and 1 a click shows 2 and 3.
            mSaleDisplayList.add(nextSale());
            mSaleDisplayList.add(nextSale());
            mSaleAdapter.setNewData(mSaleDisplayList);
            mSaleAdapter.notifyDataSetChanged();
        });

        // Without a profile in Constant.userProfileBean the user is sent to LauncherActivity;
        // otherwise the grab result comes back through successAddCoupon.
        mTvAdCoupon.setOnClickListener(v -> {
            if (Constant.userProfileBean == null) {
                LauncherActivity.jumpTo(this);
            } else {
                getPresenter().postGrabCoupon(id);
            }
        });

        mTvDescription.setOnClickListener(v -> {
            mDialog.show();
        });

        return view;
    }

    private VenueTemplatesBean.VenueInfosBean.VenueCategoriesBean.VenueCategoryProductsBean nextSale() {
        if (mSaleIndex >= mSaleList.size()) {
            mSaleIndex = 0;
        }
        return mSaleList.get(mSaleIndex++);
    }

    @Override
    protected VenueTemplatesPresenter createPresenter() {
        return new VenueTemplatesPresenter(this, this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        mPtrFrame.refreshComplete();
        // The message argument is never displayed; the refresh ends and mApp.showLoginError
        // handles the error.
        mApp.showLoginError(this);
    }

    @Override
    public void onNoNetwork() {
        mPtrFrame.refreshComplete();
        mLoadingLayout.showNoNetView();
    }

    @Override
    public void success(VenueTemplatesBean bean) {
        // The coupon state is requested after every template load, so successCoupon follows each
        // successful load.
        getPresenter().getGrabCoupon(id);
        mLoadingLayout.showContentView();
        mPtrFrame.refreshComplete();
        mTvTitle.setText(bean.getName());
        mTvPointsPerCoupon.setText(bean.getPointsPerCoupon() + "积分");
        // Integer division: 250 points show as 25, and 25 points as 2.
        mTvPrice.setText((bean.getPointsPerCoupon() / 10) + "");
        Glide.with(this).load(bean.getBackgroundPic()).placeholder(R.mipmap.ad_top).centerCrop().into(mImgIcon);

        if (mDialog != null) {
            mDialog.setData(bean.getDescription());
        }
        // The nested loops keep venue, then category, then product order.
        mSaleList = new ArrayList<>();
        if (bean.getVenueInfos() != null) {
            for (VenueTemplatesBean.VenueInfosBean venueInfosBean : bean.getVenueInfos()) {
                List<VenueTemplatesBean.VenueInfosBean.VenueCategoriesBean> venueCategories = venueInfosBean.getVenueCategories();
                for (VenueTemplatesBean.VenueInfosBean.VenueCategoriesBean venueCategoriesBean : venueCategories) {
                    for (VenueTemplatesBean.VenueInfosBean.VenueCategoriesBean.VenueCategoryProductsBean venueCategoryProductsBean : venueCategoriesBean.getVenueCategoryProducts()) {
                        mSaleList.add(venueCategoryProductsBean);
                    }
                }
            }
        }
        // The header grid, the list and the coupon marker change only when venueInfos has entries;
        // otherwise the earlier list data stays.
        if (bean.getVenueInfos() != null && bean.getVenueInfos().size() > 0) {
            mSaleIndex = 0;
            mSaleDisplayList = new ArrayList<>();
            // Starting from index 0, the two steps take products 0 and 1 and leave mSaleIndex at 2
            // for the next page.
            if (!mSaleList.isEmpty()) {
                mSaleDisplayList.add(nextSale());
                mSaleDisplayList.add(nextSale());
            }
            mSaleAdapter.setNewData(mSaleDisplayList);
            mSaleAdapter.notifyDataSetChanged();

            List<VenueTemplatesBean> beans = new ArrayList<>();
            // The list shows venue infos directly; the flattened products feed only the header
            // grid.
            mAdapter.setNewData(bean.getVenueInfos());
            mAdapter.notifyDataSetChanged();

            // With no coupons left, the ended marker shows and the button is disabled; nothing in
            // this class enables it again.
            if (bean.getCouponRemainNum() <= 0) {
                mTvEnd.setVisibility(View.VISIBLE);
                mTvFinished.setVisibility(View.GONE);
                mTvAdCoupon.setEnabled(false);
            }
        }
    }

    @Override
    public void successCoupon(CouponBean bean) {
        // Only a couponNum of exactly 1 switches to the finished marker and disables the button;
        // other counts leave the header unchanged.
        if (bean.getCouponNum() == 1) {
            mTvEnd.setVisibility(View.GONE);
            mTvFinished.setVisibility(View.VISIBLE);
            mTvAdCoupon.setEnabled(false);
        }
    }

    @Override
    public void successAddCoupon(CouponBean bean) {
        if (bean.getCouponNum() == 1) {
            mTvEnd.setVisibility(View.GONE);
            mTvFinished.setVisibility(View.VISIBLE);
            mTvAdCoupon.setEnabled(false);
            // The toast uses the points from the returned bean; for example, 50 gives 领取成功！+50积分.
            ToastUtils.showShort(this, "领取成功！+" + bean.getPointsPerCoupon() + "积分");
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_service})
    public void onViewClicked(View view) {
        // btn_back closes the screen and btn_service calls the inherited cllPhone; other ids do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_service:
                cllPhone();
                break;
        }
    }
}
