/*
 * Shows a family of transport flight routes on a Baidu map and lets the user pick one to book.
 * getData asks TransPortPresenter for up to 100 routes, and success hands them to
 * addNewCustomElementsDemo. That method draws two markers and one arc per route and fits the
 * camera to all of them. Three lists must stay index-aligned: route i in mNewDataList, arc i in
 * polylineList, and markers 2i and 2i+1 in markerList. The departure and arrival pickers resolve
 * the chosen pair through these lists into mBean, recolour the matching arc and zoom to it. The
 * booking button then opens the order screen, or the login screen when no user profile is set.
 */
package net.norlador.air.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.Arc;
import com.baidu.mapapi.map.ArcOptions;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.norlador.air.Constant;
import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.PolyLineBean;
import net.norlador.air.bean.TransPortNewBean;
import net.norlador.air.presenter.TransPortPresenter;
import net.norlador.air.utils.BDPointUtil;
import net.norlador.air.utils.DensityUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.AirBaiDuView;
import net.norlador.air.widget.AirLoadingLayout;
import net.norlador.air.widget.MyOptionPicker;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AirBaiDuMapActivity extends PresenterActivity<TransPortPresenter> implements AirBaiDuView {
    @BindView(R.id.view_map)
    MapView mMapView;
    @BindView(R.id.btn_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_service)
    ImageView mService;


    /**
     * Built again on every showPicker call, so only the most recent picker is kept.
     */
    private MyOptionPicker picker;

    /**
     * Hold only the markers added last. Click lookups go through markerList instead.
     */
    private Marker mMarkerA;
    private Marker mMarkerB;

    private BaiduMap mBaiduMap;
    private int screenWidth;
    /**
     * Entry i carries the departure name, arrival name and arc overlay of mNewDataList entry i.
     * toChangeLineCl replaces the overlay reference in place.
     */
    private List<PolyLineBean> polylineList = new ArrayList<>();
    /**
     * Two markers per route in route order: departure at index 2i, arrival at index 2i+1.
     */
    private List<Marker> markerList = new ArrayList<>();
    private SDKReceiver mReceiver;
    /**
     * Pending camera change. The map-loaded callback applies it once and clears it, so a bounds
     * update made before the map is ready is not lost.
     */
    private MapStatusUpdate mMapStatusUpdate;
    private String itemID;
    private String titleName;
    /**
     * Route that matches the chosen departure and arrival. It is null when the current choice
     * matches no route.
     */
    TransPortNewBean.ContentBean mBean;
    List<TransPortNewBean.ContentBean> mNewDataList;
    private boolean limitFlag;

    @BindView(R.id.tv_airBaidu_flyOff)
    TextView tvAirBaiduFlyOff;
    @BindView(R.id.tv_airBaidu_flyOn)
    TextView tvAirBaiduFlyOn;
    @BindView(R.id.ll_airBaidu_flyOffParent)
    LinearLayout llAirBaiduFlyOffParent;
    @BindView(R.id.ll_airBaidu_flyOffChild)
    LinearLayout llAirBaiduFlyOffChild;
    @BindView(R.id.ll_airBaidu_flyOn)
    LinearLayout llAirBaiduFlyOn;
    @BindView(R.id.iv_airBaidu_channelExchange)
    ImageView ivAirBaiduChannelExchange;
    @BindView(R.id.iv_airBaidu_appointmentFly)
    ImageView ivAirBaiduAppointmentFly;
    /**
     * Shared option buffer for both pickers. It is cleared and refilled with departures or with
     * arrivals before each picker opens.
     */
    private List<String> mDepartureList = new ArrayList<>();
    private InfoWindow mInfoWindow;
    private AirLoadingLayout mLoadingLayout;
    /**
     * One icon shared by every marker. It is recycled in onDestroy.
     */
    BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.channel_position);
    /**
     * Base animation length in milliseconds for the panel show and hide effects.
     */
    private long durNum = 200;
    private String flyOffPlace;
    private String flyOnPlace;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_baidu_map);
        ButterKnife.bind(this);
        // Needed so finishPage receives the "make_order_success" event. It is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);


        // Listens for the map SDK's key-check and network broadcasts. SDKReceiver handles them and
        // onDestroy unregisters it.
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("permission check ok");
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        mReceiver = new SDKReceiver();
        registerReceiver(mReceiver, iFilter);

        init();

    }

    private void init() {

        mLoadingLayout = (AirLoadingLayout) findViewById(R.id.loading_layout_air_baidu);

        // The loading view stays up until success, showError or onNoNetwork switches it. Retry
        // shows it again and repeats the same request.
        mLoadingLayout.showLoadingView();
        mLoadingLayout.setOnRetryClickListener(view -> {
            mLoadingLayout.showLoadingView();
            getData();
        });

        //获取屏幕宽度
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();//宽
        mService.setVisibility(View.VISIBLE);
        itemID = getIntent().getStringExtra("itemID");
        titleName = getIntent().getStringExtra("titleName");
        limitFlag = getIntent().getBooleanExtra("limitFlag", false);
        mImgBack.setVisibility(View.VISIBLE);
        mTvTitle.setText(titleName);

        mBaiduMap = mMapView.getMap();
        // Finds the tapped marker's index in markerList by identity. An even index gives the
        // departure of route i/2 and an odd index gives its arrival, so index 5 shows route 2's
        // arrival. If no marker matches, the label is empty.
        mBaiduMap.setOnMarkerClickListener(marker -> {
            TextView button = new TextView(getApplicationContext());
            button.setBackgroundResource(R.drawable.label);
            String addressName = "";
            for (int i = 0; i < markerList.size(); i++) {
                Marker bean = markerList.get(i);
                if (bean == marker) {
                    if (i % 2 == 0) {
                        addressName = mNewDataList.get(i / 2).getFlightRoute().getDeparture();

                    } else {
                        addressName = mNewDataList.get(i / 2).getFlightRoute().getArrival();
                    }
                }
            }
            button.setText(addressName);
            button.setTextColor(Color.WHITE);
            button.setGravity(Gravity.CENTER);
            LatLng ll = marker.getPosition();
            // The -35dp offset lifts the label above the marker icon. Returning true consumes the
            // tap so the map does no default handling.
            mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, DensityUtil.dip2px(this, -35), null);
            mBaiduMap.showInfoWindow(mInfoWindow);
            return true;
        });
        mImgBack.setOnClickListener(view -> {
            finish();
        });
        mService.setOnClickListener(view -> {
            cllPhone();
        });
        // Applies a camera change that was requested before the map finished loading. Clearing it
        // afterwards makes it run only once.
        mBaiduMap.setOnMapLoadedCallback(() -> {
            if (mMapStatusUpdate != null) {
                mBaiduMap.setMapStatus(mMapStatusUpdate);
                mMapStatusUpdate = null;
            }
        });
        getData();
    }


    /**
     * The extra keys here must match the ones init reads back.
     */
    public static void jumpTo(Context context, String itemID, String titleName, boolean limitFlag) {

        Intent intent = new Intent();
        intent.putExtra("itemID", itemID);
        intent.putExtra("titleName", titleName);
        intent.putExtra("limitFlag", limitFlag);
        intent.setClass(context, AirBaiDuMapActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_airBaidu_appointmentFly, R.id.ll_airBaidu_flyOn, R.id.ll_airBaidu_flyOffChild, R.id.ll_airBaidu_flyOffParent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_airBaidu_appointmentFly:
                //立即预约
                if (mBean != null || ivAirBaiduAppointmentFly.isSelected()) {
                    //判断登陆
                    if (Constant.userProfileBean == null) {
                        LauncherActivity.jumpTo(this);
                    } else {
                        AirTransOrderDetailActivity.jumpTo(this, mBean, titleName, limitFlag);
                    }
                }
                break;
            case R.id.ll_airBaidu_flyOn:
                // The first tap, while the panel is not visible, expands it and fills both fields
                // from mBean's route. Later taps open the departure picker.
                if (llAirBaiduFlyOffParent.getVisibility() != View.VISIBLE) {
                    showFlyOffPlace(mBean.getFlightRoute().getDeparture(), mBean.getFlightRoute().getArrival());
                    return;
                }
                getDeparture(tvAirBaiduFlyOn);
                break;
            case R.id.ll_airBaidu_flyOffChild:
                getArrival(tvAirBaiduFlyOff);
                break;
        }
    }

    /**
     * Goes through a HashSet, so the list keeps no particular order afterwards. Picker options
     * therefore appear in hash order, not route order.
     */
    public static void removeDuplicate(List arlList) {
        HashSet h = new HashSet(arlList);
        arlList.clear();
        arlList.addAll(h);
    }

    /**
     * 改变线路颜色，放大地图
     *
     */
    private void toChangeLineCl() {
        // Every arc is redrawn: the selected colour for a route matching the chosen pair in either
        // direction, the normal colour for all others. Each arc is removed and added again with
        // its old points and width, and the new overlay is stored back. mBean ends up as the last
        // matching route.
        String departureStr = tvAirBaiduFlyOn.getText().toString();
        String arrivalStr = tvAirBaiduFlyOff.getText().toString();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean isNeedUpdateMapCenter = false;
        for (int i = 0; i < polylineList.size(); i++) {
            PolyLineBean bean = polylineList.get(i);
            Arc oldArcLine = (Arc) bean.arcLine;
            int color = ContextCompat.getColor(this, R.color.colorFlightNomal);
            if ((bean.getStar().equals(departureStr) && bean.getEnd().equals(arrivalStr))
                    || (bean.getStar().equals(arrivalStr) && bean.getEnd().equals(departureStr))) {
                color = ContextCompat.getColor(this, R.color.colorFlightSelected);
                mBean = mNewDataList.get(i);
                isNeedUpdateMapCenter = true;
                builder.include(oldArcLine.getStartPoint())
                        .include(oldArcLine.getMiddlePoint())
                        .include(oldArcLine.getEndPoint());
            }
            OverlayOptions newArc = new ArcOptions()
                    .color(color)
                    .width(oldArcLine.getWidth())
                    .points(oldArcLine.getStartPoint(), oldArcLine.getMiddlePoint(), oldArcLine.getEndPoint());

            oldArcLine.remove();
            bean.arcLine = mBaiduMap.addOverlay(newArc);
        }
        // The camera moves only if some arc matched. The box is the map view size less 120dp wide
        // and 150dp high. At density 3 on a 1080x1600 view that is 720x1150 px. The update is also
        // stored, so the load callback reapplies it if the map was not ready yet.
        if (isNeedUpdateMapCenter) {
            mMapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth() - DensityUtil.dip2px(this, 120), mMapView
                    .getHeight() - DensityUtil.dip2px(this, 150));
            mBaiduMap.animateMapStatus(mMapStatusUpdate);
        }
    }

    /**
     * Matches only departure→arrival in that direction and takes the first hit. If nothing
     * matches, mBean keeps its previous value.
     */
    private void refreshBean() {
        String departureStr = tvAirBaiduFlyOn.getText().toString();
        String arrivalStr = tvAirBaiduFlyOff.getText().toString();
        for (int i = 0; i < polylineList.size(); i++) {
            PolyLineBean bean = polylineList.get(i);
            if ((bean.getStar().equals(departureStr) && bean.getEnd().equals(arrivalStr))) {
                mBean = mNewDataList.get(i);
                break;
            }
        }
    }

    /**
     * Same forward-only match as refreshBean. It also sets mBean when it finds a route.
     */
    private boolean judgeIsRoute() {
        String departureStr = tvAirBaiduFlyOn.getText().toString();
        String arrivalStr = tvAirBaiduFlyOff.getText().toString();
        for (int i = 0; i < polylineList.size(); i++) {
            PolyLineBean bean = polylineList.get(i);
            if ((bean.getStar().equals(departureStr) && bean.getEnd().equals(arrivalStr))) {
                mBean = mNewDataList.get(i);
                return true;
            }
        }
        return false;
    }


    private void getDeparture(TextView tv) {
        mDepartureList.clear();
        // An empty route list means no data has arrived, so a retry toast is shown instead of an
        // empty picker.
        if (polylineList.size() == 0) {
            ToastUtils.showShort(this, "数据获取失败，请稍后重试");
        } else {
            for (PolyLineBean bean : polylineList) {
                mDepartureList.add(bean.getStar());
            }
            removeDuplicate(mDepartureList);
            showPicker(tv);
        }

    }

    /**
     * Arrivals are offered only for routes whose departure equals the chosen one. With no such
     * routes the picker opens with no options.
     */
    private void getArrival(TextView tv) {
        mDepartureList.clear();
        String str = tvAirBaiduFlyOn.getText().toString();
        // Without a departure no arrival list can be built.
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showShort(this, "请先选择起始地点");
            return;
        }
        for (PolyLineBean bean : polylineList) {
            if (bean.getStar().equals(str)) {
                mDepartureList.add(bean.getEnd());
            }
        }
        removeDuplicate(mDepartureList);
        showPicker(tv);
    }

    private void showPicker(TextView tv) {
        String[] mDeparture = mDepartureList.toArray(new String[mDepartureList.size()]);
        picker = new MyOptionPicker(this, mDeparture);
        picker.setOffset(2);
        picker.setSelectedIndex(0);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(option -> {
            tv.setText(option);

            // Resets the selection when the departure was just changed to equal the arrival, or
            // when the pair is not a forward route. Example: from A→B, choosing departure B tests
            // B→B, finds no route, greys all arcs, clears the arrival and sets mBean to null.
            if ((tv == tvAirBaiduFlyOn && tvAirBaiduFlyOn.getText().equals(tvAirBaiduFlyOff.getText())) || !judgeIsRoute()) {
                // Arcs are regreyed only if an arrival was set. This runs before the arrival text
                // is cleared.
                if (!TextUtils.isEmpty(tvAirBaiduFlyOff.getText())) {
                    toChangeLineCl();
                    tvAirBaiduFlyOff.setText((CharSequence) null);
                }
                ivAirBaiduAppointmentFly.setSelected(false);
                mBean = null;
            }
            // Choosing an arrival always highlights the route and enables booking.
            if (tv == tvAirBaiduFlyOff) {
                toChangeLineCl();
                ivAirBaiduAppointmentFly.setSelected(true);
            }
            // Resolves mBean again from the final field values. With an empty arrival nothing
            // matches, so mBean stays as set above.
            refreshBean();
        });
        picker.show();
    }


    /**
     * Expands the panel, then fills only the non-empty names so existing text is not overwritten
     * with blanks.
     */
    private void showFlyOffPlace(String flyOnPlace, String flyOffPlace) {
        showLayoutAndButton();
        if (!TextUtils.isEmpty(flyOnPlace)) {
            tvAirBaiduFlyOn.setText(flyOnPlace);
        }
        if (!TextUtils.isEmpty(flyOffPlace)) {
            tvAirBaiduFlyOff.setText(flyOffPlace);
        }

    }

    /**
     * When collapsing, both names are merged into the departure field as "departure — arrival".
     */
    private void hideFlyOffPlace(String flyOnPlace, String flyOffPlace) {
        if (!TextUtils.isEmpty(flyOnPlace) && !TextUtils.isEmpty(flyOffPlace)) {
            tvAirBaiduFlyOn.setText(flyOnPlace + " — " + flyOffPlace);
        }
        hideLayoutAndButton();
    }

    /**
     * The child row fades out first, then the parent slides up by its own height while fading. The
     * set's setDuration overrides each child's duration, so all of them run durNum (200 ms), the
     * durNum/4 included.
     */
    private void hideLayoutAndButton() {
        ObjectAnimator layoutTransHideAnim = ObjectAnimator.ofFloat(llAirBaiduFlyOffParent, "Alpha", 1f, 0f);
        layoutTransHideAnim.setDuration(durNum / 4);
        ObjectAnimator layoutTransYHideAnimHide = ObjectAnimator.ofFloat(llAirBaiduFlyOffParent, "TranslationY", 0, -llAirBaiduFlyOffParent.getHeight());
        layoutTransYHideAnimHide.setDuration(durNum);
        ObjectAnimator childLayoutAlphaHideAnim = ObjectAnimator.ofFloat(llAirBaiduFlyOffChild, "Alpha", 1f, 0f);
        childLayoutAlphaHideAnim.setDuration(durNum);
        AnimatorSet layoutHideSet = new AnimatorSet();
        layoutHideSet.play(layoutTransYHideAnimHide).with(layoutTransHideAnim).after(childLayoutAlphaHideAnim);
        layoutHideSet.setDuration(durNum);
        // The views are set GONE only after the animation ends, so they stay visible while
        // animating. Afterwards they take no space or taps.
        layoutHideSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ivAirBaiduChannelExchange.setVisibility(View.GONE);
                llAirBaiduFlyOffParent.setVisibility(View.GONE);
                llAirBaiduFlyOffChild.setVisibility(View.GONE);
            }
        });
        // The exchange button shrinks to zero at the same time as the panel hides.
        AnimatorSet scaleSet = new AnimatorSet();
        ObjectAnimator exButtonAnimX = ObjectAnimator.ofFloat(ivAirBaiduChannelExchange, "scaleX", 1f, 0f);
        ObjectAnimator exButtonAnimY = ObjectAnimator.ofFloat(ivAirBaiduChannelExchange, "scaleY", 1f, 0f);
        exButtonAnimX.setDuration(durNum);
        exButtonAnimY.setDuration(durNum);
        scaleSet.play(exButtonAnimX).with(exButtonAnimY);
        scaleSet.start();
        layoutHideSet.start();
    }

    /**
     * The parent slides down from one height above its place, then the child fades in. The views
     * are made visible and the parent's alpha is reset to 1 first, because the hide animation left
     * it at 0.
     */
    private void showLayoutAndButton() {
        ObjectAnimator parentTransShow = ObjectAnimator.ofFloat(llAirBaiduFlyOffParent, "TranslationY", -llAirBaiduFlyOffParent.getHeight(), 0f);
        parentTransShow.setDuration(durNum);
        ObjectAnimator parentAlphaShow = ObjectAnimator.ofFloat(llAirBaiduFlyOffParent, "Alpha", 0f, 1f);
        parentAlphaShow.setDuration(durNum);
        ObjectAnimator childAlphaShow = ObjectAnimator.ofFloat(llAirBaiduFlyOffChild, "Alpha", 0f, 1f);
        childAlphaShow.setDuration(durNum);
        llAirBaiduFlyOffParent.setAlpha(1);
        ivAirBaiduChannelExchange.setVisibility(View.VISIBLE);
        llAirBaiduFlyOffParent.setVisibility(View.VISIBLE);
        llAirBaiduFlyOffChild.setVisibility(View.VISIBLE);
        AnimatorSet layoutShowSet = new AnimatorSet();
        layoutShowSet.setDuration(durNum);
        layoutShowSet.play(childAlphaShow).after(parentTransShow);
        layoutShowSet.start();

        AnimatorSet scaleSet = new AnimatorSet();
        ObjectAnimator exButtonAnimX = ObjectAnimator.ofFloat(ivAirBaiduChannelExchange, "scaleX", 0f, 1f);
        ObjectAnimator exButtonAnimY = ObjectAnimator.ofFloat(ivAirBaiduChannelExchange, "scaleY", 0f, 1f);
        exButtonAnimX.setDuration(durNum);
        exButtonAnimY.setDuration(durNum);
        scaleSet.play(exButtonAnimX).with(exButtonAnimY);
        scaleSet.start();
    }

    /**
     * Loading state is shown through mLoadingLayout, so these view callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Every error, whatever the message, shows the empty view. Its retry calls getData again.
     */
    @Override
    public void showError(String message) {
        mLoadingLayout.showEmptyView();
    }

    @Override
    public void onNoNetwork() {
        mLoadingLayout.showNoNetView();
    }

    @Override
    public void success(TransPortNewBean topicsList) {
        mLoadingLayout.showContentView();
        // Stored before drawing, because marker clicks and picker matches index into this list by
        // position.
        mNewDataList = topicsList.getContent();
        addNewCustomElementsDemo(topicsList.getContent());
    }


    /**
     * Each route adds its two markers and an arc through a middle point from
     * BDPointUtil.buildArcPassPoint, and its PolyLineBean in the same order. The bounds box is
     * screenWidth−120dp wide and 1.2×screenWidth−120dp high. At 1080 px and density 3 that is
     * 720x936 px. The status is set now and kept for the load callback.
     */
    public void addNewCustomElementsDemo(List<TransPortNewBean.ContentBean> transPortsBeanList) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (TransPortNewBean.ContentBean bean : transPortsBeanList) {
            TransPortNewBean.ContentBean.FlightRouteBean data = bean.getFlightRoute();
            LatLng latLngA = new LatLng(data.getDepartureLatitude(), data.getDepartureLongitude());
            LatLng latLngB = new LatLng(data.getArrivalLatitude(), data.getArrivalLongitude());

            MarkerOptions markerOptionsA = new MarkerOptions().position(latLngA).icon(bdA);
            mMarkerA = (Marker) mBaiduMap.addOverlay(markerOptionsA);
            MarkerOptions markerOptionsB = new MarkerOptions().position(latLngB).icon(bdA);
            mMarkerB = (Marker) mBaiduMap.addOverlay(markerOptionsB);
            markerList.add(mMarkerA);
            markerList.add(mMarkerB);
            ArcOptions arcLineOptions = new ArcOptions()
                    .color(ContextCompat.getColor(this, R.color.colorFlightNomal))
                    .width(DensityUtil.dip2px(this, 1))
                    .points(latLngA, BDPointUtil.buildArcPassPoint(latLngA, latLngB), latLngB);
            Overlay arcOverlay = mBaiduMap.addOverlay(arcLineOptions);
            builder.include(latLngA).include(latLngB);
            polylineList.add(new PolyLineBean(data.getDeparture(), data.getArrival(), arcOverlay));
        }
        mMapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), screenWidth - DensityUtil.dip2px(this, 120), screenWidth +
                screenWidth / 5 - DensityUtil.dip2px(this, 120));
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * Removes every overlay from the map. polylineList and markerList still hold references to the
     * removed overlays.
     */
    public void clearOverlay(View view) {
        mBaiduMap.clear();
    }

    public void resetOverlay(View view) {
        clearOverlay(null);
    }


    /**
     * The Baidu MapView must receive the activity lifecycle calls to pause, resume and release its
     * rendering.
     */
    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The shared marker icon is released only after the map view is destroyed.
        bdA.recycle();
        unregisterReceiver(mReceiver);
    }

    /**
     * The presenter gets this activity both as context and as the AirBaiDuView receiving results.
     */
    @Override
    protected TransPortPresenter createPresenter() {
        return new TransPortPresenter(this, this);
    }

    /**
     * Delivered on the main thread. It closes the map once an order is placed.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "make_order_success")
    public void finishPage(String info) {
        finish();
    }

    /**
     * Requests a single page of routes for itemID with a page size of 100. Nothing here asks for
     * further pages.
     */
    private void getData() {
        HashMap<String, String> mapData = new HashMap<>();
        mapData.put("family", itemID);
        mapData.put("pageSize", String.valueOf(100));
        getPresenter().getTransPort(mapData);
    }

    /**
     * Turns the map SDK's broadcasts into toasts. A key-check error shows its error_code, or 0 if
     * absent. A network error gets its own toast, and "permission check ok" is ignored.
     */
    public class SDKReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
            if (s.equals("permission check error")) {
                Toast.makeText(AirBaiDuMapActivity.this, "key 验证出错! 错误码 :" + intent.getIntExtra
                        ("error_code", 0)
                        + " ; 请在 AndroidManifest.xml 文件中检查 key 设置", Toast.LENGTH_SHORT).show();
            } else if (!s.equals("permission check ok") && s.equals("network error")) {
                Toast.makeText(AirBaiDuMapActivity.this, "网络出错", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
