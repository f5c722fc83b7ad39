/*
 * Shows jet ferry flights in two lists inside one pull-to-refresh scroll view: open flights, which
 * can be booked, and expired flights as history. Requests go through the presenter with a shared
 * page counter. A refresh resets the counter to 1, a load-more raises it, and a failed load-more
 * lowers it back. Results come back through the view callbacks: getSuccess rebuilds both lists and
 * getSuccessMore appends to them, each splitting items by isExpired. Booking taps need a cached
 * user profile; without one the login launcher opens.
 */
package net.norlador.air.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.App;
import net.norlador.air.R;
import net.norlador.air.adapter.AirJetFerryFlightsAdapter;
import net.norlador.air.adapter.AirJetHisFerryFlightsAdapter;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.FerryFlightsBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.presenter.AirJetFerryFlightsPresenter;
import net.norlador.air.ui.activity.LauncherActivity;
import net.norlador.air.ui.activity.MakeJetFerryFlightOrderActivity;
import net.norlador.air.view.AirJetFerryFlightsView;
import net.norlador.air.widget.tablayout.InertiaScrollView;
import net.norlador.air.widget.tablayout.NoScrollRecyclerView;

public class AirJetFerryFlightsFragment extends PresenterFragment<AirJetFerryFlightsPresenter> implements AirJetFerryFlightsView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_ferry_flights)
    NoScrollRecyclerView rvFerryFlights;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrFrameLayout mPtrFrame;
    @BindView(R.id.rv_his_ferry_flights)
    NoScrollRecyclerView rvHisFerryFlights;
    @BindView(R.id.sv_his_ferry_flights_root)
    InertiaScrollView svFerryFlightsRoot;
    @BindView(R.id.ly_tishi)
    LinearLayout lyTishi;
    @BindView(R.id.no_network_layout)
    LinearLayout mNoNetwork;

    @BindView(R.id.img_closed)
    ImageView imgClosed;

    private AirJetFerryFlightsAdapter mAdapter;
    private AirJetHisFerryFlightsAdapter mHisAdapter;
    /**
     * Backing list for the open-flights adapter. The child-click handler reads the tapped flight
     * from it by adapter position, so it must stay in step with the rows the adapter shows.
     */
    private List<FerryFlightsBean.ContentBean> mDataList = new ArrayList<>();
    private List<FerryFlightsBean.ContentBean> mHisDataList = new ArrayList<>();


    /**
     * Page number sent with each request, starting at 1. Refresh, load-more and the failure
     * rollback all share it.
     */
    int page = 1;
    /**
     * True until the first refresh begins. That first refresh, started by autoRefresh below, skips
     * its request because onViewCreated already calls getData.
     */
    boolean firstLoadFlag = true;


    public static Fragment newInstance() {
        return new AirJetFerryFlightsFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down starts only when the scroll view that wraps both lists cannot scroll
                // further up, regardless of the inner lists.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, svFerryFlightsRoot, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After a 500 ms delay the page resets to 1. On the first pass only the flag is
                // cleared; later pulls reload from page 1.
                mPtrFrame.postDelayed(() -> {
                    page = 1;
                    if (firstLoadFlag) {
                        firstLoadFlag = false;
                    } else {
                        getData(false);
                    }
                }, 500);
            }
        });
        // Posted with a 10 ms delay so the refresh starts after onViewCreated returns. It reaches
        // onRefreshBegin while the flag is still true.
        mPtrFrame.postDelayed(() -> {
            mPtrFrame.autoRefresh();
        }, 10);

        rvFerryFlights.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AirJetFerryFlightsAdapter(R.layout.item_air_jet_ferry_flight, mDataList);
        rvFerryFlights.setHasFixedSize(true);
        rvFerryFlights.setAdapter(mAdapter);
        // Load-more callbacks arrive at onLoadMoreRequested. The history list has no load-more of
        // its own and only grows from the same responses.
        mAdapter.setOnLoadMoreListener(this, rvFerryFlights);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped row is read before the login check, so both booking paths get the
                // same flight.
                FerryFlightsBean.ContentBean contentBean = mDataList.get(i);
                UserProfileBean userProfileBean = App.getCacheManager().get("user_profile", UserProfileBean.class);
                if (userProfileBean == null) {
                    // 如果没有登录，先进入登录界面
                    LauncherActivity.jumpTo(getActivity());
                } else {
                    // tv_seat_price opens the order screen in ASSEMBLING_MACHINE mode and tv_price
                    // in COMPLETE_MACHINE mode; taps on any other child view do nothing.
                    switch (view.getId()) {
                        case R.id.tv_seat_price:
                            MakeJetFerryFlightOrderActivity.jumpTo(AirJetFerryFlightsFragment.this.getActivity(), contentBean, MakeJetFerryFlightOrderActivity.ASSEMBLING_MACHINE);
                            break;
                        case R.id.tv_price:
                            MakeJetFerryFlightOrderActivity.jumpTo(AirJetFerryFlightsFragment.this.getActivity(), contentBean, MakeJetFerryFlightOrderActivity.COMPLETE_MACHINE);
                            break;
                    }

                }
            }
        });

        rvHisFerryFlights.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHisAdapter = new AirJetHisFerryFlightsAdapter(R.layout.item_air_jet_his_ferry_flight, mHisDataList);
        rvHisFerryFlights.setHasFixedSize(true);
        rvHisFerryFlights.setAdapter(mHisAdapter);


        // Initial load of the current page. The no-network layout retries this same call.
        getData(false);

        mNoNetwork.setOnClickListener(v -> {
            getData(false);
        });
    }

    final void getData(boolean isLoadMore) {
        // Hides any earlier no-network notice before each request, so onNoNetwork can show it
        // again if this request fails.
        mNoNetwork.setVisibility(View.GONE);
        getPresenter().getFerryFlights(page, isLoadMore);
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_ferryflights;
    }

    @Override
    public AirJetFerryFlightsPresenter createPresenter() {
        return new AirJetFerryFlightsPresenter(this, getActivity());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        // Only the refresh header is stopped. The message is not shown, and the lists keep their
        // data.
        mPtrFrame.refreshComplete();
    }

    @Override
    public void onNoNetwork() {
        mPtrFrame.refreshComplete();
        mNoNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised inside the delayed task. For example, from page 1 the request sent
        // after 500 ms asks for page 2.
        rvFerryFlights.postDelayed(() -> {
            page++;
            getData(true);
        }, 500);
    }

    @Override
    public void getMoreFailed() {
        // Undoes the increment from onLoadMoreRequested. A failed page 3 sets page back to 2, so
        // the next retry asks for page 3 again.
        page--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void getSuccess(List<FerryFlightsBean.ContentBean> contentBeanList) {
        // Full replace: both lists are cleared and refilled from this response, and each item goes
        // to exactly one list according to isExpired.
        mDataList.clear();
        mHisDataList.clear();
        for (FerryFlightsBean.ContentBean contentBean : contentBeanList) {
            if (!contentBean.isExpired()) {
                mDataList.add(contentBean);
            } else {
                mHisDataList.add(contentBean);
            }
        }

        mAdapter.setNewData(mDataList);
        mAdapter.notifyDataSetChanged();
        mHisAdapter.setNewData(mHisDataList);
        mHisAdapter.notifyDataSetChanged();
        mPtrFrame.refreshComplete();
    }

    @Override
    public void getSuccessMore(List<FerryFlightsBean.ContentBean> contentBeanList) {
        List<FerryFlightsBean.ContentBean> currentList = new ArrayList<>();
        List<FerryFlightsBean.ContentBean> expiredList = new ArrayList<>();
        for (FerryFlightsBean.ContentBean contentBean : contentBeanList) {
            if (!contentBean.isExpired()) {
                currentList.add(contentBean);
            } else {
                expiredList.add(contentBean);
            }
        }
        // A page of fewer than 10 items, including an empty one, counts as the last page. For
        // example, 7 items are appended and load-more ends, while 10 items keep load-more open.
        if (contentBeanList.size() == 0 || contentBeanList.size() < 10) {
            // Added items are split by expiry, with expired ones going to the history list.
            mAdapter.addData(currentList);
            mHisAdapter.addData(expiredList);
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.addData(currentList);
            mHisAdapter.addData(expiredList);
        }
    }

    @OnClick(R.id.img_closed)
    public void onViewClicked() {
        // Hides the tip banner for the life of this view; nothing here shows it again.
        lyTishi.setVisibility(View.GONE);
    }

}
