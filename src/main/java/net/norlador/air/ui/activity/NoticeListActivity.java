/*
 * Shows a paged list of notices with pull-to-refresh and load-more, and opens the detail screen
 * when an item is tapped. A refresh resets page to 1 and asks the presenter for the first page. A
 * load-more raises page first and then requests the next page. The presenter answers through the
 * INoticeView callbacks, which fill the adapter and end the pull or load-more state. page is the
 * only paging state and is shared by the request path and the result callbacks, so the increments
 * and decrements must stay paired. When no user profile is held, the launcher screen is opened and
 * no request is made.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.norlador.air.Constant;
import net.norlador.air.R;
import net.norlador.air.adapter.NoticeListAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.NoticeBean;
import net.norlador.air.presenter.NoticePresenter;
import net.norlador.air.utils.LogUtil;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.INoticeView;
import net.norlador.air.widget.AirLoadingLayout;
import net.norlador.air.widget.DividerItemDecoration;

import org.simple.eventbus.EventBus;

/**
 * 消息列表页
 */
public class NoticeListActivity extends PresenterActivity<NoticePresenter> implements INoticeView, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "NoticeListActivity";

    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.rv_notice_list)
    RecyclerView rvNoticeList;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrFrameLayout mPtrFrame;
    @BindView(R.id.loading_layout_order_list)
    AirLoadingLayout mLoadingLayout;
    /**
     * Passed to the adapter as its data. Item taps look up the tapped notice in it by position.
     */
    private List<NoticeBean.ContentBean> mList = new ArrayList<>();
    private NoticeListAdapter mAdapter;
    /**
     * A 1-based page number sent with every request. A refresh sets it to 1, a load-more raises it
     * by one, and a failed load-more lowers it again.
     */
    int page = 1;
    /**
     * Sent with every request and also compared with result sizes: a page with fewer items than
     * this is treated as the last page.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        ButterKnife.bind(this);
        initView();
    }

    public static void jumpTo(Context mContext) {
        Intent mIntent = new Intent(mContext, NoticeListActivity.class);
        mContext.startActivity(mIntent);
    }


    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter(this, this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Any error ends the pull animation and shows the no-notices view, so a failed load looks the
     * same as an empty result.
     */
    @Override
    public void showError(String message) {
        mPtrFrame.refreshComplete();
        mLoadingLayout.showNoListView(getResources().getString(R.string.no_notice_list_data_info));
    }

    /**
     * Sends page and pageSize as strings, for example {page=2, pageSize=10} on the first
     * load-more. isLoadMore is passed through so the request can be handled as a refresh or as a
     * load-more.
     */
    final void getData(boolean isLoadMore) {
        LogUtil.show(TAG, "是否加载更多" + isLoadMore);
        // With no user profile, the pull is ended so the header does not stay open, and the
        // launcher screen is shown instead of fetching.
        if (Constant.userProfileBean == null) {
            mPtrFrame.refreshComplete();
            LauncherActivity.jumpTo(this);
        } else {
            HashMap<String, String> mapNumData = new HashMap<>();
            mapNumData.put("page", String.valueOf(page));
            mapNumData.put("pageSize", String.valueOf(pageSize));
            getPresenter().getNoticeList(mapNumData, isLoadMore);
        }
    }

    @Override
    public void onNoNetwork() {
        mPtrFrame.refreshComplete();
        mLoadingLayout.showNoNetView();
    }

    private void initView() {
        tvTitleBarBlueName.setText("消息中心");
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when rvNoticeList itself is scrolled to the top; the
                // passed content view is not used for this check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvNoticeList, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Runs 10 ms later on the UI thread. With no network it shows the no-network view
                // and ends the pull instead of fetching.
                mPtrFrame.postDelayed(() -> {
                    if (!NetUtil.isNetworkAvailable(NoticeListActivity.this)) {
                        onNoNetwork();
                    } else {
                        page = 1;
                        getData(false);
                    }
                }, 10);
            }
        });

        mAdapter = new NoticeListAdapter(mList);
        mAdapter.setOnLoadMoreListener(this, rvNoticeList);
        // Opens the detail screen with the title and id of the tapped notice.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                NoticeDetailActivity.jumpTo(NoticeListActivity.this, mList.get(position).getTitle(),  mList.get(position).getId()));
        rvNoticeList.addItemDecoration(new DividerItemDecoration(this, 1));
        rvNoticeList.setHasFixedSize(true);
        rvNoticeList.setLayoutManager(new LinearLayoutManager(this));
        rvNoticeList.setAdapter(mAdapter);
        // The first load is started 230 ms after setup as an automatic pull-to-refresh, so it
        // takes the onRefreshBegin path above.
        mPtrFrame.postDelayed(() -> mPtrFrame.autoRefresh(), 230);
    }

    @Override
    public void onLoadMoreRequested() {
        // Each load-more request waits 500 ms and then runs on the UI thread.
        rvNoticeList.postDelayed( () -> {
                // The page is incremented before the request; a failed load-more steps it back so
                // a retry asks for the same page.
                page++;
                getData(true);
        }, 500);
    }

    @OnClick({R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        // The view binding wires both title-bar ids to this method. Back closes the screen, and
        // more calls cllPhone.
        switch (view.getId()) {
            case R.id.iv_title_bar_blue_back: //返回
                finish();
                break;
            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getNoticeListLoadMoreFailed() {
        // Undoes the increment made in onLoadMoreRequested, then puts the adapter's load-more
        // footer into its failed state.
        page--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void getNoticeListSuccess(NoticeBean mBean) {
        // A non-empty result replaces the whole list. For example, 7 items with pageSize 10 means
        // there is no further page, so load-more is ended with the end footer hidden (true). An
        // empty result shows the no-notices view instead.
        if ( mBean.getContent().size() > 0 ) {
            mLoadingLayout.showContentView();
            mList.clear();
            mList.addAll(mBean.getContent());
            mAdapter.setNewData(mList);
            if (mList.size() < pageSize) {
                mAdapter.loadMoreEnd(true);
            }
            mPtrFrame.refreshComplete();
        } else {
            mLoadingLayout.showNoListView(getResources().getString(R.string.no_notice_list_data_info));
            mPtrFrame.refreshComplete();
        }
    }

    @Override
    public void getNoticeListLoadMoreSuccess(NoticeBean contentBean) {
        // A short page, for example 4 items with pageSize 10, is appended and ends load-more with
        // the end footer shown (false). A full page of 10 items keeps load-more open for the next
        // page.
        if (contentBean.getContent().size() == 0 || contentBean.getContent().size() < pageSize) {
            mAdapter.addData(contentBean.getContent());
            mAdapter.loadMoreEnd(false);
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.addData(contentBean.getContent());

        }
    }

    @Override
    public void getNoticeDetailSuccess(NoticeBean.ContentBean mBean) {
    }
}
