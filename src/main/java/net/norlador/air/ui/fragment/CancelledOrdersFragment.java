/*
 * Shows the signed-in user's cancelled orders as a paged list with pull-to-refresh and load-more
 * on scroll. A pull, or the automatic one posted during setup, resets page to 1 and asks
 * OrderPresenter for orders with status "cancelled". The result comes back through the IOrderView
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

public class CancelledOrdersFragment extends PresenterFragment<OrderPresenter> implements IOrderView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_orders)
    RecyclerView rvOrders;

    @BindView(R.id.rotate_header_web_view_frame)
    PtrFrameLayout mPtrFrame;
    @BindView(R.id.loading_layout_order_list)
    AirLoadingLayout mLoadingLayout;
    /**
     * Backing list handed to mOrderAdapter; a first-page result clears and refills it in place
     * rather than replacing it.
     */
    private List<OrderBean.ContentBean> cancelledOrderListLocal = new ArrayList<>();
    OrderAdapter mOrderAdapter;

    /**
     * One-based page number that getData sends; refresh and the event reset it to 1, load-more
     * raises it by one.
     */
    int page = 1;
    /**
     * Sent as the page size and also used to detect the last page: any reply shorter than 10 items
     * ends load-more.
     */
    private int pageSize = 10;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mRootView is kept across calls, so the layout is inflated only once; binding, EventBus
        // registration and initView still run on every call.
        if (mRootView == null) {
            mRootView = inflater.inflate(layoutRes(), container, false);
        }
        ButterKnife.bind(this, mRootView);
        // Registration is paired with the unregister in onDestroy; without it refreshOrderList
        // would never receive the REFRESH_ORDER_LIST event.
        EventBus.getDefault().register(this);
        initView();
        return mRootView;
    }

    private void initView() {
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The request runs 10 ms later, on the frame's message queue; with no network it
                // only stops the spinner and shows the no-network view, leaving page unchanged.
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
                // Allows a pull only when rvOrders cannot scroll further up, so pulling mid-list
                // scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvOrders, header);
            }
        });

        // The cast requires this fragment to be hosted by an OrdersActivity; any other host throws
        // ClassCastException here.
        mOrderAdapter = new OrderAdapter((OrdersActivity)getActivity(),cancelledOrderListLocal);
        mOrderAdapter.setEmptyView(getEmptyView());
        mOrderAdapter.setOnLoadMoreListener(this);
        rvOrders.setHasFixedSize(true);
        rvOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrders.setAdapter(mOrderAdapter);

        // Starts a refresh 250 ms after setup, so the first page loads through the same
        // onRefreshBegin path as a manual pull.
        mPtrFrame.postDelayed(() -> mPtrFrame.autoRefresh(), 250);
    }

    final void getData(boolean isLoadMore) {
        // With no user profile the spinner is stopped and the launcher screen opened, and no
        // request is sent.
        if (Constant.userProfileBean == null) {
            mPtrFrame.refreshComplete();
            LauncherActivity.jumpTo(getActivity());
        }else{
            HashMap<String, String> mapNumData = new HashMap<>();
            mapNumData.put("status", "cancelled");
            mapNumData.put("page", String.valueOf(page));
            mapNumData.put("pageSize", String.valueOf(pageSize));
            // isLoadMore is passed to the presenter together with the query.
            getPresenter().getCancelledOrdersList(mapNumData,isLoadMore);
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
        // A non-empty first page replaces the list. For example, 7 items is less than pageSize 10,
        // so loadMoreEnd(true) marks the end at once.
        if(allOrderList.size()>0) {
            mLoadingLayout.showContentView();
            cancelledOrderListLocal.clear();
            cancelledOrderListLocal.addAll(allOrderList);
            mOrderAdapter.setNewData(cancelledOrderListLocal);
            if(allOrderList.size()<pageSize){
                mOrderAdapter.loadMoreEnd(true);
            }
            mPtrFrame.refreshComplete();
        }else{
            // An empty first page shows the empty-orders view instead of the list.
            mLoadingLayout.showEmptyOderView();
            mPtrFrame.refreshComplete();
        }
    }

    @Override
    public void getOrdersListLoadMoreSuccess(List<OrderBean.ContentBean> allOrderList) {
        // A short page such as 4 items is still appended, then load-more is ended. A full page of
        // 10 completes the load so that scrolling can ask for the next one.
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
        // Undoes the increment made in onLoadMoreRequested, and loadMoreFail lets the footer offer
        // a retry.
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
        // The page counter is advanced only when the delayed request actually runs, and is moved
        // back if that request fails, so a retry asks for the same page again.
        rvOrders.postDelayed(
                () -> {
                    // On the first load-more this takes page from 1 to 2.
                    page++;
                    getData(true);
                },500);
    }

    /**
     * Delivered on the main thread for the REFRESH_ORDER_LIST tag. The message is ignored and the
     * first page is reloaded without the pull animation.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "air_trans.REFRESH_ORDER_LIST")
    public void refreshOrderList(String message) {
        page  = 1;
        getData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
