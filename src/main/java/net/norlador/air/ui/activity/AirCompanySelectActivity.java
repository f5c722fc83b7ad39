/*
 * Lists the aircraft items passed in the launching Intent under "AircraftList", using a vertical
 * RecyclerView with AirCompanySelectAdapter. When the adapter reports a choice through
 * sendClickBean, the item is posted on the default EventBus with the tag
 * air_trans.PASS_AIR_COMPANY and the screen closes, so the caller receives the selection as an
 * event. Registration with EventBus in onCreate is paired with unregistration in onDestroy.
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
import butterknife.OnClick;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.AirCompanySelectAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.TransPortsBean;
import net.norlador.air.presenter.Presenter;
import net.norlador.air.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class AirCompanySelectActivity extends PresenterActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_aircompany)
    RecyclerView rlAircompany;
    private AirCompanySelectAdapter mAdapter;

    /**
     * Starts the screen with no extras; a caller that needs a list must build its own Intent
     * carrying the AircraftList extra.
     */
    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AirCompanySelectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aircompany_select);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        // Unchecked cast of the Serializable extra. It is null when the extra is absent, and the
        // list goes to the adapter as it is.
        List<TransPortsBean.AircraftItem> aircraftItemList = (List<TransPortsBean.AircraftItem>) getIntent().getSerializableExtra("AircraftList");
        tvTitle.setText("选择航空公司");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(view -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlAircompany.setLayoutManager(layoutManager);
        mAdapter = new AirCompanySelectAdapter(this,aircraftItemList);
        rlAircompany.setAdapter(mAdapter);
    }

    private void callService() {
        ToastUtils.showShort(this, "Call Service");
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    /*
   *返回键的点击
   * */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        callService();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called with the tapped item. The post happens before finish, and subscribers receive it only
     * if their tag matches this string exactly.
     */
    public void sendClickBean(TransPortsBean.AircraftItem aircraftItem) {
        EventBus.getDefault().post(aircraftItem, "air_trans.PASS_AIR_COMPANY");
        finish();
    }

}
