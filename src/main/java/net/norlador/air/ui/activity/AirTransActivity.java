/*
 * Shows a pull-to-refresh list of AirTransRouteKindBean items and keeps an AirLoadingLayout in
 * step with each fetch. onCreate binds the views, then init wires the list adapter, the title-bar
 * buttons and the pull handler, and schedules a first automatic refresh. Every refresh checks
 * connectivity, then either shows the no-network view or asks the presenter for the list. The
 * presenter answers through the IAirTransRouteView callbacks at the bottom, which end the refresh
 * animation and switch the loading layout between content, empty and no-network states. The page
 * also closes itself when a "make_order_success" event arrives on the EventBus.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.AirTransRouteKindAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.AirTransRouteKindBean;
import net.norlador.air.presenter.AirTransRouteKindPresenter;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.IAirTransRouteView;
import net.norlador.air.widget.AirLoadingLayout;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AirTransActivity extends PresenterActivity<AirTransRouteKindPresenter> implements IAirTransRouteView{

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mImgBack;
    @BindView(R.id.btn_service)
    ImageView mService;
    @BindView(R.id.rv_airTrans)
    RecyclerView mRecyclerView;
    AirTransRouteKindAdapter mAdapter;
    /**
     * The same instance is handed to mAdapter in init and again to setNewData. It is only cleared
     * and refilled, never reassigned, so the adapter and this field always share one list.
     */
    private List<AirTransRouteKindBean> mDataList = new ArrayList<>();
    @BindView(R.id.rotate_header_web_view_frame)
    PtrFrameLayout mPtrFrame;
    @BindView((R.id.loading_layout_order_list))
    AirLoadingLayout mLoadingLayout;
    /**
     * Starts the page with an explicit intent and no flags. Android requires
     * FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity context, so this expects an
     * Activity context.
     */
    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AirTransActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_trans);
        // Paired with the unregister in onDestroy, so finishPage only receives events while the
        // activity is alive.
        EventBus.getDefault().register(this);
        // Must run before init(), which reads every bound field; without it those fields are still
        // null.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        mService.setVisibility(View.VISIBLE);
        mImgBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("通勤航旅");
        // A retry skips the connectivity check that the pull refresh makes. It goes straight to
        // the presenter, whose callbacks then replace the loading view.
        mLoadingLayout.setOnRetryClickListener(v -> {
            mLoadingLayout.showLoadingView();
            getPresenter().getTransRouteKindList();
        });
        mLoadingLayout.setBgTransparent();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new AirTransRouteKindAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mImgBack.setOnClickListener((view) -> finish());
        mService.setOnClickListener((view) -> cllPhone());

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Decides with mRecyclerView rather than the passed content view, so a pull may
                // start only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The fetch is posted rather than run inline. Both branches end in a callback that
                // calls refreshComplete, so the header never stays stuck.
                mPtrFrame.postDelayed(() -> {
                    if (!NetUtil.isNetworkAvailable(AirTransActivity.this)) {
                        onNoNetwork();
                    } else {
                        getPresenter().getTransRouteKindList();
                    }
                }, 10);
            }
        });
        // refresh automatically when the page opens
        mPtrFrame.postDelayed(() -> {mPtrFrame.autoRefresh();}, 230);
    }


    @Override
    protected AirTransRouteKindPresenter createPresenter() {
        // Passes this activity in both constructor slots. The activity implements
        // IAirTransRouteView, so the presenter's results come back through the callbacks below.
        return new AirTransRouteKindPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(mode = ThreadMode.MAIN,tag = "make_order_success")
    public void finishPage(String info) {
        finish();
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        // Every presenter error, whatever the message, ends the pull animation and falls back to
        // the empty view.
        mPtrFrame.refreshComplete();
        mLoadingLayout.showEmptyView();
    }

    @Override
    public void onNoNetwork() {
        mPtrFrame.refreshComplete();
        mLoadingLayout.showNoNetView();
    }
    @Override
    public void getRouteKindListSuccess(List<AirTransRouteKindBean> beanList) {
        // A null list would throw here. On an empty result the old rows stay in mDataList and the
        // adapter, but the empty view is shown over them.
        if (beanList.size() == 0) {
            mPtrFrame.refreshComplete();
            mLoadingLayout.showEmptyView();
        } else {
            // The content view is shown first, then the list is replaced in place, e.g. 3 old rows
            // become the 5 new ones, and the refresh is ended last.
            mLoadingLayout.showContentView();
            mDataList.clear();
            mDataList.addAll(beanList);
            mAdapter.setNewData(mDataList);
            mPtrFrame.refreshComplete();
        }
    }
}
