/*
 * Shows the user's orders in a paged list with pull-to-refresh and load-more. Creating the view
 * binds the fields, registers with EventBus and builds the adapter, then starts an automatic
 * refresh. Refresh and load-more both go through getData, which sends page and pageSize to the
 * OrderPresenter. Results return through the IOrderView callbacks, which update the shared page
 * counter, the list and the loading layout. Another component can force a reload by posting a
 * String with the tag "air_trans.REFRESH_ORDER_LIST".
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

public class AllOrdersFragment
		extends PresenterFragment<OrderPresenter> implements IOrderView, BaseQuickAdapter.RequestLoadMoreListener
{
	@BindView(R.id.rv_orders)
	RecyclerView rvOrders;
	@BindView(R.id.rotate_header_web_view_frame)
	PtrFrameLayout mPtrFrame;
	@BindView(R.id.loading_layout_order_list)
	AirLoadingLayout mLoadingLayout;
	private static final String TAG = "AllOrdersFragment";
	OrderAdapter mOrderAdapter;
	private List<OrderBean.ContentBean> allOrderListLocal = new ArrayList<>();
	/**
	 * page is 1-based: a refresh resets it to 1, a load-more increments it before the request, and
	 * a failed load-more decrements it again.
	 */
	int page = 1;
	private int pageSize = 10;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// An existing mRootView is reused, but binding, EventBus registration and initView still
		// run on every call.
		if (mRootView == null)
		{
			mRootView = inflater.inflate(layoutRes(), container, false);
		}
		ButterKnife.bind(this, mRootView);
		EventBus.getDefault().register(this);
		initView();
		return mRootView;
	}

	private void initView()
	{
		mPtrFrame.setPtrHandler(new PtrHandler()
		{
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
			{
				// Pull-down is allowed only when rvOrders is scrolled to its top; the list is
				// checked instead of the content view that is passed in.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvOrders, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame)
			{
				mPtrFrame.postDelayed(() ->
				{
					// Without a network the refresh ends at once and the no-network view is shown;
					// otherwise the list restarts from page 1.
					if (!NetUtil.isNetworkAvailable(getActivity()))
					{
						onNoNetwork();
					}
					else
					{
						page = 1;
						getData(false);
					}
				}, 10);
			}
		});

		// The cast requires the fragment to be hosted by OrdersActivity; any other host makes it
		// throw ClassCastException.
		mOrderAdapter = new OrderAdapter((OrdersActivity) getActivity(), allOrderListLocal);
		mOrderAdapter.setEmptyView(getEmptyView());
		// Calls onLoadMoreRequested when rvOrders scrolls near its end.
		mOrderAdapter.setOnLoadMoreListener(this, rvOrders);
		rvOrders.setHasFixedSize(true);
		rvOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
		rvOrders.setAdapter(mOrderAdapter);
		//自动下拉刷新订单列表
		mPtrFrame.postDelayed(() -> mPtrFrame.autoRefresh(), 230);
	}

	final void getData(boolean isLoadMore)
	{
		LogUtil.show(TAG, "是否加载更多" + isLoadMore);
		// With no user profile, the refresh header is stopped and LauncherActivity is opened; no
		// request is sent.
		if (Constant.userProfileBean == null)
		{
			mPtrFrame.refreshComplete();
			LauncherActivity.jumpTo(getActivity());
		}
		else
		{
			HashMap<String, String> mapNumData = new HashMap<>();
			// The status filter is sent empty; page and pageSize come from the fields, so the
			// third load-more page sends page 4 with pageSize 10.
			mapNumData.put("status", "");
			mapNumData.put("page", String.valueOf(page));
			mapNumData.put("pageSize", String.valueOf(pageSize));
			getPresenter().getAllOrdersList(mapNumData, isLoadMore);
		}
	}

	@Override
	protected int layoutRes()
	{
		return R.layout.fragment_orders;
	}

	@Override
	public OrderPresenter createPresenter()
	{
		return new OrderPresenter(getActivity(), this);
	}

	@Override
	public void showLoading()
	{

	}

	@Override
	public void hideLoading()
	{

	}

	@Override
	public void showError(String message)
	{
		mPtrFrame.refreshComplete();
		mLoadingLayout.showEmptyView();
	}

	@Override
	public void onNoNetwork()
	{
		mPtrFrame.refreshComplete();
		mLoadingLayout.showNoNetView();
	}

	@Override
	public void getOrdersListSuccess(List<OrderBean.ContentBean> allOrderList)
	{
		// A non-empty first page replaces the whole local list. Fewer than pageSize items, such as
		// 7 of 10, means there is no next page, so load-more is ended with its footer hidden.
		if (allOrderList.size() > 0)
		{
			mLoadingLayout.showContentView();
			allOrderListLocal.clear();
			allOrderListLocal.addAll(allOrderList);
			mOrderAdapter.setNewData(allOrderListLocal);
			if (allOrderList.size() < pageSize)
			{
				mOrderAdapter.loadMoreEnd(true);//true为是否隐藏footerView
			}
			mPtrFrame.refreshComplete();
		}
		else
		{
			// An empty result shows the empty-order view; allOrderListLocal and the adapter are
			// left as they were.
			mLoadingLayout.showEmptyOderView();
			mPtrFrame.refreshComplete();
		}
	}

	@Override
	public void getOrdersListLoadMoreSuccess(List<OrderBean.ContentBean> allOrderList)
	{
		// A short or empty page, such as 4 items with pageSize 10, is appended and load-more is
		// ended with the footer kept visible. A full page of 10 lets another request follow.
		if (allOrderList.size() == 0 || allOrderList.size() < pageSize)
		{
			LogUtil.show(TAG, "AllOrdersFragment==222= 加载完毕");
			mOrderAdapter.addData(allOrderList);
			mOrderAdapter.loadMoreEnd(false);//true为是否隐藏footerView
		}
		else
		{
			LogUtil.show(TAG, "AllOrdersFragment==222= 继续加载");
			mOrderAdapter.loadMoreComplete();
			mOrderAdapter.addData(allOrderList);
		}
	}

	@Override
	public void getOrdersListLoadMoreFailed()
	{
		// Undoing the increment from onLoadMoreRequested makes the next attempt ask for the same
		// page again.
		page--;
		mOrderAdapter.loadMoreFail();
	}

	@Override
	public void cancelOrderByIdSuccess(BaseBean result)
	{

	}

	@Override
	public void getPaymentInfoSuccess(PaymentInfoBean resultBean, int payModeNum)
	{

	}

	@Override
	public void refundOrderByIDSuccess(BaseBean resultBean)
	{

	}

	private View getEmptyView()
	{
		return View.inflate(getActivity(), R.layout.reclye_empty_data_layout, null);
	}

	@Override
	public void onLoadMoreRequested()
	{
		LogUtil.show(TAG, "onLoadMoreRequested 加载更多");
		// After 500 ms the page is advanced and fetched with isLoadMore set to true.
		rvOrders.postDelayed(() ->
		{
			page++;
			getData(true);
		}, 500);
	}

	/**
	 * Runs on the main thread for any String posted with this tag; the message is not read, and
	 * the list reloads from page 1.
	 */
	@Subscriber(mode = ThreadMode.MAIN, tag = "air_trans.REFRESH_ORDER_LIST")
	public void refreshOrderList(String message)
	{
		page = 1;
		getData(false);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Pairs with the register call in onCreateView.
		EventBus.getDefault().unregister(this);
	}
}
