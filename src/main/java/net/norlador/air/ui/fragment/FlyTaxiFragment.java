/*
 * Shows landing points on a map around the device's city. When there is network and, on API 23 and
 * up, the needed permissions, initLoc starts location updates. Each valid fix updates the location
 * layer and is posted to mHandler, which titles the city and asks the presenter for that city's
 * points. Missing permissions or repeated failed fixes ask for all cities with points instead. The
 * presenter's callbacks add one marker per point to markerList in list order and zoom to fit them,
 * and marker taps read that order back; a city picked in CityListActivity arrives as an EventBus
 * event and reloads the points.
 */
package net.norlador.air.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.norlador.air.R;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.ApronCityBean;
import net.norlador.air.bean.ApronInDistinctCityBean;
import net.norlador.air.bean.PriceAlgorithmBean;
import net.norlador.air.presenter.LocationListPresenter;
import net.norlador.air.ui.activity.CityListActivity;
import net.norlador.air.ui.activity.FlyTaxiDetailActivity;
import net.norlador.air.ui.activity.UserAddPointActivity;
import net.norlador.air.utils.DensityUtil;
import net.norlador.air.utils.LogUtil;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.ILocationListView;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.alertview.AlertView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 地图
 *
 * @see UserAddPointActivity
 */
public class FlyTaxiFragment extends PresenterFragment<LocationListPresenter> implements SensorEventListener,
        ILocationListView {

    private static final String TAG = "FlyTaxiFragment";


    /**
     * Also opens the detail page when clicked. Its selected state is set true in initView on API
     * 23 and up before the permission check, and cleared by initLoc and by tapping a city marker.
     */
    @BindView(R.id.bt_map_loc_list_to_loc_detail)
    Button btJumpToDetail;

    /**
     * Shows the default title until a fix or a city choice replaces it with a city name. After a
     * fix it also gets mDrawable on the right and a click listener that opens CityListActivity.
     */
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleName;



    /**
     * Set to null in onDestroy; onPause, onResume and the location listener check for null, so
     * fixes that arrive after destruction are dropped.
     */
    @BindView(R.id.bmapView)
    MapView mMapView;


    /**
     * City handed to FlyTaxiDetailActivity, set from a location fix or a tapped city marker. While
     * it is null or empty, the detail button shows a toast instead of opening the page.
     */
    String cityPram;
    /**
     * Its bounds are set in initView because setCompoundDrawables draws a drawable using the
     * bounds it already has.
     */
    Drawable mDrawable;
    private BaiduMap mBaiduMap;
    private InfoWindow mInfoWindow;
    private MapStatusUpdate mMapStatusUpdate;
    /**
     * Registered with every new LocationClient that initLoc creates.
     */
    public MyLocationListener myListener = new MyLocationListener();
    /**
     * Replaced on each initLoc call, after the previous client has been stopped, so that retries
     * do not leave several clients running.
     */
    LocationClient mLocClient;
    private LoadingDialog mLoadingDialog;

    /**
     * As ARGB ints, 0 is fully transparent, so the accuracy circle around the location icon is
     * drawn with no visible fill or stroke.
     */
    private static final int accuracyCircleFillColor = 0;
    private static final int accuracyCircleStrokeColor = 0;
    private SensorManager mSensorManager;
    /**
     * Heading at the last icon redraw. It starts at 0.0, so the first reading more than 1 degree
     * from north redraws the icon.
     */
    private Double lastX = 0.0;
    /**
     * Direction, position and accuracy are kept in fields so that a sensor redraw reuses the last
     * fix and a new fix reuses the last heading.
     */
    private int mCurrentDirection = 0;
    /**
     * Stays 0.0 until a valid fix arrives, and getContainPointCityListSuccess centres on these
     * values when a city has no points.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    private MyLocationData locData;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BitmapDescriptor mCurrentMarker;
    /**
     * Index i of this list matches index i of the list that drew the markers, locListLocal or
     * apronListLocal; the marker click listener depends on that match to find a tapped point's
     * data.
     */
    private List<Marker> markerList = new ArrayList<>();

    /**
     * Created with no Looper argument, so it is bound to the thread that constructs the fragment;
     * onReceiveLocation posts each valid BDLocation here in msg.obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BDLocation location = (BDLocation) msg.obj;

            tvTitleName.setText(location.getCity());
            tvTitleName.setCompoundDrawables(null, null, mDrawable, null);
            cityPram=location.getCity();
            // Recording the located city here lets setSearchCityStr ignore a later pick of that
            // same city.
            tempSelectedCityName=location.getCity();
            // The listener is set again on every fix; the city list receives the current
            // tempSelectedCityName, which is the city it shows as selected.
            tvTitleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CityListActivity.jumpTo(getActivity(), tempSelectedCityName, CityListActivity.MAP_PAGE_FLAG);
                }
            });
            // Marks the loaded points as found from the device's own position; the flag is passed
            // on to FlyTaxiDetailActivity.
            locSelfFlag = true;
            getDataListByCity(location.getCity());

        }
    };
    /**
     * onReceiveLocation restarts location while this is at least 0 and then decrements it.
     * Starting at 5, failures restart at 5, 4, 3, 2, 1 and 0, which makes six restarts, and the
     * seventh failure falls back to the city list. It is never reset.
     */
    private int retryCount = 5;
    boolean locSelfFlag = false;
    /**
     * Icons for type "helicopter" (bdA), "treatment" (bdC) and every other type (bdB); all three
     * are recycled in onDestroy.
     */
    private BitmapDescriptor bdA = BitmapDescriptorFactory
            .fromResource(R.mipmap.fd_landing);
    private BitmapDescriptor bdB = BitmapDescriptorFactory
            .fromResource(R.mipmap.fd_airport);
    private BitmapDescriptor bdC = BitmapDescriptorFactory
            .fromResource(R.mipmap.fd_emergency);
    /**
     * Read once in initView and used only by movePoint2Center; the fit-to-points zoom uses the
     * MapView's own size instead.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * The marker click listener checks apronListLocal first, so once any city's points have
     * loaded, taps read names from it rather than from locListLocal.
     */
    List<ApronInDistinctCityBean> locListLocal = new ArrayList<>();
    List<ApronCityBean> apronListLocal = new ArrayList<>();

    /**
     * Last city located or chosen; setSearchCityStr compares against it to skip reloading the same
     * city.
     */
    String tempSelectedCityName;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroy; setSearchCityStr receives city picks from
        // CityListActivity.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_fly_taxi;
    }

    @Override
    public LocationListPresenter createPresenter() {
        return new LocationListPresenter(getActivity(), this);
    }

    private void initView() {
        //初始化
        mDrawable = getResources().getDrawable(R.mipmap.fd_search_more);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        // Screen size is captured before any map work, for later use by movePoint2Center.
        screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // 标题栏：
        tvTitleName.setText(R.string.taxi_map_title);
        // Clears any arrow, so the title is not clickable-looking until a fix sets mDrawable and
        // its listener.
        tvTitleName.setCompoundDrawables(null,null,null,null);
        mLoadingDialog = new LoadingDialog(getActivity());
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.mipmap.fd_myself_point);
        // The true argument turns on direction, which lets onSensorChanged rotate mCurrentMarker.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker,
                accuracyCircleFillColor, accuracyCircleStrokeColor));

        // Finds the tapped marker's index by reference in markerList and labels an info window
        // with that point's name or city. A city marker also becomes the detail button's target
        // through cityPram and mBeanParam. Returning true marks the click as handled.
        mBaiduMap.setOnMarkerClickListener(marker -> {
            TextView button = new TextView(getActivity());
            button.setBackgroundResource(R.drawable.label);

            LogUtil.show(TAG, "markerList.size():" + markerList.size());
            for (int i = 0; i < markerList.size(); i++) {
                Marker bean = markerList.get(i);
                if (bean == marker) {
                    if (apronListLocal.size() > 0) {
                        button.setText(apronListLocal.get(i).getName());
                    } else if (locListLocal.size() > 0) {
                        button.setText(locListLocal.get(i).getCity());
                        cityPram=locListLocal.get(i).getCity();
                        mBeanParam = locListLocal.get(i);
                        btJumpToDetail.setSelected(false);
                    }
                    break;
                }
            }

            button.setTextColor(Color.WHITE);
            button.setGravity(Gravity.CENTER);

            LatLng ll = marker.getPosition();

            //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
            mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, DensityUtil.dip2px(getActivity(), -35), null);
            //显示InfoWindow
            mBaiduMap.showInfoWindow(mInfoWindow);
            return true;
        });

        // Without network only a toast is shown; no location or point request is made, and the
        // default title stays.
        if (!NetUtil.isNetworkAvailable(getActivity())) {
            onNoNetwork();
            tvTitleName.setText(getActivity().getResources().getString(R.string.taxi_map_title));
        } else {
            // From API 23 permissions are granted at runtime and must be checked first; below that
            // they are granted at install, so location starts at once.
            if (Build.VERSION.SDK_INT >= 23) {
                btJumpToDetail.setSelected(true);
                showPermissionsInfo(false);
            } else {
                initLoc();
            }
        }
    }

    /**
     * 初始化定位
     */
    private void initLoc() {
        // Called at startup and again for each retry from onReceiveLocation; the loading dialog
        // stays up until points load or the retries run out.
        btJumpToDetail.setSelected(false);
        mLoadingDialog.show();
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mLocClient = new LocationClient(getActivity());
        mLocClient.registerLocationListener(myListener); //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll coordinates match the map's own coordinate system. The address is requested
        // because mHandler reads getCity from each fix.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // For TYPE_ORIENTATION, values[DATA_X] is the azimuth in degrees.
        double x = sensorEvent.values[SensorManager.DATA_X];
        // lastX is updated only when the icon is redrawn, so a change of more than 1 degree
        // since the last redraw redraws it again. Slow turning still adds up past the threshold.
        if (Math.abs(x - lastX) > 1.0) { // 方向变化超过1度时才更新定位图标
            // The cast truncates, so 123.7 becomes 123. Last fix position and accuracy are reused
            // so only the icon's heading changes.
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
            lastX = x;
        }
    }


    /**
     * Required by SensorEventListener; accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The MapView is told about pause and resume so it can follow the fragment's lifecycle.
        if (mMapView != null) {
            mMapView.onResume();
        }
        super.onResume();

        // 为系统的方向传感器注册监听器
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onStop() {
        //取消注册传感器监听
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Teardown order matters: location stops before mMapView is nulled, and pending handler
        // messages are removed, so no queued fix reaches handleMessage and touches views after
        // destroy.
        EventBus.getDefault().unregister(this);
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            // The null check in MyLocationListener relies on this assignment to drop late fixes.
            mMapView = null;
        }
        bdA.recycle();
        bdB.recycle();
        bdC.recycle();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Left empty; the dialog is shown directly by initLoc and setSearchCityStr.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void onNoNetwork() {
        // Null-checked because mLoadingDialog is only created part-way through initView.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        ToastUtils.showShort(getActivity(), getResources().getString(R.string.no_network));
    }

    @Override
    public void showError(String message) {
        // The message argument is not used; the display is left to mApp from the base class.
        mApp.showError(getActivity());
    }


    @OnClick({R.id.bt_map_loc_list_to_loc_detail, R.id.iv_map_loc_list_add_point, R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Requires network and a non-empty cityPram. mBeanParam stays null unless a city
            // marker has been tapped.
            case R.id.bt_map_loc_list_to_loc_detail:
                if (!NetUtil.isNetworkAvailable(getActivity())) {
                    onNoNetwork();
                } else if (!TextUtils.isEmpty(cityPram)) {
                    FlyTaxiDetailActivity.jumpTo(getActivity(), cityPram, locSelfFlag, mBeanParam);
                } else {
                    ToastUtils.showShort(getActivity(), "请先选择一个起降点");
                }
                break;
            case R.id.iv_map_loc_list_add_point:
                UserAddPointActivity.jumpTo(getActivity());
                break;
            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;
        }
    }

    /**
     * In the alert the buttons are cancel at position 0 and call at position 1. Without CALL_PHONE
     * the tap only requests that permission with request code 1 and places no call.
     */
    protected void cllPhone() {
        new AlertView(null, "4000123456", null,
                new String[]{"取消", "呼叫"}, null, getActivity(), AlertView.Style.alert, (o, position) -> {
            if (position == 1) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    getActivity().startActivity(new Intent(
                            Intent.ACTION_CALL, Uri.parse("tel:4000123456")));
                }
            }
        }).setCancelable(false)
                .setOnDismissListener(null).show();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {

        /**
         * Handles each location result from the client started by initLoc.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            // A latitude or longitude equal to Double.MIN_VALUE is treated as a failed fix.
            if (mCurrentLat != Double.MIN_VALUE && mCurrentLon != Double.MIN_VALUE) {
                mCurrentAccracy = location.getRadius();
                locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(mCurrentDirection).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                Message msg = Message.obtain();
                msg.obj = location;
                // UI updates and the points request run in mHandler rather than here.
                mHandler.sendMessage(msg);
            } else {
                // Each failure below the retry limit starts a fresh client through initLoc, which
                // also shows the loading dialog again.
                if (retryCount >= 0) {
                    initLoc();
                    retryCount--;
                } else {
                    ToastUtils.showLong(getActivity(), getActivity().getResources().getString(R.string.pos_failed));
                    // Falls back to the list of all cities with points, and marks them as not
                    // found from the device's own position.
                    getPresenter().getApronInDistinctCities();
                    locSelfFlag = false;
                    mLoadingDialog.dismiss();
                }
            }
        }
    }


    /**
     * Point chosen by tapping a city marker; passed to FlyTaxiDetailActivity.
     */
    private ApronInDistinctCityBean mBeanParam;

    @Override
    public void getApronInDistinctCitiesSuccess(List<ApronInDistinctCityBean> locList) {
        locListLocal = locList;
        if (markerList != null) {
            markerList.clear();
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        Marker mMarkerA;
        Marker mMarkerB;
        Marker mMarkerC;
        for (int i = 0; i < locList.size(); i++) {
            // The type string picks the icon: "helicopter" uses bdA, "treatment" uses bdC, and any
            // other value uses bdB.
            LatLng latLng = new LatLng(locList.get(i).getLocation().getLatitude(), locList.get(i).getLocation().getLongitude());
            if (locList.get(i).getType().equals("helicopter")) { // 起降点
                OverlayOptions ooA = new MarkerOptions().position(latLng).icon(bdA);
                mMarkerA = (Marker) mBaiduMap.addOverlay(ooA);
                markerList.add(mMarkerA);

            } else if (locList.get(i).getType().equals("treatment")) { // 急救点
                OverlayOptions ooC = new MarkerOptions().position(latLng).icon(bdC);
                mMarkerC = (Marker) mBaiduMap.addOverlay(ooC);
                markerList.add(mMarkerC);
            } else {
                OverlayOptions ooB = new MarkerOptions().position(latLng).icon(bdB);
                mMarkerB = (Marker) mBaiduMap.addOverlay(ooB);
                markerList.add(mMarkerB);
            }
            builder.include(latLng);
        }

        // The bounds are fitted into the MapView's current size minus DensityUtil.dip2px of 120 in
        // width and 150 in height, which leaves margin around the outermost markers.
        mMapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth() - DensityUtil.dip2px(getActivity(), 120), mMapView.getHeight() - DensityUtil.dip2px(getActivity(), 150));

        mBaiduMap.animateMapStatus(mMapStatusUpdate);
        mLoadingDialog.dismiss();
    }


    @Override
    public void getContainPointCityListSuccess(List<ApronCityBean> locList) {
        if (locList.isEmpty()) {
            ToastUtils.showShort(getActivity(), "对应城市暂无起降点");
            movePoint2Center(new LatLng(mCurrentLat, mCurrentLon));
        } else {
            apronListLocal = locList;
            // Markers are cleared from both markerList and the map only when some exist, so the
            // marker indexes start again at 0 for the new list.
            if (!markerList.isEmpty()) { // 刷新数据
                markerList.clear();
                mBaiduMap.clear();
            }

            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            Marker mMarkerA;
            Marker mMarkerB;
            Marker mMarkerC;
            for (int i = 0; i < locList.size(); i++) {
                LatLng latLng = new LatLng(locList.get(i).getLocation().getLatitude(), locList.get(i).getLocation().getLongitude());
                if (locList.get(i).getType().equals("helicopter")) { // 起降点
                    OverlayOptions ooA = new MarkerOptions().position(latLng).icon(bdA);
                    mMarkerA = (Marker) mBaiduMap.addOverlay(ooA);
                    markerList.add(mMarkerA);

                } else if (locList.get(i).getType().equals("treatment")) { // 急救点
                    OverlayOptions ooC = new MarkerOptions().position(latLng).icon(bdC);
                    mMarkerC = (Marker) mBaiduMap.addOverlay(ooC);
                    markerList.add(mMarkerC);
                } else {
                    OverlayOptions ooB = new MarkerOptions().position(latLng).icon(bdB);
                    mMarkerB = (Marker) mBaiduMap.addOverlay(ooB);
                    markerList.add(mMarkerB);
                }
                builder.include(latLng);
            }

            mMapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth() - DensityUtil.dip2px(getActivity(), 120), mMapView.getHeight() - DensityUtil.dip2px(getActivity(), 150));
            mBaiduMap.animateMapStatus(mMapStatusUpdate);
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Required by ILocationListView; this screen does nothing with price data.
     */
    @Override
    public void getPriceAlgorithmSuccess(PriceAlgorithmBean mBean) {

    }


    /**
     * Required by ILocationListView; this screen draws no route.
     */
    @Override
    public void getContainPointCityListAndDrawRoute(List<ApronCityBean> locList) {

    }

    /**
     * A null or empty city sends no request. The presenter receives a map with the single key
     * "city".
     */
    final void getDataListByCity(String cityStr) {
        if (!TextUtils.isEmpty(cityStr)) {
            Map<String, String> mapCity = new HashMap<>();
            mapCity.put("city", cityStr);
            getPresenter().getContainPointCityList(mapCity, false);
        }
    }

    /**
     * All three permissions must be granted to start location. Otherwise the all-cities list is
     * requested and the settings dialog is shown, with a toast only when showToastFlag is true.
     */
    private void showPermissionsInfo(boolean showToastFlag) {

        // 检查定位及电话状态权限
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            initLoc();
        } else {
            getPresenter().getApronInDistinctCities();
            showPermissionSettingDialog();
            if (showToastFlag) {
                ToastUtils.showShort(getActivity(), "没有启动权限");
            }
        }
    }

    /**
     * 提示用户去应用设置页开启权限
     */
    private void showPermissionSettingDialog() {
        new AlertDialog.Builder(getActivity()).setTitle(getResources().getString(R.string.loc_title))
                .setMessage(getResources().getString(R.string.loc_msg))
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> {
                    ToastUtils.showShort(getActivity(), getResources().getString(R.string.loc_negative));
                    tvTitleName.setText(R.string.taxi_map_title);
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    Uri packageURI = Uri.parse("package:" + ContextUtil.getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    // The request is started from the activity, so the result with request code 1
                    // goes to the activity's onActivityResult, not to this fragment.
                    getActivity().startActivityForResult(intent, 1);
                })

                .create().show();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "MAP_PAGE_FLAG")
    public void setSearchCityStr(String cityStr) {
        if (!cityStr.equals(tempSelectedCityName)) {
            tempSelectedCityName = cityStr;
            // Clears the overlays before the new query. markerList itself is cleared later, in
            // getContainPointCityListSuccess.
            mBaiduMap.clear();
            mLoadingDialog.show();
            tvTitleName.setText(cityStr);
            getDataListByCity(cityStr);
        }
    }

    /**
     * Public entry that rechecks permissions and shows a toast if they are still missing.
     */
    public void showPermissionSettingInfo() {
        showPermissionsInfo(true);
    }


    /**
     * A bounds built from a single point centres the map on it. The fit size comes from the screen
     * dimensions captured in initView, not from the MapView.
     */
    private void movePoint2Center(LatLng latLng) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(latLng);
        mMapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), screenWidth - DensityUtil.dip2px(getActivity(), 120), screenHeight - DensityUtil.dip2px(getActivity(), 150));
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
    }

}
