/*
 * Lists the comments for one product and lets the user filter them by source: all, buyer or user.
 * onCreate reads the product id, craftMode and the hide-filter flag from the arguments, and
 * createPresenter builds a CommentsPresenter from them. onViewCreated runs init, which sets up the
 * adapter and asks the presenter for the first page. The filter clicks and notifyDataSetChanged
 * start a new refresh with their source. The presenter reports back through the
 * CommentsContract.View callbacks, and load-more requests from the adapter go to the presenter
 * with the current source.
 */
package net.norlador.air.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.CommentsAdapter;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.CommentDataBean;
import net.norlador.air.presenter.CommentsContract;
import net.norlador.air.presenter.CommentsPresenter;
import net.norlador.air.widget.divider.HorizontalDividerItemDecoration;

/**
 * 评论列表
 */
public class TabCommentFragment extends PresenterFragment<CommentsPresenter>
    implements CommentsContract.View, BaseQuickAdapter.RequestLoadMoreListener {
  @BindView(R.id.tab_comment_frame_layout)
  PtrFrameLayout mFrameLayout;
  @BindView(R.id.tab_comment_recycler)
  RecyclerView mRecyclerView;
  @BindView(R.id.empty_data_layout)
  LinearLayout mEmptyData;
  @BindView(R.id.no_network_layout)
  LinearLayout mNoNetwork;
  @BindView(R.id.ll_com_kind_layout)
  LinearLayout llComKindLayout;
  @BindView(R.id.tv_air_trans_com_all)
  TextView mCommentAllView;
  @BindView(R.id.tv_air_trans_com_buy)
  TextView mCommentBuyerView;
  @BindView(R.id.tv_air_trans_com_guest)
  TextView mCommentGuestView;

  private CommentsAdapter mAdapter;

  private List<CommentDataBean> mCommentsList;
  private CommentsPresenter mPresenter;
  private HorizontalDividerItemDecoration mItemDecoration;
  /**
   * When true, init hides the filter bar.
   */
  private boolean hideFlag;

  private static String selectedSource;

  // 评论来源筛选：null 为全部，"buyer" 为买家，"user" 为用户
  private String source = null;

  private String productId;
  private int craftMode;

  public static TabCommentFragment newInstance() {
    return new TabCommentFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (getArguments() != null) {
      productId = getArguments().getString("course_id");
      craftMode = getArguments().getInt("craftMode", -1);
      hideFlag = getArguments().getBoolean("hide_top_layout_flag", false);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    init();
    // isPrepared is set only after init, so the check inside init selects the "all" tab only on
    // the first view creation of this instance.
    isPrepared = true;
  }

  @Override
  protected int layoutRes() {
    return R.layout.fragment_comment_list;
  }

  @Override
  public CommentsPresenter createPresenter() {
    // The presenter is also kept here because getComData and onLoadMoreRequested call it directly.
    mPresenter = new CommentsPresenter(this, productId,craftMode);
    return mPresenter;
  }

  private void init() {
    if (hideFlag) {
      llComKindLayout.setVisibility(View.GONE);
    }
    // Each init creates a new list; the adapter and the data callbacks share this same list
    // instance.
    mCommentsList = new ArrayList<>();
    mAdapter = new CommentsAdapter(getActivity(), mCommentsList);
    mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.setAdapter(mAdapter);
    // The divider is added only when none exists; onDestroyView clears the field, so a recreated
    // view gets exactly one new decoration.
    if (mItemDecoration == null) {
      mItemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
          .paintProvider(mAdapter)
          .build();
      mRecyclerView.addItemDecoration(mItemDecoration);
    }
    mFrameLayout.setPtrHandler(new PtrHandler() {
      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Returning false means the pull gesture never starts a refresh; onRefreshBegin only runs
        // if a refresh is started some other way.
        return false;
      }

      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        getComData(source);
      }
    });

    if (!isPrepared) {
      mCommentAllView.setSelected(true);
    }


    // The first request uses the current source, which is null ("all") unless a filter was picked
    // earlier.
    getComData(source);
  }

  @OnClick(R.id.tv_air_trans_com_all)
  void onAllClick() {
    mCommentAllView.setSelected(true);
    mCommentBuyerView.setSelected(false);
    mCommentGuestView.setSelected(false);
    // A null source asks the presenter for every comment, with no filter.
    source = null;

    getComData(source);
  }

  @OnClick(R.id.tv_air_trans_com_buy)
  void onBuyerClick() {
    mCommentAllView.setSelected(false);
    mCommentBuyerView.setSelected(true);
    mCommentGuestView.setSelected(false);
    source = "buyer";

    getComData(source);

  }

  @OnClick(R.id.tv_air_trans_com_guest)
  void onGuestClick() {
    mCommentAllView.setSelected(false);
    mCommentBuyerView.setSelected(false);
    mCommentGuestView.setSelected(true);
    source = "user";
    getComData(source);
  }

  /**
   * Lets callers reset the filter to "all" and reload from the first page.
   */
  public void notifyDataSetChanged() {
    mCommentAllView.setSelected(true);
    mCommentBuyerView.setSelected(false);
    mCommentGuestView.setSelected(false);
    source = null;
    getComData(null);
  }

  @Override
  public void showLoading() {
    // Hides any earlier empty or no-network state before new results arrive.
    mEmptyData.setVisibility(View.GONE);
    mNoNetwork.setVisibility(View.GONE);
    mFrameLayout.setPullToRefresh(true);
  }

  @Override
  public void hideLoading() {
  }

  @Override
  public void showError(String message) {

  }

  @Override
  public void onNoNetwork() {
    mNoNetwork.setVisibility(View.VISIBLE);
    mFrameLayout.setPullToRefresh(false);
  }

  @Override
  public void onDataEmpty() {
    mEmptyData.setVisibility(View.VISIBLE);
    mFrameLayout.setPullToRefresh(false);
  }

  @Override
  public void onRefreshData(List<CommentDataBean> data, boolean canLoadMore) {
    // The list is cleared and refilled rather than replaced, so the adapter keeps working on the
    // same list object.
    mCommentsList.clear();
    mCommentsList.addAll(data);
    mAdapter.setNewData(mCommentsList);
    mAdapter.setEnableLoadMore(canLoadMore);
  }

  @Override
  public void onLoadMoreData(List<CommentDataBean> data, boolean loadEnabled) {
    // When loadEnabled is true, the adapter is told loading has ended and the data is not added;
    // otherwise the data is appended and the adapter redraws.
    if (loadEnabled) {
      mAdapter.loadMoreEnd(false);
    } else {
      mCommentsList.addAll(data);
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onLoadCompleted() {
    // Both indicators are stopped because this callback ends either a refresh or a load-more.
    mFrameLayout.refreshComplete();
    mAdapter.loadMoreComplete();
  }

  @Override
  public void onLoadMoreRequested() {
    // Passes the current source so that further pages keep the filter the user picked.
    mPresenter.loadMoreRequest(source);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mItemDecoration = null;
  }

  private void getComData(String source) {
    // Every reload goes through refreshRequest, so changing the filter always starts again from
    // the first page.
    mPresenter.refreshRequest(source);
  }

}
