/*
 * Lists PeiXunBean items in a vertical RecyclerView. onCreate binds the views, sets the title and
 * a back icon that finishes the activity, attaches a PeiXunAdapter over an empty list, and asks
 * the PeiXunPresenter for data through getHot(). The presenter reports back through the PeiXunView
 * callbacks, and only success changes the screen.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.PeiXunAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.PeiXunBean;
import net.norlador.air.presenter.PeiXunPresenter;
import net.norlador.air.view.PeiXunView;

public class PeiXunActivity extends PresenterActivity<PeiXunPresenter> implements PeiXunView {
    private List<PeiXunBean> mList = new ArrayList<>();
    private PeiXunAdapter mAdapter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;

    @BindView(R.id.rv_airTrans)
    RecyclerView mRecyclerView;

    public static void jumpTo(Context context) {
        Intent it = new Intent();
        it.setClass(context, PeiXunActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peixun);
        ButterKnife.bind(this);
        mTvTitle.setText("飞行培训");
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(view -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new PeiXunAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        // Loading starts only after the adapter is attached, so success() always has an adapter to
        // fill.
        getPresenter().getHot();
    }

    @Override
    protected PeiXunPresenter createPresenter() {
        return new PeiXunPresenter(this, this);
    }

    /**
     * Loading, error and no-network callbacks do nothing, so a failed load leaves the list empty
     * on first open with no message to the user.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void success(List<PeiXunBean> peiXunBeanList) {
        // The list is made visible only once data arrives. The adapter then receives the new list
        // and redraws every row.
        mRecyclerView.setVisibility(View.VISIBLE);
        mList = peiXunBeanList;
        mAdapter.setData(peiXunBeanList);
        mAdapter.notifyDataSetChanged();
    }
}
