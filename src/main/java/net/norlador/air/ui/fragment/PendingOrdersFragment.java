/*
 * Shows the pending orders as a paged list with pull-to-refresh and load-more, using
 * OrderPresenter to fetch the pages. A refresh sets page to 1 and calls getData(false); a
 * load-more request advances page and calls getData(true). The presenter answers through
 * getOrdersListSuccess, getOrdersListLoadMoreSuccess or the failure callbacks. Those callbacks
 * update the adapter, end the refresh animation and switch AirLoadingLayout between content, empty
 * and no-network views. An EventBus tag also triggers a full reload.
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

/**
 * As the adapter's RequestLoadMoreListener, this fragment gets onLoadMoreRequested when the list
 * nears its end.
 */
public class PendingOrdersFragment extends PresenterFragment<OrderPresenter>
    implements IOrderView, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.rv_orders)
  RecyclerView rvOrders;
  @BindView(R.id.rotate_header_web_view_frame)
  PtrFrameLayout mPtrFrame;
  @BindView(R.id.loading_layout_order_list)
  AirLoadingLayout mLoadingLayout;
  //当前页码
  int page = 1;
  /**
   * A page that returns fewer than pageSize items is treated as the last one.
   */
  private int pageSize = 10;

  OrderAdapter mOrderAdapter;
  /**
   * This list is given to the adapter and refilled in place on each first-page load.
   */
  private List<OrderBean.ContentBean> pendingOrderListLocal = new ArrayList<>();

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The inflated root is kept and reused when the view is created again, but binding, EventBus
    // registration and initView still run on every call.
    if (mRootView == null) {
      mRootView = inflater.inflate(layoutRes(), container, false);
    }
    ButterKnife.bind(this, mRootView);
    EventBus.getDefault().register(this);
    initView();
    return mRootView;
  }

  private void initView() {
    //下拉刷新的View
    mPtrFrame.setPtrHandler(new PtrHandler() {
      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the RecyclerView is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvOrders, header);
      }

      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        //下拉刷新网络请求数据
        // 延迟10毫秒执行方法体里面数据
        mPtrFrame.postDelayed(() -> {
          // Without a network the page number is left unchanged and the no-network view is shown.
          if (!NetUtil.isNetworkAvailable(getActivity())) {
            onNoNetwork();
          } else {
            page = 1;
            getData(false);
          }
        }, 10L);
      }
    });
    // This cast requires that the host activity is an OrdersActivity.
    mOrderAdapter = new OrderAdapter((OrdersActivity) getActivity(), pendingOrderListLocal);
    mOrderAdapter.setEmptyView(getEmptyView());
    mOrderAdapter.setOnLoadMoreListener(this);
    rvOrders.setHasFixedSize(true);
    rvOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvOrders.setAdapter(mOrderAdapter);
    //执行自动刷新
    mPtrFrame.postDelayed(() -> mPtrFrame.autoRefresh(), 230L);
  }

  /**
   * @param isLoadMore 是否是加载更多
   */
  final void getData(boolean isLoadMore) {
    // Without a signed-in profile no request is made: the refresh animation stops and the launcher
    // screen opens.
    if (Constant.userProfileBean == null) {
      mPtrFrame.refreshComplete();
      LauncherActivity.jumpTo(getActivity());
    } else {
      // Request parameters for page 2, for example: status=pending, page=2, pageSize=10.
      HashMap<String, String> mapNumData = new HashMap<>();
      mapNumData.put("status", "pending");
      mapNumData.put("page", String.valueOf(page));
      mapNumData.put("pageSize", String.valueOf(pageSize));
      getPresenter().getPendingOrdersList(mapNumData, isLoadMore);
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
    // The refresh animation is stopped before the error state is shown, so the header does not
    // stay open.
    mPtrFrame.refreshComplete();
    mLoadingLayout.showEmptyView();
  }

  @Override
  public void onNoNetwork() {
    mPtrFrame.refreshComplete();
    mLoadingLayout.showNoNetView();
  }

  @Override
  public void cancelOrderByIdSuccess(BaseBean result) {

  }

  @Override
  public void getOrdersListSuccess(List<OrderBean.ContentBean> allOrderList) {
    // An empty first page shows the empty-order view. Otherwise the local list is replaced with
    // the new items.
    if (allOrderList.size() > 0) {
      mLoadingLayout.showContentView();
      pendingOrderListLocal.clear();
      pendingOrderListLocal.addAll(allOrderList);
      mOrderAdapter.setNewData(pendingOrderListLocal);
      // Example: 7 items with pageSize 10 means there is no next page, and loadMoreEnd(true) hides
      // the end footer.
      if (allOrderList.size() < pageSize) {
        //第一页如果不够一页就不显示没有更多数据布局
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
    // Example: a page of 4 items is appended and loading is ended with the end footer shown. A
    // full page of 10 leaves load-more active.
    if (allOrderList.size() == 0 || allOrderList.size() < pageSize) {
      mOrderAdapter.addData(allOrderList);
      mOrderAdapter.loadMoreEnd(false);
    } else {
      mOrderAdapter.loadMoreComplete();
      mOrderAdapter.addData(allOrderList);
    }
  }

  @Override
  public void getOrdersListLoadMoreFailed() {
    page--;
    mOrderAdapter.loadMoreFail();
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
    //延迟加载下一页
    rvOrders.postDelayed(() -> {
      // The page is advanced before the request, and a failed load rolls it back. The retry then
      // asks for the same page again.
      page++;
      // Passing true makes the presenter report through the load-more callbacks instead of
      // replacing the list.
      getData(true);
    }, 500L);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters in onDestroy, matching the registration in onCreateView, so the tagged
    // subscriber stops receiving events.
    EventBus.getDefault().unregister(this);
  }

  /**
   * 刷新订单列表
   */
  @Subscriber(mode = ThreadMode.MAIN, tag = "air_trans.REFRESH_ORDER_LIST")
  public void refreshOrderList(String message) {
    // A posted refresh event always reloads from the first page, replacing the current list.
    page = 1;
    getData(false);
  }
}
