/*
 * Lets the user pick up to three aircraft from a fleet list handed over by the caller, then moves
 * on to creating the order. jumpTo packs an order bean and the fleets into the launching intent,
 * and onCreate reads them back, fills the RecyclerView and handles row taps. Those taps keep
 * isSelectedFleet and the adapter's per-position state in step with each checkbox. The next button
 * turns the selection into fleet candidates on the order and opens MakeJetOrderActivity, or
 * LauncherActivity when no user profile is cached.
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

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.App;
import net.norlador.air.R;
import net.norlador.air.adapter.AirJetLxjhAircraftChooseAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.AirJetFleets;
import net.norlador.air.bean.AirJetOrderBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.Presenter;
import net.norlador.air.utils.ToastUtils;

public class AirJetSelectedActivity extends PresenterActivity {

    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;
    @BindView(R.id.tv_nest)
    TextView tvNest;
    @BindView(R.id.rv_aircraft_choose)
    RecyclerView rvAircraftChoose;
    private AirJetLxjhAircraftChooseAdapter mAdapter;
    /**
     * Holds the fleets picked so far, in tap order; the row handler never lets it grow past three.
     */
    private List<AirJetFleets.ContentBean> isSelectedFleet = new ArrayList<>();
    private AirJetOrderBean airJetOrderBean = new AirJetOrderBean();
    private AirJetFleets airJetFleets = new AirJetFleets();

    /**
     * The extra keys must match the ones read in onCreate, where both beans are read back with
     * getSerializableExtra.
     */
    public static void jumpTo(Context context, AirJetOrderBean airJetOrderBean, AirJetFleets jetFleets) {
        Intent intent = new Intent();
        intent.putExtra("airJetOrderBean", airJetOrderBean);
        intent.putExtra("airJetFleets", jetFleets);
        intent.setClass(context, AirJetSelectedActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_jet_selected);
        // Binding must come before the setText below, because the title view is assigned only by
        // the binding.
        ButterKnife.bind(AirJetSelectedActivity.this);
        tvTitleBarBlueName.setText("公务出行");
        // These replace the placeholder beans from the field initialisers; onCreate relies on the
        // fleets extra being present, since the adapter is built from its content list.
        airJetFleets = (AirJetFleets) getIntent().getSerializableExtra("airJetFleets");
        airJetOrderBean = (AirJetOrderBean) getIntent().getSerializableExtra("airJetOrderBean");

        rvAircraftChoose.setHasFixedSize(true);
        rvAircraftChoose.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AirJetLxjhAircraftChooseAdapter(airJetFleets.getContent());
        mAdapter.setBListValueData(airJetFleets.getContent().size());
        mAdapter.openLoadAnimation();
        rvAircraftChoose.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the details view opens the aircraft detail screen, and any other child
                // tap toggles that row's checkbox.
                switch (view.getId()) {
                    case R.id.tv_details:
                        AircraftDetailActivity.jumpTo(AirJetSelectedActivity.this, airJetFleets.getContent().get(position),NorlaDorConstant.JET_AIRCRAFT);
                        break;
                    default:
                        ImageView box = (ImageView) view.findViewById(R.id.checkbox);
                        if (box.isSelected()) {
                            // Deselecting is always allowed, whatever the count.
                            isSelectedFleet.remove(airJetFleets.getContent().get(position));
                            box.setSelected(false);
                            mAdapter.setBListValue(position, false);
                        } else {
                            // Adding is capped: with three fleets already picked, a tap on a
                            // fourth row only shows a toast and leaves both its checkbox and the
                            // list unchanged.
                            if (isSelectedFleet.size() >= 3) {
                                ToastUtils.showShort(AirJetSelectedActivity.this, "最多只能选择3个航班");
                            } else {
                                box.setSelected(true);
                                isSelectedFleet.add(airJetFleets.getContent().get(position));
                                mAdapter.setBListValue(position, true);
                            }
                        }
                        break;
                }
            }
        });
    }


    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_title_bar_blue_back, R.id.tv_nest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_blue_back:
                finish();
                break;
            case R.id.tv_nest:
                // An empty selection only shows a toast, and nothing is written to the order.
                if (isSelectedFleet.size() == 0) {
                    ToastUtils.showShort(this, "请选择需要的飞机");
                } else {
                    List<AirJetOrderBean.FleetCandidatesBean> fleetCandidatesBeanList = new ArrayList<>();
                    // Each selected fleet becomes one candidate that holds only its id, in the
                    // order the fleets were picked; for example, picking B and then A gives
                    // candidates [B.id, A.id].
                    for (AirJetFleets.ContentBean contentBean : isSelectedFleet) {
                        AirJetOrderBean.FleetCandidatesBean fleetCandidatesBean = new AirJetOrderBean.FleetCandidatesBean();
                        fleetCandidatesBean.setFleet(contentBean.getId());
                        fleetCandidatesBeanList.add(fleetCandidatesBean);
                    }
                    airJetOrderBean.setFleetCandidates(fleetCandidatesBeanList);
                    // This local shadows the field and carries only the selected fleets to the
                    // order screen, leaving the full list behind.
                    AirJetFleets airJetFleets = new AirJetFleets();
                    airJetFleets.setContent(isSelectedFleet);

                    // With no cached user profile the order screen is skipped and LauncherActivity
                    // opens instead, and the prepared order is not passed along.
                    UserProfileBean userProfileBean = App.getCacheManager().get("user_profile", UserProfileBean.class);
                    if (userProfileBean == null) {
                        LauncherActivity.jumpTo(this);
                    } else {
                        MakeJetOrderActivity.jumpTo(this, airJetOrderBean, airJetFleets);
                    }
                }
                break;
        }
    }

}
