/*
 * Shows a pull-to-refresh list of schools that a presenter fills page by page, and opens a detail
 * screen for a tapped row. Once the view is created, init sets up the retry button, adapter,
 * paging listener, item clicks, divider and pull handler, then starts a refresh. The presenter
 * answers through the contract callbacks: onRefreshData replaces the rows, onLoadMoreData appends
 * a page or ends paging, and onNoNetwork, onEmptyData and showError swap the loading layout to a
 * status view. Every request goes through mPresenter, which is set only in createPresenter.
 */
package net.norlador.air.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.TrainingSchoolAdapter;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.SchoolBean;
import net.norlador.air.presenter.TrainingAviationContract;
import net.norlador.air.presenter.TrainingAviationPresenter;
import net.norlador.air.ui.activity.SchoolDetailActivity;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.widget.AirLoadingLayout;
import net.norlador.air.widget.divider.HorizontalDividerItemDecoration;

public class TrainingAviationSchoolFragment extends PresenterFragment<TrainingAviationPresenter> implements
        TrainingAviationContract.View, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Package-private rather than private so the generated
     * TrainingAviationSchoolFragment_ViewBinding can assign it; the same holds for the two bound
     * fields below.
     */
    @BindView(R.id.training_school_list_frame_layout)
    PtrFrameLayout mFrameLayout;

    @BindView(R.id.training_aviation_school_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.loading_layout)
    AirLoadingLayout loadingLayout;

    private TrainingSchoolAdapter mSchoolAdapter;
    /**
     * Mirrors the rows the adapter shows, because item clicks index it by adapter position; it
     * must change whenever the adapter's data does.
     */
    private List<SchoolBean> mSchoolList;

    /**
     * Set in createPresenter, which also returns it; used for refreshRequest and loadMoreRequest.
     */
    private TrainingAviationPresenter mPresenter;
    private HorizontalDividerItemDecoration mItemDecoration;

    public static TrainingAviationSchoolFragment newInstance() {
        return new TrainingAviationSchoolFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_training_aviation_school;
    }

    @Override
    public TrainingAviationPresenter createPresenter() {
        mPresenter = new TrainingAviationPresenter(getActivity(), this);
        return mPresenter;
    }

    private void init() {
        // Retry shows the loading view and asks for a fresh load directly, without the network
        // check the pull handler makes.
        loadingLayout.setOnRetryClickListener(view -> {
            loadingLayout.showLoadingView();
            mPresenter.refreshRequest();
        });
        mSchoolList = new ArrayList<>();
        mSchoolAdapter = new TrainingSchoolAdapter(getActivity(), mSchoolList);
        // The adapter calls onLoadMoreRequested when the recycler is scrolled to its last row.
        mSchoolAdapter.setOnLoadMoreListener(this,mRecyclerView);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        // The adapter is attached only if the recycler has none yet.
        if (mRecyclerView.getAdapter()==null) mRecyclerView.setAdapter(mSchoolAdapter);
        mSchoolAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), SchoolDetailActivity.class);
            // The position indexes mSchoolList, so it must hold the same rows in the same order as
            // the adapter; the id is passed as the school_id extra.
            intent.putExtra("school_id", mSchoolList.get(position).getId());
            startActivity(intent);
        });

        // Any earlier decoration is removed first, so repeated init calls do not stack dividers.
        if (mItemDecoration != null) {
            mRecyclerView.removeItemDecoration(mItemDecoration);
        }
        mItemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .paintProvider(mSchoolAdapter)
                .build();
        mRecyclerView.addItemDecoration(mItemDecoration);
        mFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the recycler cannot scroll further up, so dragging in
                // mid-list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // With no network the request is skipped, and onNoNetwork stops the pull header
                // and shows the no-network view.
                if (!NetUtil.isNetworkAvailable(getActivity())) {
                    onNoNetwork();
                } else {
                    mPresenter.refreshRequest();
                }
            }
        });
        // autoRefresh runs 500 ms after init and fires onRefreshBegin as a user pull would, so the
        // first load passes the same network check.
        mFrameLayout.postDelayed(() -> mFrameLayout.autoRefresh(), 500);
    }

    @Override
    public void showLoading() {
        // Passing true ends paging with the end footer hidden.
        mSchoolAdapter.loadMoreEnd(true);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String message) {
        // The message is not shown; any error falls back to the empty view.
        loadingLayout.showEmptyView();
    }

    @Override
    public void onNoNetwork() {
        mFrameLayout.refreshComplete();
        loadingLayout.showNoNetView();
    }

    @Override
    public void onEmptyData() {
        mFrameLayout.refreshComplete();
        loadingLayout.showEmptyView();
    }

    @Override
    public void onRefreshData(List<SchoolBean> data, boolean canLoadMore) {
        // The list is cleared and refilled from data while the adapter takes data itself, so both
        // hold the same rows; a first page of 10 leaves 10 in each.
        mSchoolList.clear();
        mSchoolList.addAll(data);
        mSchoolAdapter.setNewData(data);
        // True marks the page done with more to come, so the footer can trigger the next page;
        // false shows the end footer and stops paging.
        if (canLoadMore) {
            mSchoolAdapter.loadMoreComplete();
        } else {
            mSchoolAdapter.loadMoreEnd(false);
        }
        // Stops the pull header and reveals the list over any status view.
        mFrameLayout.refreshComplete();
        loadingLayout.showContentView();
    }

    @Override
    public void onLoadMoreData(List<SchoolBean> data, boolean loadEnabled) {
        // True ends paging and adds nothing; false appends data to both lists, so after a 10-row
        // refresh a 10-row page gives 20 rows, and a tap at position 15 reads mSchoolList index
        // 15.
        if (loadEnabled) {
            mSchoolAdapter.loadMoreEnd(false);
        }else {
            mSchoolList.addAll(data);
            mSchoolAdapter.addData(data);
        }
    }

    @Override
    public void onLoadCompleted() {
        // Stops both the pull header and the load-more footer, whichever request was running.
        mFrameLayout.refreshComplete();
        mSchoolAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        // Forwards the adapter's end-of-list signal to the presenter's paging request.
        mPresenter.loadMoreRequest();
    }
}
