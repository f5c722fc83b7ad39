/*
 * Shows a map for picking a flight's start and landing points. It opens with a list of known sites
 * passed in through the intent, and it tracks the device with the Baidu location client and the
 * orientation sensor. While no route is drawn, the place under the map's center is
 * reverse-geocoded and becomes the start. Start and end places picked on the search screen come
 * back as EventBus events, which draw an arc route between them and fill mBean. The order button
 * passes mBean on to the order screen. Location fixes reach the views through mHandler, and the
 * map, geocoder, client and bitmap descriptors are all released in onDestroy.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.ArcOptions;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.norlador.air.Constant;
import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.LocationListBean;
import net.norlador.air.bean.SearchPlaceBean;
import net.norlador.air.bean.TaxiMapMsgBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.Presenter;
import net.norlador.air.utils.BDPointUtil;
import net.norlador.air.utils.DensityUtil;
import net.norlador.air.utils.LogUtil;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.utils.ToastUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 起始地详情页
 */

public class LocationDetailActivity extends PresenterActivity implements SensorEventListener {


    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleName;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.ll_loc_detail_fly_on_layout)
    LinearLayout llFlyOnLayout;
    @BindView(R.id.tv_loc_detail_fly_on_place)
    TextView tvFlyOnPlace;
    @BindView(R.id.ll_loc_detail_fly_off_layout)
    LinearLayout llFlyOffLayout;
    @BindView(R.id.tv_loc_detail_fly_off_place)
    TextView tvFlyOffPlace;
    @BindView(R.id.bt_map_loc_detail_make_order)
    Button btMakeTaxiOrder;
    @BindView(R.id.iv_loc_detail_get_position)
    ImageView ivGetPosition;
    @BindView(R.id.center_view_pin)
    ImageView ivCenterPin;
    @BindView(R.id.tv_map_loc_detail_pin)
    TextView tvPin;
    private String locCityStr;
    private static final String TAG = "LocationDetailActivity";
    private SensorManager mSensorManager;
    private BitmapDescriptor bdFlyOn, bdFlyOff;
    private MyLocationData locData;
    private float mCurrentAccracy;

    public LocationDetailActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        /*获取已知切详情*/
        locList = (List<LocationListBean>) getIntent().getSerializableExtra("locList");
        tvTitleName.setText(getResources().getString(R.string.positioning));
        geoCoder = GeoCoder.newInstance();
        //注册传感器监听相关属性
        mSensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
        //初始化图标
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // With no network the map stays bare: no listeners, no location client and no site
        // markers. Only the sensor listener from onResume runs, along with the view click
        // handlers.
        if (!NetUtil.isNetworkAvailable(this)) {
            ToastUtils.showShort(this, "请检查网络");
        } else {
            completeLis();
            mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.fd_myself_point);
            mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker, accuracyCircleFillColor, accuracyCircleStrokeColor));
            //设置标签点击事件
            mBaiduMap.setOnMarkerClickListener(marker -> {
                // This finds which site was tapped by matching the marker's index in markerList to
                // the same index in locList. That works because showLocList adds exactly one
                // marker per entry, in order. If no marker matches, the label is shown with no
                // text.
                if (locList != null && locList.size() != 0 && markerList != null && markerList.size() != 0) {
                    TextView button = new TextView(this);
                    button.setBackgroundResource(R.drawable.label);
                    LogUtil.show(TAG, "markerList.size():" + markerList.size());
                    for (int i = 0; i < markerList.size(); i++) {
                        Marker bean = markerList.get(i);
                        if (bean == marker) {
                            button.setText(locList.get(i).getName());
                            break;
                        }
                    }
                    button.setTextColor(Color.WHITE);
                    button.setGravity(Gravity.CENTER);
                    LatLng ll = marker.getPosition();
                    // The label sits 35dp above the marker's position by way of a negative y
                    // offset. Returning true consumes the tap, so the map's default marker
                    // handling does not run.
                    mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button),
                            ll, DensityUtil.dip2px(this, -35), null);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                    return true;
                } else {
                    return false;
                }
            });
            /*显示标签*/
            getPosition();
            showLocList();
        }
    }

    /**
     * markerList is cleared first so that its indexes stay aligned with locList, which the marker
     * click listener depends on. Entries of type "helicopter" get the bdA icon and every other
     * type gets bdB.
     */
    private void showLocList() {
        if (markerList != null) {
            markerList.clear();
        }
        if (locList == null || locList.size() == 0) {
            LogUtil.show(TAG, "无地点列表");
        } else {
            for (int i = 0; i < locList.size(); i++) {
                // This throws if an entry has a null location or type, since neither is checked.
                LatLng latLng = new LatLng(locList.get(i).getLocation().getLatitude(), locList.get(i).getLocation().getLongitude());
                if (locList.get(i).getType().equals("helicopter")) {
                    MarkerOptions markerOptionsA = new MarkerOptions().position(latLng).icon(bdA);
                    Marker mMarkerA = (Marker) mBaiduMap.addOverlay(markerOptionsA);
                    //添加索引
                    markerList.add(mMarkerA);
                } else {
                    MarkerOptions markerOptionsB = new MarkerOptions().position(latLng).icon(bdB);
                    Marker mMarkerB = (Marker) mBaiduMap.addOverlay(markerOptionsB);
                    //添加索引
                    markerList.add(mMarkerB);
                }
            }
        }
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    /**
     * The cast means the list passed in must be Serializable at runtime, as an ArrayList is.
     */
    public static void jumpTo(Context context, List<LocationListBean> locList) {
        Intent intent = new Intent();
        intent.putExtra("locList", (Serializable) locList);
        intent.setClass(context, LocationDetailActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // With the orientation sensor registered in onResume, values[DATA_X] is the heading in
        // degrees. It is combined with the last coordinates stored by the location listener, which
        // stay 0.0 until the first good fix.
        double x = sensorEvent.values[SensorManager.DATA_X];
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            // Orientation readings closer than 1 degree to the previous one are dropped, which
            // cuts redraws of the location arrow. For example, going from 90.4 to 91.2 is skipped,
            // but going to 91.6 rebuilds it. lastX moves only when the arrow is rebuilt, so a slow
            // drift still adds up past the threshold.
            mBaiduMap.setMyLocationData(locData);
            lastX = x;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    @OnClick({R.id.bt_map_loc_detail_make_order,
            R.id.ll_loc_detail_fly_on_layout, R.id.ll_loc_detail_fly_off_layout,
            R.id.iv_loc_detail_get_position, R.id.iv_title_bar_blue_back,
            R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_map_loc_detail_make_order:
                // An order needs a landing place, which is only set by flyOffValue. A missing user
                // profile sends the user to the launcher instead of the order screen.
                if (TextUtils.isEmpty(tvFlyOffPlace.getText())) {
                    ToastUtils.showShort(this, "请先选择降落点");
                } else {
                    if(Constant.userProfileBean==null){
                        LauncherActivity.jumpTo(this);
                        return;
                    }
                    MakeFlyTaxiOrderActivity.jumpTo(this, mBean);
                }
                break;
            case R.id.ll_loc_detail_fly_on_layout:
                // Both search buttons do nothing until mHandler has stored a city from a location
                // fix.
                if (!TextUtils.isEmpty(locCityStr)) {
                    SearchCityPlaceActivity.jumpTo(this, locCityStr, getResources().getString(R.string.search_fly_on_hint), NorlaDorConstant.FLY_ON_FLAG, myPositionBean);
                }
                break;
            case R.id.ll_loc_detail_fly_off_layout:
                if (!TextUtils.isEmpty(locCityStr)) {
                    SearchPlaceBean myPositionBean = new SearchPlaceBean();
                    SearchCityPlaceActivity.jumpTo(this, locCityStr, getResources().getString(R.string.search_fly_off_hint), NorlaDorConstant.FLY_OFF_FLAG, myPositionBean);
                }
                break;
            case R.id.iv_loc_detail_get_position:
                // Setting the flag makes the next good fix recenter the map at zoom 15.
                // getPosition then restarts the client to get that fix.
                isMove2Center = true;
                getPosition();
                break;
            case R.id.iv_title_bar_blue_back:
                finish();
                break;
            case R.id.iv_title_bar_blue_more:
                // The title bar's right button calls cllPhone, which this class does not define.
                cllPhone();
                break;
            default:
                break;
        }

    }


    @Override
    protected void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();


    }

    @Override
    protected void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
        super.onResume();
        //为系统的方向传感器注册监听器
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onStop() {
        //取消注册传感器监听
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // This unsubscribes before the views are torn down so that a late event cannot update
        // them.
        EventBus.getDefault().unregister(this);
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        // Nulling mMapView is what lets MyLocationListener drop fixes that arrive after
        // destruction.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        // bdA and bdB are built when the field is initialized, so they are recycled without a null
        // check. The route icons exist only once a route has been drawn.
        bdA.recycle();
        bdB.recycle();
        if (bdFlyOn != null) {
            bdFlyOn.recycle();
        }
        if (bdFlyOff != null) {
            bdFlyOff.recycle();
        }
        if (mCurrentMarker != null) {
            mCurrentMarker.recycle();
        }
        super.onDestroy();
    }


    /**
     * While the map moves, the start label shows the positioning text and the pin label is hidden.
     * When the move ends, the new center is reverse-geocoded. drawRouteLine removes this listener,
     * so once a route is shown, moving the map no longer changes the start.
     */
    public void completeLis() {
        mBaiduMap.setOnMapLoadedCallback(() -> {
            //地图初始化完成后调用
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // This reads the target from the map's current status rather than from the
                // mapStatus argument.
                LatLng latlng = mBaiduMap.getMapStatus().target;
                latlngToAddress(latlng);
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                tvFlyOnPlace.setText(R.string.positioning);
                tvPin.setVisibility(View.GONE);
                tvPin.setText(R.string.positioning);
            }
        });
    }

    //获取地址
    private void latlngToAddress(LatLng latlng) {
        // 反Geo搜索
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latlng));
        //显示详细内容
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                geoCodeResult.getAddress();
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A failed or null result only shows a toast. The check below keeps the labels and
                // selectedStartPlaceBean unchanged when there is no address or POI.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    //详情检索失败
                    Toast.makeText(LocationDetailActivity.this, "找不到该地址!", Toast.LENGTH_SHORT).show();
                }
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.getAddressDetail() != null && reverseGeoCodeResult.getPoiList() != null && reverseGeoCodeResult.getPoiList().size() > 0) {
                    tvFlyOnPlace.setText(reverseGeoCodeResult.getAddressDetail().city + "·" + reverseGeoCodeResult.getPoiList().get(0).name);
                    tvPin.setVisibility(View.VISIBLE);
                    tvPin.setText(reverseGeoCodeResult.getPoiList().get(0).name);
                    selectedStartPlaceBean.setCity(reverseGeoCodeResult.getAddressDetail().city);
                    selectedStartPlaceBean.setName(reverseGeoCodeResult.getPoiList().get(0).name);
                    selectedStartPlaceBean.setLat(reverseGeoCodeResult.getLocation().latitude);
                    selectedStartPlaceBean.setLng(reverseGeoCodeResult.getLocation().longitude);
                    // Only the first lookup with a non-empty POI name fills myPositionBean's name
                    // and mBean's start text. Later lookups update selectedStartPlaceBean and the
                    // labels but leave mBean's start as it was.
                    if (isFirstLoc && !TextUtils.isEmpty(reverseGeoCodeResult.getPoiList().get(0).name)) {
                        myPositionBean.setName(reverseGeoCodeResult.getPoiList().get(0).name);
                        mBean.setStart(reverseGeoCodeResult.getAddressDetail().city + "·" + reverseGeoCodeResult.getPoiList().get(0).name);
                        isFirstLoc = false;
                    }
                }

            }
        });
    }

    //注册订阅事件
    @Subscriber(mode = ThreadMode.MAIN, tag = "EVENT_BUS_FLY_ON_FLAG")
    public void flyOnValue(SearchPlaceBean bean) {
        // A start place chosen on the search screen replaces the geocoded center as the route's
        // start, and mBean gets the same "city·name" text.
        selectedStartPlaceBean = bean;
        tvFlyOnPlace.setText(bean.getCity() + "·" + bean.getName());
        mBean.setStart(bean.getCity() + "·" + bean.getName());
        // With no landing place yet, the camera only moves to the chosen point, and the title
        // switches to that place's city.
        if (TextUtils.isEmpty(tvFlyOffPlace.getText())) {
            //地图移动到该点
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            LatLng latLngA = new LatLng(bean.getLat(), bean.getLng());
            //空白边距
            builder.include(latLngA);
            // The bounds are fitted into a box 120dp narrower and 150dp shorter than the map view,
            // which leaves margins around the point.
            mMapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth() - DensityUtil.dip2px(this, 120), mMapView.getHeight() - DensityUtil.dip2px(this, 150));
            //动画
            mBaiduMap.animateMapStatus(mMapStatusUpdate);
            tvTitleName.setText(bean.getCity());
        } else {
            //画线
            drawRouteLine(bean, NorlaDorConstant.FLY_ON_FLAG);
        }

    }

    //注册订阅事件
    @Subscriber(mode = ThreadMode.MAIN, tag = "EVENT_BUS_FLY_OFF_FLAG")
    public void flyOffValue(SearchPlaceBean offBean) {
        // The landing place is stored before drawRouteLine reads selectedEndPlaceBean in its start
        // branch. In this branch the new bean is used directly as the end.
        selectedEndPlaceBean = offBean;
        tvFlyOffPlace.setText(offBean.getCity() + "·" + offBean.getName());
        mBean.setEnd(offBean.getCity() + "·" + offBean.getName());
        //画线
        drawRouteLine(offBean, NorlaDorConstant.FLY_OFF_FLAG);

    }

    /**
     * The flag says which end flyBean is. With FLY_ON_FLAG it is the start and the end comes from
     * selectedEndPlaceBean. Otherwise it is the end and the start comes from
     * selectedStartPlaceBean. Both branches then draw the same overlays.
     */
    private void drawRouteLine(SearchPlaceBean flyBean, int flag) {
        if (flyBean != null) {
            if (flag == NorlaDorConstant.FLY_ON_FLAG) {
                // A start pick with no landing place shown yet draws nothing, and flyOnValue has
                // already moved the camera instead.
                if (TextUtils.isEmpty(tvFlyOffPlace.getText())) {

                    return;
                }
                if (selectedStartPlaceBean == null || selectedEndPlaceBean == null) {
                    return;
                }
                // Clearing the map also removes the site markers and any info window. markerList
                // still holds the old marker objects.
                mMapView.getMap().clear();
                LatLng latLngA = new LatLng(flyBean.getLat(), flyBean.getLng());
                LatLng latLngB = new LatLng(selectedEndPlaceBean.getLat(), selectedEndPlaceBean.getLng());
                // The arc is 5 wide and passes through a middle point from
                // BDPointUtil.buildArcPassPoint. The bounds below include that same point so that
                // the curve's bend stays on screen.
                ArcOptions arcLineOptions = new ArcOptions().color(ContextCompat.getColor(this, R.color.city_route_line_color)).width(5)
                        .points(latLngA, BDPointUtil.buildArcPassPoint(latLngA, latLngB), latLngB);
                mBaiduMap.addOverlay(arcLineOptions);
                // Descriptors from an earlier route are recycled before new ones are made, and
                // onDestroy recycles the last ones.
                if (bdFlyOn != null) {
                    bdFlyOn.recycle();
                }
                if (bdFlyOff != null) {
                    bdFlyOff.recycle();
                }
                bdFlyOn = BitmapDescriptorFactory.fromResource(R.mipmap.fd_start_point);
                bdFlyOff = BitmapDescriptorFactory
                        .fromResource(R.mipmap.fd_end_point);
                MarkerOptions markerOptionsA = new MarkerOptions().position(latLngA).icon(bdFlyOn);
                mBaiduMap.addOverlay(markerOptionsA);
                MarkerOptions markerOptionsB = new MarkerOptions().position(latLngB).icon(bdFlyOff);
                mBaiduMap.addOverlay(markerOptionsB);

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                //空白边距
                builder.include(latLngA).include(BDPointUtil.buildArcPassPoint(latLngA, latLngB)).include(latLngB);
                mMapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth() -
                        DensityUtil.dip2px(this, 120), mMapView.getHeight() - DensityUtil.dip2px(this, 150));
                //动画
                mBaiduMap.animateMapStatus(mMapStatusUpdate);
                // Hiding both pins and removing the status-change listener freezes the start. From
                // here on, only a new search pick changes it.
                tvPin.setVisibility(View.GONE);
                ivCenterPin.setVisibility(View.GONE);
                mBaiduMap.setOnMapStatusChangeListener(null);
                tvTitleName.setText(locCityStr);


            } else {
                if (selectedStartPlaceBean == null || selectedEndPlaceBean == null) {
                    return;
                }
                // If no start has been picked or geocoded, selectedStartPlaceBean is still the
                // default bean created with the field, and its coordinates are used as they are.
                mMapView.getMap().clear();
                LatLng latLngA = new LatLng(selectedStartPlaceBean.getLat(), selectedStartPlaceBean.getLng());
                LatLng latLngB = new LatLng(flyBean.getLat(), flyBean.getLng());
                ArcOptions arcLineOptions = new ArcOptions().color(ContextCompat.getColor(this, R.color.city_route_line_color)).width(5)
                        .points(latLngA, BDPointUtil.buildArcPassPoint(latLngA, latLngB), latLngB);
                mBaiduMap.addOverlay(arcLineOptions);
                if (bdFlyOn != null) {
                    bdFlyOn.recycle();
                }
                if (bdFlyOff != null) {
                    bdFlyOff.recycle();
                }
                bdFlyOn = BitmapDescriptorFactory.fromResource(R.mipmap.fd_start_point);
                bdFlyOff = BitmapDescriptorFactory
                        .fromResource(R.mipmap.fd_end_point);
                MarkerOptions markerOptionsA = new MarkerOptions().position(latLngA).icon(bdFlyOn);
                mBaiduMap.addOverlay(markerOptionsA);
                MarkerOptions markerOptionsB = new MarkerOptions().position(latLngB).icon(bdFlyOff);
                mBaiduMap.addOverlay(markerOptionsB);

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                //空白边距
                builder.include(latLngA).include(BDPointUtil.buildArcPassPoint(latLngA, latLngB)).include(latLngB);
                mMapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth() -
                        DensityUtil.dip2px(this, 120), mMapView.getHeight() - DensityUtil.dip2px(this, 150));
                //动画
                mBaiduMap.animateMapStatus(mMapStatusUpdate);
                tvPin.setVisibility(View.GONE);
                ivCenterPin.setVisibility(View.GONE);
                mBaiduMap.setOnMapStatusChangeListener(null);
                tvTitleName.setText(locCityStr);
            }

        }

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "makeOrderSuccessFinishThis")
    public void makeOrderSuccessFinishThis(String message) {
        finish();
    }

    /**
     * Any earlier client is detached and stopped first, so each call leaves a single client
     * feeding myListener. This matters because the retry path in MyLocationListener calls this
     * method again.
     */
    private void getPosition() {
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式
        // bd09ll is Baidu's latitude/longitude system, which matches the map's coordinates. Asking
        // for an address is what lets mHandler read getCity().
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /*-------------------------变量------------------------- */
    public MyLocationListener myListener = new MyLocationListener();
    /**
     * This is the last heading that was applied to the location arrow. It is updated only when the
     * arrow is rebuilt.
     */
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    /**
     * The latest fix, shared with onSensorChanged so that heading updates keep the arrow in place.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * When true, the next good fix recenters the map, and then the flag is cleared. It starts true
     * for the first fix and is set again by the position button.
     */
    boolean isMove2Center = true;
    BaiduMap mBaiduMap;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;
    GeoCoder geoCoder;
    /* 定位SDK的核心类 */
    LocationClient mLocClient;
    private static final int accuracyCircleFillColor = 0;
    private static final int accuracyCircleStrokeColor = 0;

    /**
     * This list runs parallel to locList, holding one marker per entry at the same index.
     */
    private List<Marker> markerList = new ArrayList<>();

    BitmapDescriptor bdA = BitmapDescriptorFactory
            .fromResource(R.mipmap.fd_landing);
    BitmapDescriptor bdB = BitmapDescriptorFactory
            .fromResource(R.mipmap.fd_airport);
    private List<LocationListBean> locList = new ArrayList<>();
    private InfoWindow mInfoWindow;
    /**
     * The Handler is created along with the activity on the main thread, so handleMessage runs
     * there. This lets location results update the title and shared fields. locCityStr is only
     * replaced when the fix carries a non-empty city.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BDLocation mLocation = (BDLocation) msg.obj;
            if (mLocation != null) {
                if (!TextUtils.isEmpty(mLocation.getCity())) {
                    tvTitleName.setText(mLocation.getCity());
                    locCityStr = mLocation.getCity();

                }
                // myPositionBean is passed to the start search screen as the user's own location.
                myPositionBean.setNameTemp("我的位置");
                myPositionBean.setCity(mLocation.getCity());
                myPositionBean.setLat(mLocation.getLatitude());
                myPositionBean.setLng(mLocation.getLongitude());
            }
        }
    };
    private SearchPlaceBean myPositionBean = new SearchPlaceBean();
    /**
     * Collects the "city·name" start and end texts handed to the order screen.
     */
    private TaxiMapMsgBean mBean = new TaxiMapMsgBean();
    /**
     * Failed fixes call getPosition again while this is at least 0, so 5 allows six retries (5, 4,
     * 3, 2, 1, 0). After that each failure shows a toast instead.
     */
    private int retryCount = 5;
    /**
     * Cleared after the first reverse lookup that yields a POI name.
     */
    boolean isFirstLoc = true;
    private MapStatusUpdate mMapStatusUpdate;
    //记录选择的当前位置对象
    private SearchPlaceBean selectedStartPlaceBean = new SearchPlaceBean();
    //记录选择的终点详情
    private SearchPlaceBean selectedEndPlaceBean = new SearchPlaceBean();

    /**
     * Handles each fix from mLocClient. The code treats Double.MIN_VALUE in either coordinate as a
     * failed fix and retries it. A good fix updates the location arrow, recenters the map when
     * asked, and is forwarded to mHandler.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            // The accuracy radius is saved so that sensor-driven rebuilds of the arrow keep the
            // same circle size.
            if (mCurrentLat != Double.MIN_VALUE && mCurrentLon != Double.MIN_VALUE) {
                mCurrentAccracy = location.getRadius();
                locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(mCurrentDirection).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                if (isMove2Center) {
                    isMove2Center = false;
                    LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(15.0f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
                // The fix goes through mHandler so the views and myPositionBean are only touched
                // on the main thread.
                Message msg = Message.obtain();
                msg.obj = location;
                LocationDetailActivity.this.mHandler.sendMessage(msg);
            } else {
                if (retryCount >= 0) {
                    //重新获取位置
                    getPosition();
                    retryCount--;
                } else {
                    ToastUtils.showShort(LocationDetailActivity.this, "定位发生异常, 请稍后重试");

                }
            }

        }

    }

    ;


}
