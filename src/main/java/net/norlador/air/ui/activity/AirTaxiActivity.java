/*
 * Shows tours in a paged two-column grid, loaded through AirTaxiPresenter, with pull-to-refresh,
 * load-more paging, a city filter and a date picker. Every fetch goes through getData, which
 * builds its query from the shared city, page and pageSize fields. The presenter answers through
 * the AirTaxiView callbacks: success opens the city picker, getOrdersListSuccess replaces the
 * list, getOrdersListLoadMoreSuccess appends, and showError or onNoNetwork end the refresh and
 * switch the loading layout. Refreshes, retries, city picks and event-bus posts reset page to 1,
 * while load-more increments it.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.AirTaxiAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.ToursBean;
import net.norlador.air.presenter.AirTaxiPresenter;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.AirTaxiView;
import net.norlador.air.widget.AirLoadingLayout;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.MyOptionPicker;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Serves as the view the presenter reports back to and as the adapter's load-more listener.
 */
public class AirTaxiActivity extends PresenterActivity<AirTaxiPresenter> implements AirTaxiView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_service)
    ImageView btnService;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrFrameLayout mPtrFrame;
    @BindView(R.id.loading_layout)
    AirLoadingLayout loadingLayout;
    /**
     * Stays null until a city is picked, and while it is null the query carries no city key.
     */
    private String city;
    /**
     * Filled by success() just before each picker is shown.
     */
    private String[] cityList;
    private LoadingDialog mLoadingDialog;
    private AirTaxiAdapter mAdapter;
    /**
     * One-based page index that every full reload resets to 1; only onLoadMoreRequested increments
     * it.
     */
    int page = 1;
    /**
     * Page length sent to the server; a returned page shorter than this is taken as the last one.
     */
    private int pageSize = 10;
    /**
     * Backing list handed to the adapter; refreshes clear and refill it in place rather than
     * replacing the reference.
     */
    private List<ToursBean.ContentBean> contentBeanList = new ArrayList<>();

    public static void jumpTo(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, AirTaxiActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_taxi);
        // Binding must come before init, because init touches the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        btnService.setVisibility(View.VISIBLE);
        btnBack.setVisibility(View.VISIBLE);
        tvTitle.setText("观光飞行");
        mLoadingDialog = new LoadingDialog(this);

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when rvContent is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvContent, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                mPtrFrame.postDelayed(() -> {
                    // The network check runs first, so an offline pull ends the refresh and shows
                    // the no-network view without sending a request.
                    if (!NetUtil.isNetworkAvailable(AirTaxiActivity.this)) {
                        onNoNetwork();
                        return;
                    }
                    // A refresh restarts at page 1 and passes false, so the result replaces the
                    // list instead of being appended.
                    page = 1;
                    getData(false);
                }, 10);
            }
        });
        // autoRefresh fires onRefreshBegin, which performs the first load of the screen; init
        // makes no other initial fetch.
        mPtrFrame.postDelayed(() -> mPtrFrame.autoRefresh(), 230);

        rvContent.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new AirTaxiAdapter(R.layout.item_air_taxi, contentBeanList);
        // The adapter calls onLoadMoreRequested when the grid is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, rvContent);
        rvContent.setHasFixedSize(true);
        rvContent.setAdapter(mAdapter);
        // Opens the detail screen for the id of the tour at the tapped position in
        // contentBeanList.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> AirTaxiDetailActivity.jumpTo(this, contentBeanList.get(position).getId()));
        // Retry from the empty or no-network view shows the loading view, then reloads the first
        // page.
        loadingLayout.setOnRetryClickListener(view -> {
            loadingLayout.showLoadingView();
            page = 1;
            getData(false);
        });
    }

    /**
     * isLoarmore tells the presenter which callback to report to; for example, with city null and
     * page 2 the map is {page=2, pageSize=10}.
     */
    void getData(boolean isLoarmore) {
        HashMap<String, String> mapNumData = new HashMap<>();
        if (city != null) {
            mapNumData.put("city", city);
        }
        mapNumData.put("page", String.valueOf(page));
        mapNumData.put("pageSize", String.valueOf(pageSize));
        getPresenter().getTours(mapNumData, isLoarmore);
    }

    @Override
    protected AirTaxiPresenter createPresenter() {
        return new AirTaxiPresenter(this, this);
    }

    @OnClick({R.id.btn_back, R.id.btn_service, R.id.ll_city, R.id.ll_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                // The city list is fetched again on every tap, and the picker appears only once
                // success() delivers it.
                getPresenter().getCities();
                break;
            case R.id.ll_date:
                // The chosen date is written into tvDate.
                AppUtil.timePickerView(this).show(tvDate);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_service:
                cllPhone();
                break;
        }
    }

    /**
     * Requires cityList to be set; picking a city shows it in tv, stores it as the filter and
     * reloads the first page with it.
     */
    private void showPicker(TextView tv) {
        MyOptionPicker picker = new MyOptionPicker(this, cityList);
        picker.setOffset(2);
        picker.setSelectedIndex(0);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                tv.setText(option);
                city = option;
                page = 1;
                getData(false);
            }
        });
        picker.show();
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showError(String msg) {
        // Ending the refresh here stops the pull header from staying open after a failed load.
        mPtrFrame.refreshComplete();
        loadingLayout.showEmptyView();
        mApp.showError(this);

    }

    @Override
    public void onNoNetwork() {
        mPtrFrame.refreshComplete();
        loadingLayout.showNoNetView();
    }

    @Override
    public void success(String[] citys) {
        // Stores the cities first because showPicker reads cityList.
        this.cityList = citys;
        showPicker(tvCity);
    }


    @Override
    public void getOrdersListSuccess(List<ToursBean.ContentBean> allOrderList) {
        // Clears and refills the shared list in place, then rebinds it to the adapter.
        contentBeanList.clear();
        contentBeanList.addAll(allOrderList);
        mAdapter.setNewData(contentBeanList);
        mAdapter.notifyDataSetChanged();
        // A short first page ends paging; for example, 7 items against pageSize 10 calls
        // loadMoreEnd(true).
        if (allOrderList.size() < pageSize) {
            mAdapter.loadMoreEnd(true);
        }
        mPtrFrame.refreshComplete();
        loadingLayout.showContentView();
    }

    @Override
    public void getOrdersListLoadMoreSuccess(List<ToursBean.ContentBean> allOrderList) {
        // An empty page ends load-more, so the adapter stops asking for further pages.
        if (allOrderList.size() == 0) {
            mAdapter.addData(allOrderList);
            mAdapter.loadMoreEnd(true);
            return;
        }
        // A short page is appended and ends paging; a full page of 10 calls loadMoreComplete, so
        // the next scroll to the end requests page + 1.
        if (allOrderList.size() < pageSize) {
            mAdapter.addData(allOrderList);
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.addData(allOrderList);
        }
    }

    @Override
    public void getOrdersListLoadMoreFailed() {
        page--;
        mAdapter.loadMoreFail();
    }

    private View getEmptyView() {
        return View.inflate(this, R.layout.reclye_empty_data_layout, null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Waits 500 ms, then advances page and asks for results to be appended.
        rvContent.postDelayed(() -> {
            page++;
            getData(true);
        }, 500);
    }

    /**
     * Any post with this tag on the event bus reloads page 1 on the main thread, keeping the
     * current city filter.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "air_trans.REFRESH_ORDER_LIST")
    public void refreshOrderList(String str) {
        page = 1;
        getData(false);
    }
}
