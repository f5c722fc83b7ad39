/*
 * Shows search results for the keyword passed in the KEY_WORDS extra as a list grouped under
 * sticky headers, with pull-to-refresh. The presenter runs the search and reports back through the
 * HSearchView callbacks. Those callbacks switch the screen between the result list, a no-data
 * layout and a no-network layout. isPullRefresh records whether a load came from a pull gesture,
 * so the loading dialog appears only for the first search and not on top of the pull header. Every
 * result or failure callback clears the flag and ends the refresh animation.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.HSearchAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.SearchBean;
import net.norlador.air.presenter.HomeSearchPresenter;
import net.norlador.air.utils.DensityUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.HSearchView;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.StickyDecoration;

public class HomeSearchActivity extends PresenterActivity<HomeSearchPresenter>
    implements HSearchView {
  /**
   * Extra key for the search keyword, read in onCreate.
   */
  public static final String KEY_WORDS = "key_words";

  /**
   * The keyword is passed to the presenter unchanged, including null.
   */
  public static void start(Context context, String keyWords) {
    Intent starter = new Intent(context, HomeSearchActivity.class);
    starter.putExtra(KEY_WORDS, keyWords);
    context.startActivity(starter);
  }

  @BindView(R.id.title_bar_back_button) ImageView mBackBtn;
  @BindView(R.id.title_bar_name_text) TextView mTvTitle;
  @BindView(R.id.title_bar_service_button) ImageView mContactBtn;
  @BindView(R.id.layout_no_data) LinearLayout mNoDataLayout;
  @BindView(R.id.layout_no_net) LinearLayout mNoNetLayout;
  @BindView(R.id.rv_home_search) RecyclerView mRecyclerView;
  @BindView(R.id.ptr_layout) PtrFrameLayout mPtrFrameLayout;

  private LoadingDialog mLoadingProgress;
  private HSearchAdapter mAdapter;
  /**
   * One list is shared by the adapter and the sticky decoration. updateView replaces its contents
   * in place, so both keep seeing the same list.
   */
  private List<SearchBean.Item> mItems;
  private String keyWord;
  /**
   * Set when a pull starts. Every result or error callback clears it.
   */
  private boolean isPullRefresh;
  private Unbinder mUnbinder;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home_search);
    mUnbinder = ButterKnife.bind(this);
    keyWord = getIntent().getStringExtra(KEY_WORDS);
    mTvTitle.setVisibility(View.GONE);
    mLoadingProgress = new LoadingDialog(this);
    bindData();
  }

  private void bindData() {
    LinearLayoutManager manager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(manager);
    mItems = new ArrayList<>();
    mAdapter = new HSearchAdapter(this, mItems);

    StickyDecoration decoration =
        StickyDecoration.Builder.init(new StickyDecoration.StickyGroupListener() {
          @Override public String getGroupName(int position) {
            // Positions past the end get no group. Example: with 3 items, position 3 returns null.
            return mItems.size() > position ? mItems.get(position).groupName : null;
          }

          @Override public View getGroupView(int position) {
            if (mItems.size() > position) {
              // A new header view is inflated on every call, and its text comes from getGroupName.
              View view = getLayoutInflater().inflate(R.layout.item_home_search_sticky, null, false);
              ((TextView) view.findViewById(R.id.tv_group)).setText(getGroupName(position));
              return view;
            } else {
              return null;
            }
          }
        })
            .setGroupHeight(DensityUtil.dip2px(this, 50.0F))
            .build();
    mRecyclerView.addItemDecoration(decoration);
    mRecyclerView.setAdapter(mAdapter);
    // Clicks on these buttons are handled in onViewClick below.
    setOnViewClick(mBackBtn);
    setOnViewClick(mContactBtn);
    mPtrFrameLayout.setPtrHandler(new PtrHandler() {
      @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull can start only when the list is already at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
      }

      @Override public void onRefreshBegin(PtrFrameLayout frame) {
        // The flag is set before searching, so showLoading skips the dialog for this load.
        isPullRefresh = true;
        getPresenter().doSearch(keyWord);
      }
    });

    // The first search runs with the flag false, so the dialog is shown.
    getPresenter().doSearch(keyWord);
  }

  @Override protected void onViewClick(View v) {
    super.onViewClick(v);
    if (v == mBackBtn) {
      onBackPressed();
    } else if (v == mContactBtn) {
      cllPhone();
    }
  }

  @Override protected HomeSearchPresenter createPresenter() {
    return new HomeSearchPresenter(this, this);
  }

  @Override public void showLoading() {
    // Pull refreshes already show the pull header, so the dialog is shown only for other loads.
    if (!isPullRefresh) {
      mLoadingProgress.show();
    }
  }

  @Override public void hideLoading() {
    isPullRefresh = false;
    mPtrFrameLayout.refreshComplete();
    mLoadingProgress.dismiss();
  }

  @Override public void showError(String message) {
    mPtrFrameLayout.refreshComplete();
    isPullRefresh = false;
    // If results are already shown they stay visible and a toast reports the error. With an empty
    // list, the no-network layout replaces the list.
    if (mItems != null && mItems.size() > 0) {
      ToastUtils.showShort(this, message);
    } else {
      mNoNetLayout.setVisibility(View.VISIBLE);
      mNoDataLayout.setVisibility(View.GONE);
      mPtrFrameLayout.setVisibility(View.GONE);
    }
  }

  @Override public void onNoNetwork() {
    isPullRefresh = false;
    mLoadingProgress.dismiss();
    mPtrFrameLayout.refreshComplete();
    if (mItems != null && mItems.size() > 0) {
      ToastUtils.showShort(this, getResources().getString(R.string.no_network));
    } else {
      mNoNetLayout.setVisibility(View.VISIBLE);
      mNoDataLayout.setVisibility(View.GONE);
      mPtrFrameLayout.setVisibility(View.GONE);
    }
  }

  @Override public void updateView(List<SearchBean.Item> items) {
    isPullRefresh = false;
    mPtrFrameLayout.refreshComplete();
    // A null or empty result shows the no-data layout and hides the list. mItems is not cleared in
    // that case.
    if (items != null && items.size() > 0) {
      mPtrFrameLayout.setVisibility(View.VISIBLE);
      mNoNetLayout.setVisibility(View.GONE);
      mNoDataLayout.setVisibility(View.GONE);
      // The list is changed in place rather than replaced, because the adapter and decoration both
      // hold mItems.
      mItems.clear();
      mItems.addAll(items);
      mAdapter.notifyDataSetChanged();
    } else {
      mNoDataLayout.setVisibility(View.VISIBLE);
      mNoNetLayout.setVisibility(View.GONE);
      mPtrFrameLayout.setVisibility(View.GONE);
    }
  }

  @Override protected void onDestroy() {
    // Unbinds before super.onDestroy, clearing the bound view fields.
    mUnbinder.unbind();
    super.onDestroy();
  }
}
