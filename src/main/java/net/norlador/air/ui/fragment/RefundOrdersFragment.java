/*
 * Shows the user's refund orders in a pull-to-refresh list, fetched from the server ten at a time.
 * A pull, the automatic refresh scheduled in initView, or a tagged event-bus message resets page
 * to 1 and calls getData(false). Reaching the end of the list runs onLoadMoreRequested, which
 * advances page and calls getData(true). Results come back through the IOrderView callbacks: a
 * first page replaces the list, later pages are appended, and a failed later page steps page back,
 * so every request reads whatever page holds when it is built.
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
import net.norlador.air.utils.LogUtil;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.IOrderView;
import net.norlador.air.widget.AirLoadingLayout;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * desc : 退款
 */
public class RefundOrdersFragment extends PresenterFragment<OrderPresenter> implements IOrderView, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "RefundOrdersFragment";
    @BindView(R.id.rv_orders)
    RecyclerView rvOrders;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrFrameLayout mPtrFrame;
    @BindView(R.id.loading_layout_order_list)
    AirLoadingLayout mLoadingLayout;
    private List<OrderBean.ContentBean> refundOrderListLocal = new ArrayList<>();
    OrderAdapter mOrderAdapter;

    /**
     * One-based number of the page being requested: refresh paths reset it to 1, load-more
     * increments it before the call, and a load-more failure decrements it.
     */
    int page = 1;
    /**
     * Sent to the server as the page size and also used as the end-of-data test: any response
     * shorter than this stops further paging.
     */
    private int pageSize = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in mRootView and reused if the view is created again, so the
        // layout is inflated once while binding and event-bus registration run on every call.
        if (null == mRootView) {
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
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View headse) {
                // Checks the RecyclerView rather than the content argument, so a pull starts a
                // refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvOrders, headse);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Without a network the indicator is stopped and the no-network view
                        // shown; no request is sent and page is left unchanged.
                        if (!NetUtil.isNetworkAvailable(getActivity())) {
                            onNoNetwork();
                        } else {
                            page = 1;
                            getData(false);
                        }
                    }
                }, 10l);
            }
        });
        // The cast requires the host activity to be an OrdersActivity; any other host throws
        // ClassCastException here.
        mOrderAdapter = new OrderAdapter((OrdersActivity )getActivity(),refundOrderListLocal);
        mOrderAdapter.setEmptyView(getEmptyView());
        mOrderAdapter.setOnLoadMoreListener(this);
        rvOrders.setHasFixedSize(true);
        rvOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrders.setAdapter(mOrderAdapter);
        // The first load goes through autoRefresh, which triggers onRefreshBegin, so it shares the
        // network check and page reset.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 250);
    }

    /**
     * 获取 订单列表
     */
    final void getData(boolean isLoadMore) {
        // Without a signed-in profile no request is made: the indicator is stopped and the user is
        // sent to the launcher screen.
        if (null == Constant.userProfileBean) {
            mPtrFrame.refreshComplete();
            LauncherActivity.jumpTo(getActivity());
        } else {
            // Example query for the first load-more: status=refund, page=2, pageSize=10.
            HashMap<String, String> mapNumData = new HashMap<String, String>();
            mapNumData.put("status", "refund");
            mapNumData.put("page", String.valueOf(page));
            mapNumData.put("pageSize", String.valueOf(pageSize));
            getPresenter().getRefundOrdersList(mapNumData, isLoadMore);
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
        // With pageSize 10, a first page of 4 orders is shown and loadMoreEnd(true) ends paging;
        // 10 orders leave load-more open so reaching the end asks for page 2.
        if (allOrderList.size() > 0) {
            mLoadingLayout.showContentView();
            refundOrderListLocal.clear();
            refundOrderListLocal.addAll(allOrderList);
            mOrderAdapter.setNewData(refundOrderListLocal);
            if ((allOrderList.size() < pageSize)) {
                mOrderAdapter.loadMoreEnd(true);
            }
            mPtrFrame.refreshComplete();
        } else {
            mLoadingLayout.showEmptyOderView();
            mPtrFrame.refreshComplete();
        }
    }

    @Override
    public void getOrdersListLoadMoreSuccess(List<OrderBean.ContentBean> allOrderList) {
        // True whenever fewer than pageSize items arrive, since a size of zero is also below it; 3
        // items are appended and paging ends, while 10 complete this load and keep paging open.
        if (allOrderList.size() == 0 || !(allOrderList.size() >= pageSize)) {
            LogUtil.show(TAG, "RefundOrdersFragment" + "==222= " + "加载完毕");
            mOrderAdapter.addData(allOrderList);
            mOrderAdapter.loadMoreEnd(false);
        } else {
            LogUtil.show(TAG, "RefundOrdersFragment" + "==222= " + "继续加载");
            mOrderAdapter.loadMoreComplete();
            mOrderAdapter.addData(allOrderList);
        }
    }

    @Override
    public void getOrdersListLoadMoreFailed() {
        // page has already been incremented by onLoadMoreRequested and is rolled back here, so
        // a retry requests the same page number.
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
        return View.inflate(getActivity(), R.layout.reclye_empty_data_layout, null);
    }

    @Override
    public void onLoadMoreRequested() {
        // After 500 ms, page is advanced before the request, so it always names the page being
        // fetched, which getOrdersListLoadMoreFailed relies on.
        rvOrders.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                getData(true);
            }
        }, 500);
    }

    /**
     * Reloads page 1 on the main thread when this tag is posted, without the network check or pull
     * indicator used by onRefreshBegin.
     */
    @Subscriber(tag = "air_trans.REFRESH_ORDER_LIST", mode = ThreadMode.MAIN)
    public void refreshOrderList(String eventInfo) {
        page = 1;
        getData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
