/*
 * Lets the user pick a route in a panel that slides down from the top, then browse jet fleets,
 * filter them by aircraft type and provider through choice dialogs, tick aircraft, and open the
 * ticked list with the route. When an AirJetOrderBean arrives on the EventBus tag "route_choose",
 * the panel slides up and the first fleet page loads. The presenter does the fetching and answers
 * through the AirFleetView callbacks, which fill the adapter or build a dialog. The provider and
 * type fields hold the current filters, shared by the dialog, the reset button and every fetch
 * they start. Static fields let topPull() reopen the panel of the last created fragment.
 */
package net.norlador.air.ui.fragment;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.AirJetLxjhAircraftChooseAdapter;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.AirJetBean;
import net.norlador.air.bean.AirJetFleets;
import net.norlador.air.bean.AirJetOrderBean;
import net.norlador.air.bean.FleetsProvidersBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.AirFleetPresenter;
import net.norlador.air.ui.activity.AirJetSelectedActivity;
import net.norlador.air.ui.activity.AircraftDetailActivity;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.AirFleetView;
import net.norlador.air.widget.LoadingDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AirJetLxjhFragment extends PresenterFragment<AirFleetPresenter> implements
        AirFleetView {

    /**
     * Tab labels. The loop in onViewCreated maps index 0 to the route-choose fragment and index 1
     * to the route-more fragment, so their order matters.
     */
    private String[] mTitles = {"单程", "多程"};

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.fl_change)
    FrameLayout flChange;
    @BindView(R.id.tab_layout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.cv_air_jet)
    CardView cvAirJet;
    @BindView(R.id.tv_aircraft_model)
    TextView tvAircraftModel;
    @BindView(R.id.cv_providers)
    CardView cvProviders;
    @BindView(R.id.tv_airline_company)
    TextView tvAirlineCompany;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.rv_aircraft_choose)
    RecyclerView rvAircraftChoose;
    @BindView(R.id.rl_selected)
    RelativeLayout rlSelected;
    @BindView(R.id.tv_selected_num)
    TextView tvSelectedNum;
    @BindView(R.id.ll_route_choose)
    LinearLayout llRouteChoose;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.img_closed)
    ImageView imgClosed;
    @BindView(R.id.rv_route_choose)
    RecyclerView rvRouteChoose;
    @BindView(R.id.ly_tishi)
    LinearLayout lyTishi;
    @BindView(R.id.ly_content)
    LinearLayout lyContent;
    /**
     * Static so that topPull() can reach the dim background without an instance. It holds the view
     * of the fragment that was last created, until that view is destroyed.
     */
    public static View bgView;
    Unbinder unbinder;

    private AirJetLxjhAircraftChooseAdapter mAdapter;
    /**
     * llContentHeight is the route panel's height after 100 px are taken off. It serves both as
     * the panel's negative top margin and as the distance the pull animation moves it.
     */
    private int height, llContentHeight;
    private LoadingDialog mLoadingDialog;
    /**
     * Static like bgView so topPull() can start it; it is built in initAnimation and cleared in
     * onDestroyView along with bgView.
     */
    public static ObjectAnimator topPullAnimation;
    private ObjectAnimator topUpAnimation;
    @BindView(R.id.no_network_layout)
    LinearLayout mNoNetwork;

    //选中的飞机
    private List<AirJetFleets.ContentBean> isSelectedFleet = new ArrayList<>();
    /**
     * The fleet page on screen; success() replaces it with the response list, and click positions
     * index into it.
     */
    private List<AirJetFleets.ContentBean> airJetFleetsList = new ArrayList<>();
    private List<AirJetBean> airJetBeanList = new ArrayList<>();
    private List<FleetsProvidersBean> fleetsProvidersBeanList = new ArrayList<>();

    /**
     * The active filters sent by showDialog's fetch; reset sets both back to empty strings.
     */
    private String provider = "";
    private String type = "";
    private String[] items = new String[]{};
    /**
     * Shared by successAirJet and successProviders, which each clear and refill it with names
     * before building their dialog.
     */
    private List<String> itemList = new ArrayList<>();
    /**
     * Last route received through getRoute; it is passed on to the selected-aircraft screen.
     */
    private AirJetOrderBean airJetOrderBean = new AirJetOrderBean();

    public static Fragment newInstance(Bundle bundle) {
        AirJetLxjhFragment mFragment = new AirJetLxjhFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needed before any route_choose event can reach getRoute; it is undone in onDestroy.
        EventBus.getDefault().register(this);

        mLoadingDialog = new LoadingDialog(getActivity());
        bgView = viewBg;

        // Posted so it runs after layout, when getHeight() returns the measured height.
        llRouteChoose.post(new Runnable() {
            @Override
            public void run() {
                llContentHeight = llRouteChoose.getHeight();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) llRouteChoose.getLayoutParams();
                // For a measured height of 800: height becomes 700 and the top margin -700, so the
                // panel sits wholly above its parent's top edge until translated.
                lp.height = llContentHeight - 100;
                llContentHeight = lp.height;
                lp.setMargins(0, -lp.height, 0, 0);
                llRouteChoose.setLayoutParams(lp);
                // Must run after llContentHeight is final, since the pull animation's end value is
                // taken from it.
                initAnimation();
            }
        });

        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", mTitles[i]);
            switch (i) {
                case 0:
                    mFragments.add(AirJetRouteChooseFragment.newInstance(bundle));
                    break;
                case 1:
                    mFragments.add(AirJetRouteMoreFragment.newInstance(bundle));
                    break;
            }

        }

        // The tabs swap which of the two fragments is shown in fl_change.
        tabLayout.setTabData(mTitles, getActivity(), R.id.fl_change, mFragments);


        rvAircraftChoose.setHasFixedSize(true);
        rvAircraftChoose.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts on the empty list; rows appear once success() delivers data.
        mAdapter = new AirJetLxjhAircraftChooseAdapter(airJetFleetsList);
        mAdapter.openLoadAnimation();
        rvAircraftChoose.setAdapter(mAdapter);

        //飞机选择
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // tv_details opens the detail screen for that row; any other child id toggles the
                // row's checkbox.
                switch (view.getId()) {
                    case R.id.tv_details:
                        AircraftDetailActivity.jumpTo(getActivity(), airJetFleetsList.get(position), NorlaDorConstant.JET_AIRCRAFT);
                        break;
                    default:
                        ImageView imageView = (ImageView) view.findViewById(R.id.checkbox);
                        // The checkbox's selected state is the toggle: unselected means this click
                        // ticks the aircraft.
                        if (!imageView.isSelected()) {
                            imageView.setSelected(true);
                            boolean isNoChongFu = true;
                            // If the aircraft is already in the list, it is not added again.
                            for (AirJetFleets.ContentBean contentBean : isSelectedFleet) {
                                // 已在选中列表中:不再更新状态和数量
                                if (contentBean.getId().equals(airJetFleetsList.get(position).getId())) {
                                    isNoChongFu = false;
                                    break;
                                }
                            }
                            if (isNoChongFu) {
                                isSelectedFleet.add(airJetFleetsList.get(position));
                            }
                            // Stores the ticked state for this position in the adapter as well as
                            // on the view.
                            mAdapter.setBListValue(position, true);
                        } else {
                            isSelectedFleet.remove(airJetFleetsList.get(position));
                            imageView.setSelected(false);
                            mAdapter.setBListValue(position, false);
                        }
                        // The counter is the selection list's size, e.g. three ticked aircraft
                        // show "3".
                        tvSelectedNum.setText(isSelectedFleet.size() + "");
                        break;
                }
            }
        });

        // Retry loads the first page of 50 without provider or type filters.
        mNoNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> mapPar = new HashMap<>();
                mapPar.put("page", "1");
                mapPar.put("pageSize", "50");
                getPresenter().getFleets(mapPar);
            }
        });
    }

    /**
     * The pull animation starts at once, so the route panel slides into view as soon as the layout
     * is ready. The up animation moves it back to its original position.
     */
    private void initAnimation() {
        // A single end value, so the animation starts from the current translationY. Moving down
        // by 700 cancels the -700 margin and brings the panel fully into view.
        topPullAnimation = ObjectAnimator.ofFloat(llRouteChoose, "translationY", llContentHeight);
        topPullAnimation.setDuration(900);
        topPullAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // The dim background is shown while the panel is open.
        viewBg.setVisibility(View.VISIBLE);
        topPullAnimation.start();

        // Back to 0, the panel returns above the top edge.
        topUpAnimation = ObjectAnimator.ofFloat(llRouteChoose, "translationY", 0f);
        topUpAnimation.setDuration(500);
        topUpAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_air_jet_lxjh;
    }

    @Override
    public AirFleetPresenter createPresenter() {
        return new AirFleetPresenter(this, getActivity());
    }

    /**
     * MAIN mode delivers the event on the main thread, where views and animators must be used.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "route_choose")
    public void getRoute(AirJetOrderBean airJetOrderBean1) {
        airJetOrderBean = airJetOrderBean1;
        // While the panel is already sliding up, the new route is still stored but the slide and
        // reload are skipped.
        if (!topUpAnimation.isRunning()) {
            viewBg.setVisibility(View.GONE);
            topUpAnimation.start();

            // Loads the first page without the provider or type filters.
            HashMap<String, String> mapPar = new HashMap<>();
            mapPar.put("page", "1");
            mapPar.put("pageSize", "50");
            getPresenter().getFleets(mapPar);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass inflates layoutRes(); binding here sets the fields before onViewCreated
        // uses them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Checked before super.onDestroyView(), whose unbind sets viewBg to null.
        if (bgView == viewBg) {
            bgView = null;
            topPullAnimation = null;
        }
        super.onDestroyView();
        // Unbinding sets the bound view fields to null.
        unbinder.unbind();
    }

    @Override
    public void showLoading() {
        // The retry layout is hidden while a request runs.
        mNoNetwork.setVisibility(View.GONE);
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        // The presenter's message is not shown; the toast always has the same fixed text.
        ToastUtils.showLong(getActivity(), "获取失败");
    }

    @Override
    public void onNoNetwork() {
        mNoNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    public void success(AirJetFleets airJetFleets) {
        // setBListValueData is sized to the new row count, so per-position tick state lines up
        // with the new rows.
        airJetFleetsList.clear();
        airJetFleetsList = airJetFleets.getContent();
        mAdapter.setNewData(airJetFleetsList);
        mAdapter.setBListValueData(airJetFleetsList.size());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void successAirJet(List<AirJetBean> airJetBeanList) {
        this.airJetBeanList = airJetBeanList;
        itemList.clear();
        for (AirJetBean airJet : airJetBeanList) {
            itemList.add(airJet.getName());
        }
        // 0 tells showDialog that the list holds aircraft types.
        showDialog(itemList, 0);
    }

    @Override
    public void successProviders(List<FleetsProvidersBean> fleetsProvidersBeans) {
        this.fleetsProvidersBeanList = fleetsProvidersBeans;
        itemList.clear();
        for (FleetsProvidersBean fleetsProviders : fleetsProvidersBeans) {
            itemList.add(fleetsProviders.getName());
        }
        // 1 tells showDialog that the list holds providers.
        showDialog(itemList, 1);
    }

    /**
     * which indexes airJetBeanList or fleetsProvidersBeanList in the same order as the names in
     * list. textType 0 sets type; any other value sets provider.
     */
    private void showDialog(List<String> list, int textType) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("请选择")
                .setIcon(R.drawable.airtrans_icon01)
                .setSingleChoiceItems(list.toArray(new String[list.size()]), -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (textType == 0) {
                            type = airJetBeanList.get(which).getType();
                            tvAircraftModel.setText(airJetBeanList.get(which).getName());
                        } else {
                            provider = fleetsProvidersBeanList.get(which).getId();
                            tvAirlineCompany.setText(fleetsProvidersBeanList.get(which).getName());
                        }
                        // Both filters are sent, so picking a provider keeps an earlier aircraft
                        // type choice, and the reverse.
                        HashMap<String, String> mapPar = new HashMap<>();
                        mapPar.put("page", "1");
                        mapPar.put("pageSize", "50");
                        mapPar.put("provider", provider);
                        mapPar.put("type", type);
                        getPresenter().getFleets(mapPar);
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    @OnClick({R.id.cv_air_jet, R.id.cv_providers, R.id.tv_reset, R.id.rl_selected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_air_jet:
                // The types arrive in successAirJet, which opens the choice dialog.
                getPresenter().getAirjets();
                break;
            case R.id.cv_providers:
                getPresenter().getFleetsProviders();
                break;
            // Restores the label texts, clears both filters and reloads the unfiltered first page;
            // ticked aircraft stay in isSelectedFleet.
            case R.id.tv_reset:
                tvAircraftModel.setText("飞机机型");
                tvAirlineCompany.setText("航空公司");
                type = "";
                provider = "";
                HashMap<String, String> mapPar = new HashMap<>();
                mapPar.put("page", "1");
                mapPar.put("pageSize", "50");
                getPresenter().getFleets(mapPar);
                break;
            case R.id.rl_selected:
                // The ticked list is wrapped in an AirJetFleets so it can travel with the route to
                // the next screen.
                AirJetFleets airJetFleets = new AirJetFleets();
                airJetFleets.setContent(isSelectedFleet);
                AirJetSelectedActivity.jumpTo(getActivity(), airJetOrderBean, airJetFleets);
                break;
        }
    }

    /**
     * Reopens the panel through the static fields, so it acts on the last created fragment's view;
     * the pull runs again from wherever the panel sits.
     */
    public static void topPull() {
        bgView.setVisibility(View.VISIBLE);
        topPullAnimation.start();
    }


    //关闭提示
    @OnClick(R.id.img_closed)
    public void onViewClicked() {
        // Hides the tip layout.
        lyTishi.setVisibility(View.GONE);
    }
}
