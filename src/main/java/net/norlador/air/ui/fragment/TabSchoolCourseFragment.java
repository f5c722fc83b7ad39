/*
 * Shows a school's course list with pull-to-refresh and paged loading, as the view side of
 * SchoolCoursesPresenter. onCreate reads the school id from the arguments, createPresenter passes
 * it on, and once the view exists init builds the adapter, wires refresh and load-more to the
 * presenter and requests the first page. The presenter answers through the contract callbacks.
 * onRefreshData replaces the rows, onLoadMoreData appends or ends paging, and onLoadCompleted
 * stops both progress indicators. onEmptyData and onNoNetwork reveal placeholder layouts, which
 * showLoading hides again.
 */
package net.norlador.air.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.TrainingCourseAdapter;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.CourseBean;
import net.norlador.air.presenter.SchoolCoursesContract;
import net.norlador.air.presenter.SchoolCoursesPresenter;
import net.norlador.air.ui.activity.CourseDetailActivity;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.widget.divider.HorizontalDividerItemDecoration;

public class TabSchoolCourseFragment extends PresenterFragment<SchoolCoursesPresenter>
    implements BaseQuickAdapter.RequestLoadMoreListener,
               SchoolCoursesContract.View {

  @BindView(R.id.tab_school_course_frame_layout)
  PtrFrameLayout mFrameLayout;
  @BindView(R.id.tab_school_course_recycler)
  RecyclerView mRecyclerView;
  @BindView(R.id.empty_data_layout)
  LinearLayout mEmptyData;
  @BindView(R.id.no_network_layout)
  LinearLayout mNoNetwork;
  private TrainingCourseAdapter mCourseAdapter;
  /**
   * Mirrors the rows shown by the adapter so the item click handler can look up a course id by
   * position.
   */
  private List<CourseBean> mCourseBeanList;
  private HorizontalDividerItemDecoration mItemDecoration;
  /**
   * Set only in createPresenter; init, the refresh handler and onLoadMoreRequested all call
   * through it, so they depend on createPresenter having run first.
   */
  private SchoolCoursesPresenter mPresenter;
  private String schoolId;

  public static TabSchoolCourseFragment newInstance() {
    return new TabSchoolCourseFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // schoolId is assigned before super.onCreate so it is already set for anything that call
    // triggers. newInstance attaches no arguments, so a fragment made only through it keeps a null
    // schoolId.
    Bundle arguments = getArguments();
    if (arguments != null) {
      schoolId = arguments.getString("school_id");
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    init();
  }

  @Override
  protected int layoutRes() {
    return R.layout.fragment_tab_school_courses;
  }

  @Override
  public SchoolCoursesPresenter createPresenter() {
    Log.d("SchoolCoursesPresenter", "school id : " + schoolId);
    mPresenter = new SchoolCoursesPresenter(this, schoolId);
    return mPresenter;
  }

  private void init() {
    mCourseBeanList = new ArrayList<>();
    mCourseAdapter = new TrainingCourseAdapter(getActivity(), mCourseBeanList);
    mCourseAdapter.setOnLoadMoreListener(this, mRecyclerView);
    RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(manager);
    if (mRecyclerView.getAdapter() == null) {
      mRecyclerView.setAdapter(mCourseAdapter);
    }
    // position indexes mCourseBeanList, so that list must keep the same length and order as the
    // adapter's rows.
    mCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
      Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
      intent.putExtra("course_id", mCourseBeanList.get(position).getId());
      startActivity(intent);
    });
    // The decoration is added once per view; without the guard every init call would stack another divider.
    if (mItemDecoration == null) {
      mItemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
          .paintProvider(mCourseAdapter)
          .build();
      mRecyclerView.addItemDecoration(mItemDecoration);
    }
    mFrameLayout.setPtrHandler(new PtrHandler() {
      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull gesture starts a refresh when the content is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
      }

      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        mPresenter.refreshRequest();
      }
    });

    // The first page is requested directly, without a pull gesture, as soon as the view is set up.
    mPresenter.refreshRequest();

  }

  @Override public void onLoadMoreRequested() {
    mPresenter.loadMoreRequest();
  }


  @Override public void showLoading() {
    // 开始加载数据的时候隐藏 无网络 显示
    mNoNetwork.setVisibility(View.GONE);
    mEmptyData.setVisibility(View.GONE);
  }

  @Override public void hideLoading() {
  }

  @Override public void showError(String message) {
    ToastUtils.showShort(getActivity(), message);
  }

  @Override public void onNoNetwork() {
    mNoNetwork.setVisibility(View.VISIBLE);
  }

  /**
   * The incoming rows are copied into mCourseBeanList while the adapter takes data itself, so both
   * hold the same rows. For example, a refresh returning 10 courses after 25 were shown leaves
   * both at 10.
   */
  @Override public void onRefreshData(List<CourseBean> data, boolean canLoadMore) {
    mCourseBeanList.clear();
    mCourseBeanList.addAll(data);
    mCourseAdapter.setNewData(data);
    // Loading is marked finished only when no further pages are available.
    if (!canLoadMore) {
      mCourseAdapter.loadMoreEnd(false);
    }
  }

  /**
   * With loadEnabled set, the page is not added and the adapter's load-more is marked finished.
   * Otherwise the rows are appended to both mCourseBeanList and the adapter, keeping their
   * positions aligned.
   */
  @Override public void onLoadMoreData(List<CourseBean> data, boolean loadEnabled) {
    if (loadEnabled) {
      mCourseAdapter.loadMoreEnd(false);
    } else {
      mCourseBeanList.addAll(data);
      mCourseAdapter.addData(data);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared with the view so that init on the next view adds a fresh divider to its new
    // RecyclerView instead of skipping it.
    mItemDecoration = null;
  }

  @Override public void onLoadCompleted() {
    // Serves both refresh and load-more, so both indicators are reset whichever request just
    // finished.
    mFrameLayout.refreshComplete();
    mCourseAdapter.loadMoreComplete();
  }

  @Override public void onEmptyData() {
    mEmptyData.setVisibility(View.VISIBLE);
  }
}
