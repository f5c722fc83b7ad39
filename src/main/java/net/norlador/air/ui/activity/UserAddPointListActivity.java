/*
 * Shows a paged list of points for the signed-in user, fetched through UserAddPointPresenter, with
 * pull-to-refresh and load-more paging. Refreshing and the USER_ADD_POINT_SUCCESS event both reset
 * page to 1 and call getData(false), while the adapter's load-more hook moves page forward and
 * calls getData(true). The presenter reports back through the IUserAddPointView callbacks, which
 * either replace the list or append to it, and keep the refresh spinner, the adapter's load-more
 * footer and the loading layout in step. The EventBus registration made in onCreate is released in
 * onDestroy.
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

import net.norlador.air.Constant;
import net.norlador.air.R;
import net.norlador.air.adapter.UserAddPointListAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.AddPointBean;
import net.norlador.air.presenter.UserAddPointPresenter;
import net.norlador.air.utils.LogUtil;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.IUserAddPointView;
import net.norlador.air.widget.AirLoadingLayout;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class UserAddPointListActivity extends PresenterActivity<UserAddPointPresenter> implements IUserAddPointView,
        BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "UserAddPointListActivit";
    private UserAddPointListAdapter mAdapter;


    @BindView(R.id.tv_title_bar_blue_name)
    TextView mTvTitleBarBlueName;

    @BindView(R.id.loading_layout_order_list)
    AirLoadingLayout mLoadingLayout;

    @BindView(R.id.rotate_header_web_view_frame)
    PtrFrameLayout mPtrFrame;


    /**
     * One-based page number sent to the presenter; the three paging paths keep it pointing at the
     * page that was last requested.
     */
    int page = 1;
    /**
     * Rows per request, and also the end-of-data test: a reply shorter than this means no later
     * page exists.
     */
    private int pageSize = 10;

    @BindView(R.id.rv_point_list)
    RecyclerView mRvPointList;

    /**
     * Rows of the first page; the adapter is created on it, and a refresh clears and refills it.
     */
    private ArrayList<AddPointBean.ContentBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_add_point_list);
        ButterKnife.bind(this);
        // Needed for refreshPointList to receive events; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserAddPointListActivity.class);
        context.startActivity(intent);
    }

    private void initView() {

        mTvTitleBarBlueName.setText("起降点信息");


        /**
         * 设置下拉刷新的监听回调事件
         */
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the RecyclerView is already scrolled to its
                // top, so a pull in mid-list just scrolls.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvPointList, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                mPtrFrame.postDelayed(() -> {
                    if (!NetUtil.isNetworkAvailable(UserAddPointListActivity.this)) {
                        onNoNetwork();
                    } else {
                        // Refresh always reloads from the first page, whatever depth load-more had
                        // reached.
                        page = 1;
                        getData(false);

                    }
                }, 10);
            }
        });

        /**
         * 设置adapter
         */
        mAdapter = new UserAddPointListAdapter(mList);
        // Makes onLoadMoreRequested fire when mRvPointList is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRvPointList);
        mRvPointList.setHasFixedSize(true);
        mRvPointList.setLayoutManager(new LinearLayoutManager(this));
        mRvPointList.setAdapter(mAdapter);
        // The initial load: autoRefresh runs onRefreshBegin, which goes through the network check
        // to getData(false).
        mPtrFrame.postDelayed(() -> mPtrFrame.autoRefresh(), 230);

    }


    /**
     * Without a user profile nothing is requested; the spinner is stopped and the launcher screen
     * opens. Otherwise the current page and pageSize are sent, and isLoadMore is handed to the
     * presenter unchanged.
     */
    final void getData(boolean isLoadMore) {
        LogUtil.show(TAG, "是否加载更多" + isLoadMore);
        if (Constant.userProfileBean == null) {
            mPtrFrame.refreshComplete();
            LauncherActivity.jumpTo(this);
        } else {
            //后台获取数据
            HashMap<String, String> mapNumData = new HashMap<>();
            mapNumData.put("page", String.valueOf(page));
            mapNumData.put("pageSize", String.valueOf(pageSize));
            getPresenter().getAddPointList(mapNumData, isLoadMore);
        }
    }

    @Override
    protected UserAddPointPresenter createPresenter() {
        return new UserAddPointPresenter(this, this);
    }


    @OnClick({R.id.tv_add_point_list_confirm, R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_point_list_confirm://跳转到添加起降点页面 UserAddPointActivity
                UserAddPointActivity.jumpTo(this);
                break;
            case R.id.iv_title_bar_blue_back:
                finish();
                break;
            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;
            default:
                break;
        }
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
        // Ends the refresh and shows the same empty-list view as a reply with zero rows.
        mLoadingLayout.showNoListView(getResources().getString(R.string.no_point_list_data_info));
    }

    @Override
    public void onNoNetwork() {
        mPtrFrame.refreshComplete();
        mLoadingLayout.showNoNetView();
    }

    @Override
    public void getAddPointListSuccess(AddPointBean mBean) {

        // A refresh result replaces the rows. If 7 rows arrive, 7 < 10, so loadMoreEnd(true) hides
        // the footer and no second page is requested. If 10 arrive, paging stays open.
        if (mBean.getContent().size() > 0) {
            mLoadingLayout.showContentView();
            mList.clear();
            mList.addAll(mBean.getContent());
            mAdapter.setNewData(mList);
            //判断够不够一页
            if (mList.size() < pageSize) {
                mAdapter.loadMoreEnd(true);
            }
            mPtrFrame.refreshComplete();
        } else {
            // The spinner has to be stopped in both branches, or it keeps spinning after an empty
            // reply.
            mLoadingLayout.showNoListView(getResources().getString(R.string.no_point_list_data_info));
            mPtrFrame.refreshComplete();
        }
    }

    @Override
    public void submitAddPointSuccess(String msg) {

    }

    @Override
    public void getAddPointListLoadMoreSuccess(AddPointBean mBean) {
        // An appended page shorter than pageSize ends paging. With 4 rows they are added and the
        // end footer is shown. With exactly 10 rows the footer is reset and a later scroll can ask
        // for the next page.
        if (mBean.getContent().size() == 0 || mBean.getContent().size() < pageSize) {
            mAdapter.addData(mBean.getContent());
            mAdapter.loadMoreEnd(false);
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.addData(mBean.getContent());
        }
    }

    @Override
    public void getAddPointListLoadMoreFailed() {
        // Rolls back the page++ made in onLoadMoreRequested.
        page--;
        mAdapter.loadMoreFail();
    }

    @Override
    public void submitAddPointFailed(String errorMsg) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page counter only moves when the delayed call runs, 500 ms later. A failed page is
        // rolled back, so a retry requests the same page.
        mRvPointList.postDelayed(() -> {
            page++;
            getData(true);
        }, 500);
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "USER_ADD_POINT_SUCCESS")
    public void refreshPointList(String msg) {
        // Delivered on the main thread; it reloads page 1 directly and skips the network check
        // that a pull-to-refresh makes.
        page = 1;
        getData(false);
    }
}
