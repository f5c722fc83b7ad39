/*
 * Lists high-end jet travel offers with pull-to-refresh and load-more, and hands every request to
 * the presenter. The presenter drives the screen through the contract callbacks: showLoading and
 * hideLoading around a request, onRefreshData or onLoadMoreData with results, onNoNetwork or
 * onEmptyData for those states, and onLoadCompleted to stop both indicators. mTravelsBeanList
 * mirrors the adapter's rows so that a tap can look up the travel id by position.
 */
package net.norlador.air.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.HighEndTravelAdapter;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.AirJetHighEndTravelBean;
import net.norlador.air.presenter.HighEndTravelContract;
import net.norlador.air.presenter.HighEndTravelPresenter;
import net.norlador.air.ui.activity.TravelDetailActivity;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.divider.HorizontalDividerItemDecoration;

public class AirJetHighEndTravelFragment extends PresenterFragment<HighEndTravelPresenter>
    implements HighEndTravelContract.View, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.no_network_layout)
  LinearLayout mNoNetwork;
  @BindView(R.id.empty_data_layout)
  LinearLayout mEmptyData;
  @BindView(R.id.jet_travel_recycler)
  RecyclerView mRecyclerView;
  @BindView(R.id.jet_travel_list_frame_layout)
  PtrFrameLayout mFrameLayout;

  private HighEndTravelAdapter mTravelAdapter;
  private HorizontalDividerItemDecoration mItemDecoration;
  /**
   * Kept from createPresenter; init and the load callbacks call it directly.
   */
  private HighEndTravelPresenter mPresenter;
  private LoadingDialog mLoading;

  /**
   * Parallel copy of the displayed rows, used to resolve clicks. Refresh and load-more update it
   * alongside the adapter.
   */
  private List<AirJetHighEndTravelBean> mTravelsBeanList;

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    init();
  }

  @Override protected int layoutRes() {
    return R.layout.fragment_air_jet_travel;
  }

  @Override public HighEndTravelPresenter createPresenter() {
    mPresenter = new HighEndTravelPresenter(getActivity(), this);
    return mPresenter;
  }

  private void init() {
    mTravelsBeanList = new ArrayList<>();
    mLoading = new LoadingDialog(getActivity());
    mTravelAdapter = new HighEndTravelAdapter(getActivity(), mTravelsBeanList);
    mTravelAdapter.setOnLoadMoreListener(this, mRecyclerView);
    final RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(manager);
    // The adapter is attached only once, even if init runs again on the same RecyclerView.
    if (mRecyclerView.getAdapter() == null) {
      mRecyclerView.setAdapter(mTravelAdapter);
    }
    mTravelAdapter.setOnItemClickListener((adapter, view, position) -> {
      Intent intent = new Intent(getActivity(), TravelDetailActivity.class);
      // The position indexes mTravelsBeanList, so that list must hold the same rows in the same
      // order as the adapter.
      intent.putExtra("travel_id", mTravelsBeanList.get(position).getId());
      startActivity(intent);
    });

    // Any earlier divider is removed first so a second init does not add the divider twice.
    if (mItemDecoration != null) {
      mRecyclerView.removeItemDecoration(mItemDecoration);
    }
    // The adapter serves as the paint provider, so it sets the divider paint for each row.
    mItemDecoration =
        new HorizontalDividerItemDecoration.Builder(getActivity()).paintProvider(mTravelAdapter)
            .build();
    mRecyclerView.addItemDecoration(mItemDecoration);

    mFrameLayout.setPtrHandler(new PtrHandler() {
      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is allowed only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
      }

      @Override public void onRefreshBegin(PtrFrameLayout frame) {
        mPresenter.refreshRequest();
      }
    });
    // The initial load takes the same presenter path as a pull.
    mPresenter.refreshRequest();
  }

  @Override public void showLoading() {
    mLoading.show();
    mNoNetwork.setVisibility(View.GONE);
    mEmptyData.setVisibility(View.GONE);
    // Pull stays enabled while load-more is ended; onLoadCompleted later calls loadMoreComplete.
    mFrameLayout.setPullToRefresh(true);
    mTravelAdapter.loadMoreEnd(true);
  }

  @Override public void hideLoading() {
    mLoading.dismiss();
  }

  @Override public void showError(String message) {
    // Shows the no_network string whatever message is passed.
    ToastUtils.showShort(getActivity(), getString(R.string.no_network));
  }

  @Override public void onNoNetwork() {
    mNoNetwork.setVisibility(View.VISIBLE);
    // The no-network and empty states both turn off pull-to-refresh and end load-more; showLoading
    // turns pull back on.
    mFrameLayout.setPullToRefresh(false);
    mTravelAdapter.loadMoreEnd(false);
  }

  @Override public void onEmptyData() {
    mEmptyData.setVisibility(View.VISIBLE);
    mFrameLayout.setPullToRefresh(false);
    mTravelAdapter.loadMoreEnd(false);
  }

  @Override public void onRefreshData(List<AirJetHighEndTravelBean> travelBeen,
      boolean canLoadMore) {
    // Clearing and refilling keeps the click list equal to the new first page. Load-more stays
    // open unless canLoadMore is false.
    mTravelsBeanList.clear();
    mTravelsBeanList.addAll(travelBeen);
    mTravelAdapter.setNewData(travelBeen);
    if (!canLoadMore) {
      mTravelAdapter.loadMoreEnd(canLoadMore);
    }
  }

  @Override public void onLoadMoreData(List<AirJetHighEndTravelBean> travelBeen, boolean loadEnabled) {
    mTravelAdapter.addData(travelBeen);
    // keep the click list in step with what the adapter shows
    mTravelsBeanList.addAll(travelBeen);
    // A true loadEnabled ends load-more after the rows are appended. A false one leaves the footer
    // for onLoadCompleted to mark complete.
    if (loadEnabled) {
      mTravelAdapter.loadMoreEnd(true);
    }
  }

  @Override public void onLoadCompleted() {
    // Stops both the pull header and the load-more footer, whichever request finished.
    mFrameLayout.refreshComplete();
    mTravelAdapter.loadMoreComplete();
  }

  @Override public void onLoadMoreRequested() {
    mPresenter.loadMoreRequest();
  }
}
