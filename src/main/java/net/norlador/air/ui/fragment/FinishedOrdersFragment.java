/*
 * Shows the signed-in user's finished orders as a paged list with pull-to-refresh and load-more on
 * scroll. A pull, or the automatic one posted during setup, resets page to 1 and asks
 * OrderPresenter for orders with status "finished". The result comes back through the IOrderView
 * callbacks, which either replace the list with the first page or append the next one. The page
 * field is shared by refresh, load-more and the REFRESH_ORDER_LIST event, so each of them sets or
 * moves it before getData reads it.
 */
package net.norlador.air.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.norlador.air.Constant;
import net.norlador.air.R;
import net.norlador.air.adapter.OrderAdapter;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.BaseBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.PaymentInfoBean;
import net.norlador.air.presenter.OrderPresenter;
import net.norlador.air.ui.activity.LauncherActivity;
import net.norlador.air.ui.activity.OrdersActivity;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.IOrderView;
import net.norlador.air.widget.AirLoadingLayout;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FinishedOrdersFragment extends PresenterFragment<OrderPresenter> implements IOrderView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_orders)
    RecyclerView rvOrders;

    @BindView(R.id.rotate_header_web_view_frame)
    PtrFrameLayout mPtrFrame;
    @BindView(R.id.loading_layout_order_list)
    AirLoadingLayout mLoadingLayout;
    /**
     * Backing list handed to mOrderAdapter; a first-page result clears and refills it in place.
     */
    private List<OrderBean.ContentBean> finishedOrderListLocal = new ArrayList<>();
    public OrderAdapter mOrderAdapter;
    /**
     * One-based page number that getData sends; refresh and the event reset it to 1, load-more
     * raises it by one.
     */
    int page = 1;
    /**
     * Sent as the page size and also the last-page threshold: any reply shorter than 10 items ends
     * load-more.
     */
    private int pageSize = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mRootView is kept across calls, so inflation happens once while binding, EventBus
        // registration and initView repeat on every call.
        if (mRootView == null) {
            mRootView = inflater.inflate(layoutRes(), container, false);
        }
        ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
        initView();
        return mRootView;
    }

    private void initView() {

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Runs 10 ms later on the frame's queue; without network it only stops the spinner
                // and shows the no-network view, leaving page unchanged.
                mPtrFrame.postDelayed(() -> {
                    if (!NetUtil.isNetworkAvailable(getActivity())) {
                        onNoNetwork();
                    } else {
                        page = 1;
                        getData(false);
                    }
                }, 10);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when rvOrders cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvOrders, header);
            }
        });

        // The host must be an OrdersActivity, otherwise this cast throws ClassCastException.
        mOrderAdapter = new OrderAdapter((OrdersActivity)getActivity(),finishedOrderListLocal);
        mOrderAdapter.setEmptyView(getEmptyView());
        mOrderAdapter.setOnLoadMoreListener(this);
        rvOrders.setHasFixedSize(true);
        rvOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrders.setAdapter(mOrderAdapter);
        // Triggers a refresh 250 ms after setup, so the first page loads through onRefreshBegin.
        mPtrFrame.postDelayed(() -> mPtrFrame.autoRefresh(), 250);
    }

    final void getData(boolean isLoadMore) {
        // Without a user profile the spinner is stopped and the launcher screen opened, and
        // nothing is requested.
        if (Constant.userProfileBean == null) {
            mPtrFrame.refreshComplete();
            LauncherActivity.jumpTo(getActivity());
        }else{
            HashMap<String, String> mapNumData = new HashMap<>();
            mapNumData.put("status", "finished");
            mapNumData.put("page", String.valueOf(page));
            mapNumData.put("pageSize", String.valueOf(pageSize));
            getPresenter().getFinishedOrdersList(mapNumData,isLoadMore);
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_orders;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(getActivity(), this);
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
        mLoadingLayout.showEmptyView();
    }

    @Override
    public void onNoNetwork() {
        mPtrFrame.refreshComplete();
        mLoadingLayout.showNoNetView();
    }

    @Override
    public void getOrdersListSuccess(List<OrderBean.ContentBean> allOrderList) {
        // A non-empty first page replaces the list. For example, 7 items is less than 10, so
        // load-more is ended immediately.
        if(allOrderList.size()>0) {
            mLoadingLayout.showContentView();
            finishedOrderListLocal.clear();
            finishedOrderListLocal.addAll(allOrderList);
            mOrderAdapter.setNewData(finishedOrderListLocal);
            if(allOrderList.size()<pageSize){
                mOrderAdapter.loadMoreEnd(true);
            }
            mPtrFrame.refreshComplete();
        }else{
            // An empty first page shows the empty-orders view.
            mLoadingLayout.showEmptyOderView();
            mPtrFrame.refreshComplete();
        }
    }

    @Override
    public void getOrdersListLoadMoreSuccess(List<OrderBean.ContentBean> allOrderList) {
        // A short page such as 4 items is appended, then load-more ends. A full page of 10
        // completes so that scrolling can request the next page.
        if(allOrderList.size()==0||allOrderList.size()<pageSize){
            mOrderAdapter.addData(allOrderList);
            mOrderAdapter.loadMoreEnd(false);
        }else{
            mOrderAdapter.loadMoreComplete();
            mOrderAdapter.addData(allOrderList);
        }
    }

    @Override
    public void getOrdersListLoadMoreFailed() {
        // Undoes the increment from onLoadMoreRequested, so a retry asks for the same page again.
        page--;
        mOrderAdapter.loadMoreFail();
    }

    @Override
    public void cancelOrderByIdSuccess(BaseBean result) {

    }

    @Override
    public void getPaymentInfoSuccess(PaymentInfoBean resultBean, int payModeNum) {

    }

    @Override
    public void refundOrderByIDSuccess(BaseBean resultBean) {
    }

    private View getEmptyView() {
        return View.inflate(getActivity(), R.layout.reclye_empty_data_layout,null);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised only when the delayed task runs, 500 ms after the request; on the first
        // load-more it goes from 1 to 2.
        rvOrders.postDelayed(
                () -> {
                    page++;
                    getData(true);
                },500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread for the REFRESH_ORDER_LIST tag. The message is ignored and the
     * first page is reloaded.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "air_trans.REFRESH_ORDER_LIST")
    public void refreshOrderList(String message) {
        page  = 1;
        getData(false);
    }
}
