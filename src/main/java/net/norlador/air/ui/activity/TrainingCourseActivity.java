/*
 * Shows a pull-to-refresh, paged list of training courses and opens a course's detail screen when
 * one is tapped. The presenter drives the screen: init asks for the first page, and pull-down or
 * the adapter's load-more callback ask for fresh or further pages. The presenter then answers
 * through the view methods below. showLoading clears the no-network and empty overlays,
 * onNoNetwork and onEmptyData raise them and lock pull-down, and onLoadCompleted stops whichever
 * spinner is running. mCourseBeanList is the single list shared by this class and the adapter.
 */
package net.norlador.air.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.TrainingCourseAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.CourseBean;
import net.norlador.air.presenter.TrainingCourseContract;
import net.norlador.air.presenter.TrainingCoursePresenter;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.divider.HorizontalDividerItemDecoration;

public class TrainingCourseActivity extends
        PresenterActivity<TrainingCoursePresenter> implements TrainingCourseContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.training_course_list_title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.title_bar_name_text)
    TextView mTitleView;
    @BindView(R.id.title_bar_service_button)
    ImageView mServiceButton;
    @BindView(R.id.training_course_list_frame_layout)
    PtrFrameLayout mFrameLayout;
    @BindView(R.id.training_course_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_network_layout)
    LinearLayout mNoNetwork;
    @BindView(R.id.empty_data_layout)
    LinearLayout mEmptyData;
    @BindView(R.id.title_bar_back_button)
    ImageView mBackButton;

    /**
     * Set only in createPresenter, while init and the refresh callback call through it, so
     * createPresenter must have run before init.
     */
    private TrainingCoursePresenter mPresenter;

    private LoadingDialog mLoadingDialog;
    private List<CourseBean> mCourseBeanList;
    private TrainingCourseAdapter mCourseAdapter;
    private HorizontalDividerItemDecoration mItemDecoration;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_course_list);
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.title_bar_back_button)
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.title_bar_service_button)
    void onServiceClick() {
        cllPhone();
    }

    @Override
    protected TrainingCoursePresenter createPresenter() {
        mPresenter = new TrainingCoursePresenter(this, this);
        return mPresenter;
    }

    private void init() {
        mTitleBar.setBackgroundResource(R.drawable.app_bg_cl);
        mTitleView.setText(R.string.training_course_text);
        mLoadingDialog = new LoadingDialog(this);
        mCourseBeanList = new ArrayList<>();
        mCourseAdapter = new TrainingCourseAdapter(this, mCourseBeanList);
        // Registers this activity as the load-more listener, so scrolling near the end of the list
        // calls onLoadMoreRequested.
        mCourseAdapter.setOnLoadMoreListener(this, mRecyclerView);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // Sets the adapter only if the recycler has none, so an adapter already attached is not
        // replaced.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mCourseAdapter);
        }
        // position indexes mCourseBeanList directly, which lines up because the adapter displays
        // that same list; tapping the third row sends element 2's id as course_id.
        mCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, CourseDetailActivity.class);
            intent.putExtra("course_id", mCourseBeanList.get(position).getId());
            startActivity(intent);
        });
        // Builds and adds the divider once per instance, since adding it again would draw a second
        // divider under each row; the adapter supplies the paint.
        if (mItemDecoration == null) {
            mItemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                    .showLastDivider()
                    .paintProvider(mCourseAdapter)
                    .build();
            mRecyclerView.addItemDecoration(mItemDecoration);
        }
        mFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down may start only when the recycler is at its top, so pulling in mid-list
                // scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView,
                        header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.refreshRequest();
            }
        });
        // Loads the first page as soon as the views are set up.
        mPresenter.refreshRequest();
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
        mEmptyData.setVisibility(View.GONE);
        mNoNetwork.setVisibility(View.GONE);
        // Turns pull-down back on, because onNoNetwork and onEmptyData switch it off.
        mFrameLayout.setPullToRefresh(true);
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onNoNetwork() {
        mNoNetwork.setVisibility(View.VISIBLE);
        // Disables pull-down so the overlay stays in place until the next showLoading.
        mFrameLayout.setPullToRefresh(false);
    }

    @Override
    public void onEmptyData() {
        mEmptyData.setVisibility(View.VISIBLE);
        mFrameLayout.setPullToRefresh(false);
    }

    @Override
    public void onRefreshData(List<CourseBean> data, boolean canLoadMore) {
        // Refills the shared list in place rather than replacing it, so the adapter and the click
        // handler keep pointing at the same object.
        mCourseBeanList.clear();
        mCourseBeanList.addAll(data);
        mCourseAdapter.setNewData(mCourseBeanList);
        // canLoadMore decides whether the load-more footer stays active for the pages that follow.
        mCourseAdapter.setEnableLoadMore(canLoadMore);
    }

    @Override
    public void onLoadMoreData(List<CourseBean> data, boolean loadEnabled) {
        // A true flag ends loading more and leaves data unused; only a false flag appends the new
        // page.
        if (loadEnabled) {
            mCourseAdapter.loadMoreEnd(false);
        } else {
            // the adapter holds mCourseBeanList itself, so addData also appends to it
            mCourseAdapter.addData(data);
        }
    }

    @Override
    public void onLoadCompleted() {
        // Stops both the pull-down header and the load-more footer, so one call serves refresh and
        // load-more alike.
        mFrameLayout.refreshComplete();
        mCourseAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMoreRequest();
    }
}
