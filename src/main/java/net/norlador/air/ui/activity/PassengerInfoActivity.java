/*
 * Shows the user's saved passengers in a swipeable list and lets them add or delete entries.
 * onCreate registers with EventBus, binds the views, then init() builds the adapter over mDataList
 * and asks the PassengersPresenter to load. The presenter answers through the PassengersView
 * callbacks: success swaps the new list into the adapter, and successDelete reloads. Any bus post
 * tagged "to_refresh_passenger" also triggers a reload while the activity is registered, which is
 * from onCreate to onDestroy.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tubb.smrv.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.PassengerInfoAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.PassengerInfoBean;
import net.norlador.air.presenter.PassengersPresenter;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.PassengersView;
import net.norlador.air.widget.LoadingDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PassengerInfoActivity extends PresenterActivity<PassengersPresenter> implements PassengersView {
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.sv_content)
    SwipeMenuRecyclerView svContent;
    private PassengerInfoAdapter mAdapter;
    /**
     * Replaced by the list from each success() call, so the delete lambda in init() looks up ids
     * in the most recently loaded list.
     */
    private List<PassengerInfoBean> mDataList = new ArrayList<>();
    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;
    private LoadingDialog mLoadingDialog;

    public static void jumpTo(Context context) {
        Intent it = new Intent();
        it.setClass(context, PassengerInfoActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without that call the default bus keeps a reference
        // to the finished activity and goes on delivering events to toSet.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_passenger_info);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mLoadingDialog = new LoadingDialog(this);
        tvTitleBarBlueName.setText("旅客信息");
        ivTitleBarBlueBack.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        svContent.setLayoutManager(layoutManager);
        mAdapter = new PassengerInfoAdapter(this, mDataList);
        svContent.setAdapter(mAdapter);
        // Swipe-delete reports a row position, and the passenger id is read from mDataList at that
        // index, e.g. pos 2 deletes the third loaded passenger.
        mAdapter.setOnDelListener(pos -> getPresenter().deletePassenger(mDataList.get(pos).getId(), pos));
        getPresenter().getPassengers();
    }

    @Override
    protected PassengersPresenter createPresenter() {
        return new PassengersPresenter(this, this);
    }

    /**
     * The back icon is also bound to the no-argument onViewClicked below, so each back click runs
     * both methods; only this one acts.
     */
    @OnClick({R.id.tv_add, R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_blue_back:
                finish();
                break;
            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;
            case R.id.tv_add:
                AddPassengerActivity.jumpTo(this);
                break;
        }
    }

    @OnClick(R.id.iv_title_bar_blue_back)
    public void onViewClicked() {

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
    public void showError(String message) {
        // The presenter's message is ignored, so every failure shows the same fixed toast.
        ToastUtils.showLong(this, "操作失败，请稍后再试");
    }

    @Override
    public void onNoNetwork() {
        ToastUtils.showLong(this, "网络异常");
    }

    @Override
    public void success(List<PassengerInfoBean> passengerInfoBeanList) {
        mDataList = passengerInfoBeanList;
        mAdapter.setData(mDataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void successDelete(int pos) {
        // Rather than removing the row locally, the whole list is fetched again, which keeps the
        // positions in mDataList matching the server after a delete.
        getPresenter().getPassengers();
    }

    @Override
    public void successAdd(OrderBean.ContentBean.PassengersBean.PassengerBean bean) {

    }

    /**
     * Runs on the main thread for any bus post with this tag and a PassengerBean payload. The
     * payload is ignored and the full list is reloaded.
     */
    @Subscriber(tag = "to_refresh_passenger", mode = ThreadMode.MAIN)
    public void toSet(OrderBean.ContentBean.PassengersBean.PassengerBean bean) {
        getPresenter().getPassengers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
