/*
 * Lists air classes with pull-to-refresh and paging, and opens a detail screen for a tapped row.
 * init, run from onViewCreated, sets up retry, paging, item clicks, a divider that also draws
 * under the last row, and the pull handler, then starts a refresh 240 ms later. The presenter's
 * results arrive through the contract callbacks, which edit mCourseBeanList in place and then
 * notify the adapter rather than handing it a new list. Whether paging is on is set again after
 * each refresh through setEnableLoadMore.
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
import net.norlador.air.adapter.AirClassesItemAdapter;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.AirClassBean;
import net.norlador.air.presenter.TrainingAirClassesContract;
import net.norlador.air.presenter.TrainingAirClassesPresenter;
import net.norlador.air.ui.activity.AirClassDetailActivity;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.widget.AirLoadingLayout;
import net.norlador.air.widget.divider.HorizontalDividerItemDecoration;

public class TrainingCourseFragment extends PresenterFragment<TrainingAirClassesPresenter> implements
        TrainingAirClassesContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Package-private so the generated TrainingCourseFragment_ViewBinding can assign it, like the
     * two bound fields below.
     */
    @BindView(R.id.training_course_list_frame_layout)
    PtrFrameLayout mFrameLayout;

    @BindView(R.id.training_course_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.loading_layout)
    AirLoadingLayout loadingLayout;

    private AirClassesItemAdapter mCourseAdapter;
    /**
     * Item clicks read this list by adapter position, so its rows must match what the adapter
     * shows.
     */
    private List<AirClassBean> mCourseBeanList;

    /**
     * Set in createPresenter, which also returns it; every refresh and page request goes through
     * it.
     */
    private TrainingAirClassesPresenter mPresenter;
    private HorizontalDividerItemDecoration mItemDecoration;

    public static TrainingCourseFragment newInstance() {
        return new TrainingCourseFragment();
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_training_course;
    }

    @Override
    public TrainingAirClassesPresenter createPresenter() {
        mPresenter = new TrainingAirClassesPresenter(getActivity(), this);
        return mPresenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // Retry shows the loading view and refreshes directly, without the network check made on a
        // pull.
        loadingLayout.setOnRetryClickListener(view -> {
            loadingLayout.showLoadingView();
            mPresenter.refreshRequest();
        });
        mCourseBeanList = new ArrayList<>();
        mCourseAdapter = new AirClassesItemAdapter(getActivity(), mCourseBeanList);
        mCourseAdapter.setOnLoadMoreListener(this, mRecyclerView);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        // The adapter is attached only if the recycler has none yet.
        if (mRecyclerView.getAdapter()==null) mRecyclerView.setAdapter(mCourseAdapter);

        mCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), AirClassDetailActivity.class);
            // The clicked row's id is passed as the class_id extra.
            intent.putExtra("class_id",mCourseBeanList.get(position).getId());
            startActivity(intent);
        });

        // Built and added only while the field is null, so repeated init calls add no second
        // divider; showLastDivider also draws one under the final row.
        if (mItemDecoration == null) {
            mItemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                    .showLastDivider()
                    .paintProvider(mCourseAdapter)
                    .build();
            mRecyclerView.addItemDecoration(mItemDecoration);
        }
        mFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the recycler cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Without a network the request is skipped, and onNoNetwork stops the pull header
                // and shows the no-network view.
                if (!NetUtil.isNetworkAvailable(getActivity())){
                    onNoNetwork();
                }else {
                    mPresenter.refreshRequest();
                }
            }
        });
        // autoRefresh fires onRefreshBegin 240 ms after init, so the first load passes the same
        // network check as a manual pull.
        mFrameLayout.postDelayed(() -> mFrameLayout.autoRefresh(), 240);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String message) {
        // The message is ignored; any error falls back to the empty view.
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
    public void onLoadMoreRequested() {
        // Forwards the adapter's end-of-list signal to the presenter's paging request.
        mPresenter.loadMoreRequest();
    }

    @Override
    public void onRefreshData(List<AirClassBean> data, boolean canLoadMore) {
        // The list is edited in place and the adapter is notified; a refresh of 10 rows replaces
        // whatever was there with exactly those 10.
        mCourseBeanList.clear();
        mCourseBeanList.addAll(data);
        mCourseAdapter.notifyDataSetChanged();
        // False turns the load-more footer off entirely, so a refresh that returns the only page
        // never asks for a second one.
        mCourseAdapter.setEnableLoadMore(canLoadMore);
        mFrameLayout.refreshComplete();
        loadingLayout.showContentView();
    }

    @Override
    public void onLoadMoreData(List<AirClassBean> data, boolean loadEnabled) {
        // A true value marks the last page and stops load-more, and a false value appends the page
        // to mCourseBeanList, which is also the adapter's data.
        if (loadEnabled) {
            mCourseAdapter.loadMoreEnd(false);
        }else {
            mCourseBeanList.addAll(data);
            mCourseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadCompleted() {
        // Stops both the pull header and the load-more footer, whichever request was running.
        mFrameLayout.refreshComplete();
        mCourseAdapter.loadMoreComplete();
    }
}
