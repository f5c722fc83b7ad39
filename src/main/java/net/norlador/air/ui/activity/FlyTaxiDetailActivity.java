/*
 * Runs a map screen for booking a trip that drives to a take-off point, flies to a landing point
 * and drives on from there. The user drags a centre pin, and its position is reverse geocoded into
 * place text. Confirming the pin asks the presenter for the points in that city, shows the nearest
 * up to five on the map and in a bottom list, and plans a driving route to the chosen one through
 * RoutePlanSearch. Once both ends have an apron, drawRouteLine draws the flight arc and asks for
 * pricing, and the order popup hands the three legs to the order screen. LOC_MODEL picks which end
 * each callback updates, and changeTVContent decides whether camera moves rewrite the place texts.
 */
package net.norlador.air.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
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
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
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
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.norlador.air.Constant;
import net.norlador.air.R;
import net.norlador.air.adapter.MapPositionAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.ApronCityBean;
import net.norlador.air.bean.ApronInDistinctCityBean;
import net.norlador.air.bean.FlyTaxiBean;
import net.norlador.air.bean.PriceAlgorithmBean;
import net.norlador.air.bean.SearchPlaceBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.LocationListPresenter;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.BDPointUtil;
import net.norlador.air.utils.DensityUtil;
import net.norlador.air.utils.LogUtil;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.utils.UIUtil;
import net.norlador.air.view.ILocationListView;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.overlay.DrivingRouteOverlay;
import net.norlador.air.widget.tablayout.NoScrollRecyclerView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements the sensor listener for the heading, the list view contract for the presenter's
 * replies and the route-plan listener for driving searches. All three kinds of callback arrive on
 * this one instance and read and write the same fields.
 */
public class FlyTaxiDetailActivity extends PresenterActivity<LocationListPresenter> implements SensorEventListener, ILocationListView, OnGetRoutePlanResultListener {
    private static final String TAG = "FlyTaxiDetailActivity";
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleName;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.iv_loc_detail_get_position)
    ImageView ivGetPosition;
    @BindView(R.id.tv_loc_detail_fly_on_place)
    TextView tvFlyOnPlace;
    @BindView(R.id.tv_loc_detail_fly_off_place)
    TextView tvFlyOffPlace;
    @BindView(R.id.ll_loc_detail_fly_on_layout)
    LinearLayout llFlyOnLayout;
    @BindView(R.id.ll_loc_detail_fly_off_layout)
    LinearLayout llFlyOffLayout;
    @BindView(R.id.ll_map_loc_detail_pin)
    LinearLayout llCenterPinLayout;
    @BindView(R.id.tv_map_loc_detail_pin)
    TextView tvPin;
    @BindView(R.id.bt_map_loc_detail_make_order)
    Button btMakeTaxiOrder;
    @BindView(R.id.center_view_pin)
    ImageView ivCenterPin;

    @BindView(R.id.iv_pin_more_icon)
    ImageView ivPinMoreIcon;

    // 已选列表数据
    private MapPositionAdapter mPopAdapter; // 底部弹出列表 适配器
    /**
     * Holds the points shown in the bottom list, up to five after filterPositionList. A new city
     * reply replaces the list object rather than refilling it, and the point markers are appended
     * to markerList in the same order.
     */
    private List<ApronCityBean> mList = new ArrayList<>();
    /**
     * While true, camera moves rewrite the start or end place text, and reverse-geocode results
     * fill departure or arrival. It is set false once a pin is confirmed or a driving route
     * arrives. It goes back to true when a new place is chosen or a city has no points.
     */
    private boolean changeTVContent = true;

    // 支付弹出框
    private float mPopListHeight;
    /**
     * Both popup heights are measured in onWindowFocusChanged. They become the starting
     * translationY of the show animators, so each popup slides up from its own height to 0.
     */
    private float mPopMakeOrder;
    /**
     * Each animator is created on first use and then reused, so its start value is fixed by the
     * height known at that moment. oaPinLoading repeats without end until showResultPinAnim ends
     * it or onDestroy cancels it.
     */
    private ObjectAnimator oaMakeOrderShow;
    private ObjectAnimator oaPopShow;
    private ObjectAnimator oaPopHide;
    private ObjectAnimator oaPinLoading;

    // 标识start或者end
    private final int LOC_MODEL_START = 1638;

    private final int LOC_MODEL_END = 2184;
    /**
     * Holds one of the two mode values, which only need to differ. flyOffValue,
     * judgeAllRouteSelected and the driving-route callback switch it to the end mode. flyOnValue
     * and clearAllSetting set it back to the start mode.
     */
    private int LOC_MODEL = LOC_MODEL_START;

    // 驾车路线规划的两种方式：使用选中的起降点 / 使用最近的起降点
    private static final int MAKE_FLY_TAX_PARAM = 666;
    /**
     * Selects the branch of drawDriveLine. MAKE_FLY_TAX_PARAM routes to the point picked in the
     * list. DRAW_DRIVE_LINE routes to the nearest point (index 0), or from the user's point to
     * itself when there are no points.
     */
    private static final int DRAW_DRIVE_LINE = 999;

    private MapStatusUpdate mMapStatusUpdate;
    private MarkerOptions markerOptionsStart;
    private BitmapDescriptor bdStart;
    private BitmapDescriptor bdFlyOn;
    private BitmapDescriptor bdFlyOff;
    /**
     * llCenterStart follows every finished camera move, whatever the mode. The pin click copies it
     * into llStart1 or llEnd1.
     */
    private LatLng llCenterStart;
    /**
     * City names used to ask for each end's points. flyOnValue and clearAllSetting empty
     * mEndCityPram whenever the take-off place changes.
     */
    private String mStartCityPram, mEndCityPram;

    @BindView(R.id.ll_pop_position_list_root)
    LinearLayout llPopListRoot;

    @BindView(R.id.rv_pop_map_position_list)
    NoScrollRecyclerView rvPosList;

    @BindView(R.id.tv_pop_list_title)
    TextView tvPopListTitle;

    @BindView(R.id.ll_pop_make_order_root)
    LinearLayout llPopMakeOrder;

    @BindView(R.id.tv_pop_make_order_start1)
    TextView tvPopMakeOrderStart1;

    @BindView(R.id.tv_pop_make_order_start2)
    TextView tvPopMakeOrderStart2;

    @BindView(R.id.tv_pop_make_order_end1)
    TextView tvPopMakeOrderEnd1;

    @BindView(R.id.tv_pop_make_order_end2)
    TextView tvPopMakeOrderEnd2;

    @BindView(R.id.tv_pop_make_order_price)
    TextView tvPopMakeOrderPrice; // 总价

    @BindView(R.id.tv_pop_map_confirm)
    TextView tvConfirm; // 保存 确认

    //--------------geo地理编码相关
    private GeoCoder geoCoder;
    /**
     * Set only while changeTVContent is true, from the last reverse-geocode result. The pin click
     * copies it into sStart1 or sEnd1.
     */
    private String sCenterAddress;//中心点的地址

    /**
     * When true, the screen starts from the device location. When false, it starts from
     * mBeanParam's coordinates, so mBeanParam must then be non-null.
     */
    private boolean locSelfFlag;

    private ApronInDistinctCityBean mBeanParam;

    /**
     * Suffix 1 is the user's own point for each end (the confirmed pin or last pin position).
     * Suffix 2 is the apron the car route ends at, and the flight runs from llStart2 to llEnd2. A
     * null llStart2 or llEnd2 means that end still needs an apron, which is what
     * judgeAllRouteSelected checks.
     */
    private LatLng llStart1, llEnd1, llStart2, llEnd2;
    /**
     * Display texts for the same four points; getPriceAlgorithmSuccess writes them into the order
     * popup.
     */
    private String sStart1, sStart2, sEnd1, sEnd2;

    /*
    定位方面的相关
     */
    private LocationClient mLocClient;
    /**
     * Registered with each new LocationClient in getPosition, after being unregistered from the
     * old client.
     */
    public MyLocationListener myListener = new MyLocationListener();
    private BaiduMap mBaiduMap;
    private MyLocationData locData;
    /**
     * Last heading that was applied to the location layer; onSensorChanged measures each new
     * reading against it.
     */
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    /**
     * Latest good fix and its radius. onSensorChanged reuses them when it rebuilds the location
     * data with a new heading.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    private SensorManager mSensorManager;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BitmapDescriptor mCurrentMarker;
    /**
     * Colour value 0 has zero alpha, so the accuracy circle around the location marker is drawn
     * fully transparent.
     */
    private static final int accuracyCircleFillColor = 0;
    private static final int accuracyCircleStrokeColor = 0;

    /**
     * One-shot flag: the next good fix animates the camera to it and clears the flag. The locate
     * button, flyOnValue and clearAllSetting set it again.
     */
    boolean isMove2Center = true;
    private InfoWindow mInfoWindow;
    private TextView tvMarkerLabel;
    /**
     * Markers of the listed points. The marker click listener searches them to find the tapped
     * row. A successful driving route removes them from the map and empties this list.
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * bdA is the icon for points of type helicopter, and bdB the icon for every other listed type.
     * Both are recycled in onDestroy.
     */
    private BitmapDescriptor bdA = BitmapDescriptorFactory
            .fromResource(R.mipmap.fd_landing);
    private BitmapDescriptor bdB = BitmapDescriptorFactory
            .fromResource(R.mipmap.fd_airport);
    private int screenWidth;
    private int screenHeight;

    /**
     * Filled with the three legs only while the order confirm button runs, then cleared.
     */
    private List<FlyTaxiBean.RoutesBean> routeParamList = new ArrayList<>();

    /**
     * Legs of the trip, each holding a distance, whole minutes and a kind. carRoute1 is the drive
     * to the take-off apron, flightRoute is the flight, and carRoute2 is the drive between the
     * landing point and the landing apron.
     */
    private FlyTaxiBean.RoutesBean flightRoute;
    private FlyTaxiBean.RoutesBean carRoute1;
    private FlyTaxiBean.RoutesBean carRoute2;

    /**
     * Driving overlays of each end. They are kept so that a later route for the same end, or a new
     * place from the search screen, removes the old overlay first.
     */
    private DrivingRouteOverlay mStartDrivingOverlay;
    private DrivingRouteOverlay mEndDrivingOverlay;
    /**
     * Pin positions per end, captured in onMapStatusChangeFinish while changeTVContent is true.
     * getContainPointCityListAndDrawRoute takes them as the user's points when the order button
     * asks for routes.
     */
    private LatLng llTempCenterStart;
    private LatLng llTempCenterEnd;

    /**
     * Set by getPriceAlgorithmSuccess. The order confirm button refuses to go on while it is
     * negative.
     */
    private double totalPrice;
    /**
     * The centre marker added when a pin is confirmed. Both route-removal helpers remove it,
     * whichever end it belongs to.
     */
    private Marker mMarkerStart;

    private LoadingDialog mLoadingDialog;

    /**
     * Created while the activity is built, so it handles messages on that thread's looper. Each
     * message from the location listener carries a BDLocation, which updates the title, the start
     * city and myPositionBean. Pending messages are dropped in onDestroy.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BDLocation mLocation = (BDLocation) msg.obj;
            if (mLocation != null) {
                if (!TextUtils.isEmpty(mLocation.getCity())) {
                    tvTitleName.setText(mLocation.getCity());
                    mStartCityPram = mLocation.getCity();
                }
                myPositionBean.setNameTemp("我的位置");
                myPositionBean.setCity(mLocation.getCity());
                myPositionBean.setLocation(new SearchPlaceBean.LocationBean(mLocation.getLatitude(), mLocation.getLongitude()));
            }
        }
    };

    /**
     * The current-location entry passed to the take-off search screen. The handler fills its
     * label, city and coordinates, and the first reverse-geocode result fills its name.
     */
    private SearchPlaceBean myPositionBean = new SearchPlaceBean();
    /**
     * Order data built up across callbacks: departure and arrival come from reverse geocoding,
     * apron ids from drawDriveLine, lead days from pricing, and the route legs from the confirm
     * button.
     */
    private FlyTaxiBean mFlyTaxiBean = new FlyTaxiBean();

    private FlyTaxiBean.ArrivalBean arrival = new FlyTaxiBean.ArrivalBean();
    private FlyTaxiBean.DepartureBean departure = new FlyTaxiBean.DepartureBean();

    /**
     * Index of the chosen row in mList. It is reset to 0 whenever a new place is picked, and
     * drawDriveLine reads it when the list is confirmed.
     */
    private int mSelectedPos = 0;


    /**
     * Reads the extras written by jumpTo and prepares the map. Without network it only shows a
     * toast after enabling the location layer. In that case no listeners, route search or popup
     * list are set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_taxi_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered first in onDestroy, so the search screen's results
        // reach flyOnValue and flyOffValue while this activity exists.
        EventBus.getDefault().register(this);
        mLoadingDialog = new LoadingDialog(this);
        mStartCityPram = getIntent().getStringExtra("cityPram");
        locSelfFlag = getIntent().getBooleanExtra("locSelfFlag", true);
        mBeanParam = (ApronInDistinctCityBean) getIntent().getSerializableExtra("mBeanParam");
        tvTitleName.setText(mStartCityPram);
        // 地理编码检索类
        geoCoder = GeoCoder.newInstance();
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // 不显示缩放控件
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        if (!NetUtil.isNetworkAvailable(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.no_network));
        } else {
            // completeLis installs the camera listener that drives the pin text and reverse
            // geocoding.
            completeLis();
            // 定位图层显示方式
            mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.fd_myself_point);
            mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker, accuracyCircleFillColor, accuracyCircleStrokeColor));
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                public boolean onMarkerClick(final Marker marker) {
                    // Marker taps do nothing until a point list and its markers exist, nor on a
                    // marker that is not one of the points (the centre or route markers), and
                    // returning false leaves default handling in place.
                    if (mList == null || mList.size() == 0 || markerList == null || markerList.size() == 0 || !markerList.contains(marker)) {
                        return false;
                    }
                    tvMarkerLabel = new TextView(FlyTaxiDetailActivity.this);
                    tvMarkerLabel.setBackgroundResource(R.drawable.label);
                    LogUtil.show(TAG, "markerList.size():" + markerList.size());
                    // mSelectedPos is assigned on every pass. It ends at the matching marker's
                    // index.
                    for (int i = 0; i < markerList.size(); i++) {
                        Marker bean = markerList.get(i);
                        mSelectedPos = i;
                        if (bean == marker) {
                            tvMarkerLabel.setText(mList.get(i).getName());
                            mPopAdapter.setItemSelected(i);
                            break;
                        }
                    }
                    tvMarkerLabel.setTextColor(Color.WHITE);
                    tvMarkerLabel.setGravity(Gravity.CENTER);
                    LatLng ll = marker.getPosition();
                    // Uses the same label style and -35 dp offset as showMyInfoWindow, which the
                    // list tap uses.
                    mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(tvMarkerLabel), ll, DensityUtil.dip2px(FlyTaxiDetailActivity.this, -35), null);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                    return true;
                }
            });
            /*
            路线规划的相关请求开始
             */
            mSearch = RoutePlanSearch.newInstance();
            // Driving-route results come back to onGetDrivingRouteResult of this activity.
            mSearch.setOnGetRoutePlanResultListener(this);

            // The screen size is taken here because movePoint2Center, called below in the
            // fixed-point case, fits the camera to it while the map view is not yet laid out.
            screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
            screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
            // With locSelfFlag, the first good fix moves the camera. Otherwise the given point is
            // centred and reverse geocoded at once, in the start mode LOC_MODEL begins with.
            if (locSelfFlag) {
                getPosition();
            } else {
                // llTempCenterStart is set too, so ordering without moving the pin still has a
                // take-off point.
                llTempCenterStart = llCenterStart = new LatLng(mBeanParam.getLocation().getLatitude(), mBeanParam.getLocation().getLongitude());
                movePoint2Center(llCenterStart);
                latlngToAddress(llCenterStart);
            }
            // Must run before any list reply, since getContainPointCityListSuccess fills
            // mPopAdapter.
            initPayPop();
            //------------------地理编码检索的监听方法
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                // 反地理编码查询结果回调函数
                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // While offline, each reverse-geocode result is dropped with a toast.
                    if (!NetUtil.isNetworkAvailable(FlyTaxiDetailActivity.this)) {
                        ToastUtils.showShort(FlyTaxiDetailActivity.this, getResources().getString(R.string.no_network));
                    } else {
                        // A failed search shows a toast, but processing continues into the next
                        // check. That check returns when there is no address detail or POI.
                        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                            ToastUtils.showShort(FlyTaxiDetailActivity.this, "找不到该地址!");
                        }
                        if (result == null || result.getAddressDetail() == null || result.getPoiList() == null || result.getPoiList().size() <= 0) {
                            return;
                        }

                        // The first POI becomes the place name. For example, city A and POI B give
                        // "A·B" in the text and in sStart1 or sEnd1.
                        if (changeTVContent) {
                            if (LOC_MODEL == LOC_MODEL_START) {
                                tvFlyOnPlace.setText(result.getAddressDetail().city + "·" + result.getPoiList().get(0).name);
                                sStart1 = result.getAddressDetail().city + "·" + result.getPoiList().get(0).name;
                                departure.setCity(result.getAddressDetail().city);
                                departure.setName(result.getPoiList().get(0).name);
                                departure.setAddress(result.getPoiList().get(0).name);
                                departure.setLatitude(result.getLocation().latitude);
                                departure.setLongitude(result.getLocation().longitude);
                                mFlyTaxiBean.setDeparture(departure);
                            } else {
                                tvFlyOffPlace.setText(result.getAddressDetail().city + "·" + result.getPoiList().get(0).name);
                                sEnd1 = result.getAddressDetail().city + "·" + result.getPoiList().get(0).name;
                                arrival.setCity(result.getAddressDetail().city);
                                arrival.setName(result.getPoiList().get(0).name);
                                arrival.setAddress(result.getPoiList().get(0).name);
                                arrival.setLatitude(result.getLocation().latitude);
                                arrival.setLongitude(result.getLocation().longitude);
                                mFlyTaxiBean.setArrival(arrival);
                            }
                            sCenterAddress = result.getAddressDetail().city + " " + result.getPoiList().get(0).name;
                        }

                        // The pin always stops spinning and shows its confirm text, even when
                        // changeTVContent is false.
                        showResultPinAnim();
                        tvPin.setVisibility(View.VISIBLE);
                        if (LOC_MODEL == LOC_MODEL_START) {
                            tvPin.setText(R.string.check_out_start);
                        } else {
                            tvPin.setText(R.string.check_out_end);
                        }

                        // Only the first non-empty POI name goes into myPositionBean; isFirstLoc
                        // is never set back to true.
                        if (isFirstLoc && !TextUtils.isEmpty(result.getPoiList().get(0).name)) {
                            myPositionBean.setName(result.getPoiList().get(0).name);
                            isFirstLoc = false;
                        }
                    }
                }

                // 地理编码查询结果回调函数
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                    // Used when a search result has no coordinates. The geocoded point is centred,
                    // and the camera listener then reverse geocodes it.
                    if (result == null || result.getLocation() == null) {
                        ToastUtils.showShort(FlyTaxiDetailActivity.this, "找不到该地址!");
                        return;
                    }
                    movePoint2Center(new LatLng(result.getLocation().latitude, result.getLocation().longitude));
                }
            });
        }
    }

    /**
     * This activity is passed twice. It implements ILocationListView, whose callbacks below
     * receive the list and price replies.
     */
    @Override
    protected LocationListPresenter createPresenter() {
        return new LocationListPresenter(this, this);
    }

    /**
     * Starts this activity with the extras onCreate reads. mBeanParam is read only when
     * locSelfFlag is false.
     */
    public static void jumpTo(Context context, String cityPram, boolean locSelfFlag, ApronInDistinctCityBean mBeanParam) {
        Intent intent = new Intent();
        intent.putExtra("cityPram", cityPram);
        intent.putExtra("locSelfFlag", locSelfFlag);
        intent.putExtra("mBeanParam", mBeanParam);
        intent.setClass(context, FlyTaxiDetailActivity.class);
        context.startActivity(intent);
    }

    //方向改变时会调用
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // DATA_X of the orientation sensor is the heading in degrees. The latest fix coordinates
        // and accuracy are reused, so only the direction changes.
        double x = sensorEvent.values[SensorManager.DATA_X];
        // Map direction is updated only when the heading moves by more than one degree, which
        // limits redraws. lastX is updated only then, so a slow drift still adds up past it.
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(mCurrentLat)
                    .longitude(mCurrentLon)
                    .build();
            mBaiduMap.setMyLocationData(locData);
            lastX = x;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * One handler for the bound buttons. The order button and the pin both need network, and the
     * pin also needs a resolved address before it can be confirmed.
     */
    @OnClick({R.id.bt_map_loc_detail_make_order, R.id.ll_map_loc_detail_pin, R.id.ll_loc_detail_fly_on_layout,
            R.id.ll_loc_detail_fly_off_layout, R.id.iv_loc_detail_get_position, R.id.tv_pop_make_order_confirm
            , R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_blue_more:

                    cllPhone();
                break;
            case R.id.iv_title_bar_blue_back:
                finish();
                break;
            // The landing text is empty until a landing place is reverse geocoded in end mode.
            // flyOnValue and clearAllSetting empty it again.
            case R.id.bt_map_loc_detail_make_order://立即用车

                //降落地 为空
                if (TextUtils.isEmpty(tvFlyOffPlace.getText())) {
                    ToastUtils.showShort(this, "请先选择降落点");
                } else {
                    if (!NetUtil.isNetworkAvailable(this)) {
                        ToastUtils.showShort(this, getResources().getString(R.string.no_network));
                    } else {
                        judgeAllRouteSelected();
                    }
                }
                break;
            case R.id.ll_map_loc_detail_pin://确认位置 获取列表数据  获取End列表

                if (!NetUtil.isNetworkAvailable(this)) {
                    ToastUtils.showShort(this, getResources().getString(R.string.no_network));
                } else {
                    // Confirming is ignored while the pin text is empty, still shows the
                    // positioning text because no reverse-geocode result has arrived, or while no
                    // start city is known.
                    if (!TextUtils.isEmpty(tvPin.getText()) && !tvPin.getText().toString().equals(getResources().getString(R.string.positioning)) && !TextUtils.isEmpty(mStartCityPram)) {
                        //不用改变中心点标记
                        changeTVContent = false;
                        // The confirmed centre becomes the user's point for the current end, and
                        // the list is requested with isDraw false.
                        if (LOC_MODEL == LOC_MODEL_START) {
                            llStart1 = llCenterStart;
                            sStart1 = sCenterAddress;
                            getLocListByCity(mStartCityPram, false);
                        } else {
                            llEnd1 = llCenterStart;
                            sEnd1 = sCenterAddress;
                            getLocListByCity(mEndCityPram, false);
                        }
                    }
                }
                break;
            case R.id.ll_loc_detail_fly_on_layout://on值

                if (TextUtils.isEmpty(mStartCityPram)) {
                    ToastUtils.showShort(this, "on地点为空");
                    return;
                }
                // myPositionBean is passed along; choosing it comes back to flyOnValue with the
                // label the location handler set, which makes flyOnValue relocate.
                SearchCityPlaceActivity.jumpTo(this, mStartCityPram, getResources().getString(R.string.search_fly_on_hint), NorlaDorConstant.FLY_ON_FLAG, myPositionBean);
                break;
            case R.id.ll_loc_detail_fly_off_layout://off值
                // The landing search gets a fresh empty bean instead of the current position.
                // Without a landing city, it opens in the start city.
                SearchPlaceBean myPositionBean = new SearchPlaceBean();
                if (TextUtils.isEmpty(mEndCityPram)) {
                    SearchCityPlaceActivity.jumpTo(this, mStartCityPram, getResources().getString(R.string.search_fly_off_hint), NorlaDorConstant.FLY_OFF_FLAG, myPositionBean);
                    return;
                }
                SearchCityPlaceActivity.jumpTo(this, mEndCityPram, getResources().getString(R.string.search_fly_off_hint), NorlaDorConstant.FLY_OFF_FLAG, myPositionBean);
                break;
            case R.id.iv_loc_detail_get_position:
                // Setting isMove2Center before relocating makes the next good fix recentre the
                // map.
                isMove2Center = true;
                getPosition();
                break;
            case R.id.tv_pop_make_order_confirm://立即用车

                // totalPrice is set only by getPriceAlgorithmSuccess, which runs before this popup
                // is shown.
                if (totalPrice < 0) {
                    ToastUtils.showShort(this, "预计费用小于0，无法下单");
                    return;
                }
                // The legs are added in trip order: the drive to the take-off apron, the flight,
                // then the landing-side drive.
                routeParamList.add(carRoute1);
                routeParamList.add(flightRoute);
                routeParamList.add(carRoute2);
                mFlyTaxiBean.setRoutes(routeParamList);

                //未登录时跳转启动页
                if (Constant.userProfileBean == null) {
                    LauncherActivity.jumpTo(this);
                } else {
                    mFlyTaxiBean.setRoutes(routeParamList);
                    MakeFlyTaxiOrderActivity.jumpTo(this, mFlyTaxiBean);
                }
                // Cleared afterwards, so a second confirm adds three legs again instead of six.
                routeParamList.clear();
                break;
            default:
                break;
        }
    }

    /**
     * 获取城市的下的起降点列表数据
     *
     * @param cityPram 城市参数
     * @param isDraw   单击事件  还是 路线绘制
     */
    private void getLocListByCity(String cityPram, boolean isDraw) {

        // 出现加载框
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        // Only the city is sent. The isDraw flag goes to the presenter with it, and the two list
        // callbacks dismiss the loading dialog.
        Map<String, String> mapCity = new HashMap<>();
        mapCity.put("city", cityPram);

        getPresenter().getContainPointCityList(mapCity, isDraw);
    }

    /**
     * 绘制路线图
     */
    private void drawRouteLine() {
        // 出现加载框
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            // Asks for pricing first. The price reply needs llStart2 and llEnd2 non-null, and so
            // does the drawing below.
            mLoadingDialog.show();
        }
        getPresenter().getPriceAlgorithm();
        // The flight is drawn from the take-off apron to the landing apron as an arc through a
        // pass point from BDPointUtil. The same point is included in the bounds below so the whole
        // arc fits on screen.
        LatLng latLngA = llStart2;
        LatLng latLngB = llEnd2;
        /**
         * 实际路微段画法
         */
        ArcOptions arcLineOptions = new ArcOptions()
                .color(ContextCompat.getColor(this, R.color.city_route_line_color)).width(5).points(latLngA, BDPointUtil.buildArcPassPoint(latLngA, latLngB), latLngB);
        mBaiduMap.addOverlay(arcLineOptions);

        bdFlyOn = BitmapDescriptorFactory.fromResource(R.mipmap.fd_start_point);
        bdFlyOff = BitmapDescriptorFactory.fromResource(R.mipmap.fd_end_point);

        MarkerOptions markerOptionsA = new MarkerOptions().position(latLngA).icon(bdFlyOn);
        mBaiduMap.addOverlay(markerOptionsA);
        MarkerOptions markerOptionsB = new MarkerOptions().position(latLngB).icon(bdFlyOff);
        mBaiduMap.addOverlay(markerOptionsB);

        LatLngBounds.Builder builder = new LatLngBounds.Builder()
                .include(latLngA).include(BDPointUtil.buildArcPassPoint(latLngA, latLngB)).include(latLngB);

        // Fits the bounds into the map view minus 120 dp across and 150 dp down, which leaves a
        // margin around the flight.
        mMapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth() - DensityUtil.dip2px(this, 120), mMapView.getHeight() - DensityUtil.dip2px(this, 150));
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
    }

    /**
     * 弹出下单pop
     */
    private void showMakeOrderPop() {
        // Shown only when hidden, sliding from the popup's measured height to 0. When the slide
        // ends, the order button, place bar and locate button are hidden, so the popup takes the
        // bottom of the screen.
        if (llPopMakeOrder.getVisibility() != View.VISIBLE) {
            if (oaMakeOrderShow == null) {
                oaMakeOrderShow = ObjectAnimator.ofFloat(llPopMakeOrder, "translationY", mPopMakeOrder, 0);
                oaMakeOrderShow.setDuration(400);
            }
            llPopMakeOrder.setVisibility(View.VISIBLE);
            llPopMakeOrder.setAlpha(1);
            oaMakeOrderShow.start();
            oaMakeOrderShow.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // 完成后隐藏其他地方

                    btMakeTaxiOrder.setVisibility(View.INVISIBLE);
                    findViewById(R.id.ll_map_loc_detail_fly_place_layout).setVisibility(View.GONE);
                    ivGetPosition.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 初始化起降点列表pop
     */
    private void initPayPop() {
        // A list tap selects the row, centres the map on that point and labels it. The confirm
        // text then hides the list and plans a drive from the user's point to the selected point.
        rvPosList.setHasFixedSize(true);
        rvPosList.setLayoutManager(new LinearLayoutManager(this));
        mPopAdapter = new MapPositionAdapter(mList);
        mPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectedPos = position;
                mPopAdapter.setItemSelected(position);
                movePoint2Center(new LatLng(mList.get(position).getLocation().getLatitude(), mList.get(position).getLocation().getLongitude()));
                showMyInfoWindow(position, new LatLng(mList.get(position).getLocation().getLatitude(), mList.get(position).getLocation().getLongitude()));
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 有选中项
                if (mSelectedPos != -1) {
                    hideListPop();
                    // 绘制路线
                    drawDriveLine(MAKE_FLY_TAX_PARAM);
                } else {
                    ToastUtils.showShort(FlyTaxiDetailActivity.this, "请先选择地点后再保存");
                }
            }
        });
        rvPosList.setAdapter(mPopAdapter);
    }

    /**
     * 显示自定义弹出的InfoWindow
     */
    private void showMyInfoWindow(int position, LatLng llTarget) {
        // Also sets mSelectedPos and the adapter's selection, so the list, the label and a later
        // drawDriveLine agree on one point. position must be a valid index into mList.
        tvMarkerLabel = new TextView(this);
        tvMarkerLabel.setBackgroundResource(R.drawable.label);
        mSelectedPos = position;
        tvMarkerLabel.setText(mList.get(position).getName());
        mPopAdapter.setItemSelected(position);
        tvMarkerLabel.setTextColor(Color.WHITE);
        tvMarkerLabel.setGravity(Gravity.CENTER);
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(tvMarkerLabel), llTarget, DensityUtil.dip2px(this, -35), null);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * 规划到起降点的驾车路线
     */
    private void drawDriveLine(int positionFlag) {
        // Plans one drive for the current end, from the user's point (llStart1 or llEnd1) to an
        // apron. That apron is recorded as llStart2 or llEnd2 together with its name and id. The
        // result arrives in onGetDrivingRouteResult.
        if (positionFlag == MAKE_FLY_TAX_PARAM) {
            PlanNode stNode;
            if (LOC_MODEL == LOC_MODEL_START) {
                stNode = PlanNode.withLocation(llStart1);
                // A new LatLng is made here, so in the route callback llStart2 is never the same
                // object as llStart1, and the drive is always counted.
                llStart2 = new LatLng(mList.get(mSelectedPos).getLocation().getLatitude(), mList.get(mSelectedPos).getLocation().getLongitude());
                sStart2 = mList.get(mSelectedPos).getName();
                mFlyTaxiBean.setDepartureApron(mList.get(mSelectedPos).getId());
            } else {
                stNode = PlanNode.withLocation(llEnd1);
                llEnd2 = new LatLng(mList.get(mSelectedPos).getLocation().getLatitude(), mList.get(mSelectedPos).getLocation().getLongitude());
                sEnd2 = mList.get(mSelectedPos).getName();
                mFlyTaxiBean.setArrivalApron(mList.get(mSelectedPos).getId());
            }

            PlanNode enNode = PlanNode.withLocation(new LatLng(mList.get(mSelectedPos).getLocation().getLatitude(), mList.get(mSelectedPos).getLocation().getLongitude()));
            mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
        } else {
            PlanNode stNode;
            if (LOC_MODEL == LOC_MODEL_START) {
                stNode = PlanNode.withLocation(llStart1);
                // With no points, the apron is the user's point itself, as the same object, which
                // the route callback reads as a zero-length drive. The search below then goes from
                // the point to itself.
                if (mList.isEmpty()) llStart2 = llStart1;
                else {
                    llStart2 = new LatLng(mList.get(0).getLocation().getLatitude(), mList.get(0).getLocation().getLongitude());
                    sStart2 = mList.get(0).getName();
                    mFlyTaxiBean.setDepartureApron(mList.get(0).getId());
                }
            } else {
                stNode = PlanNode.withLocation(llEnd1);
                if (mList.isEmpty()) llEnd2 = llEnd1;
                else {
                    llEnd2 = new LatLng(mList.get(0).getLocation().getLatitude(), mList.get(0).getLocation().getLongitude());
                    sEnd2 = mList.get(0).getName();
                    mFlyTaxiBean.setArrivalApron(mList.get(0).getId());
                }
            }

            PlanNode enNode;
            if (mList.isEmpty()) {
                if (LOC_MODEL == LOC_MODEL_START) {
                    enNode = PlanNode.withLocation(llStart1);
                } else {
                    enNode = PlanNode.withLocation(llEnd1);
                }
            } else enNode = PlanNode.withLocation(new LatLng(mList.get(0).getLocation().getLatitude(), mList.get(0).getLocation().getLongitude()));
            mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
        }
    }

    /**
     * 显示底部起降点列表弹出框
     */
    private void showListPop() {
        // The title follows the current mode. The panel is made visible and opaque before sliding
        // up, because onWindowFocusChanged hid it with alpha 0 and GONE.
        if (oaPopShow == null) {
            oaPopShow = ObjectAnimator.ofFloat(llPopListRoot, "translationY", mPopListHeight, 0);
            oaPopShow.setDuration(400);
        }
        if (LOC_MODEL == LOC_MODEL_START) {
            tvPopListTitle.setText(R.string.select_fly_on_position);
        } else {
            tvPopListTitle.setText(R.string.select_fly_off_position);
        }
        llPopListRoot.setVisibility(View.VISIBLE);
        llPopListRoot.setAlpha(1);
        oaPopShow.start();
    }

    /**
     * 隐藏底部起降点列表弹出框
     */
    private void hideListPop() {
        // The panel stays VISIBLE and is slid down by the screen height rather than hidden, so the
        // next showListPop only has to animate it back.
        if (oaPopHide == null) {
            oaPopHide = ObjectAnimator.ofFloat(llPopListRoot, "translationY", 0, UIUtil.getHeight(this));
            oaPopHide.setDuration(400);
        }
        llPopListRoot.setVisibility(View.VISIBLE);
        llPopListRoot.setAlpha(1);
        oaPopHide.start();
    }

    /**
     * The map view follows the activity lifecycle. onDestroy also sets it to null, hence the
     * checks.
     */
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
        // The orientation sensor is registered on every resume and unregistered in onStop; its
        // readings feed onSensorChanged.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onStop() {
        //取消注册传感器监听
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    /**
     * Tear-down order: stop event and location delivery, destroy the geocoder, drop pending
     * handler messages, then clear and destroy the map. mMapView is set to null so that a late
     * location callback returns early.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // 退出时销毁定位
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }

        mHandler.removeCallbacksAndMessages(null);
        // 关闭定位图层
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }

        if (mMapView != null) {
            mBaiduMap.clear();
            mMapView.onDestroy();
            mMapView = null;
        }
        // bdA and bdB are created with the activity. The other descriptors exist only once they
        // are used, hence the null checks.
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
        if (oaPinLoading != null) {
            oaPinLoading.cancel();
        }
        super.onDestroy();
    }


    /**
     * 地图加载完成之后的监听事件
     */
    public void completeLis() {
        //地图加载完成之后的监听事件
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            // 地图加载完成回调函数
            @Override
            public void onMapLoaded() {
            }
        });
        // During a move, the current place text and the pin show the positioning text with a
        // spinning icon. When the move ends, the centre is reverse geocoded and the result
        // listener in onCreate restores the pin.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Every finished camera move becomes the current centre. A move of the pin is also
                // kept per mode, so the route drawn from the order button starts there; the moves
                // to a list or a route, made while changeTVContent is false, are not.
                llCenterStart = mBaiduMap.getMapStatus().target;// 地图映射成中心点
                if (changeTVContent && LOC_MODEL == LOC_MODEL_START) {
                    llTempCenterStart = mBaiduMap.getMapStatus().target;
                } else if (changeTVContent) {
                    llTempCenterEnd = mBaiduMap.getMapStatus().target;
                }
                latlngToAddress(llCenterStart);
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // Camera moves made while changeTVContent is false, such as fitting a list or a
                // route, leave the texts and the pin icon alone.
                if (changeTVContent) {
                    if (LOC_MODEL == LOC_MODEL_START) {
                        tvFlyOnPlace.setText(R.string.positioning);
                        tvPin.setText(R.string.positioning);
                        showLoadingPinAnim();
                    } else {
                        tvFlyOffPlace.setText(R.string.positioning);
                        tvPin.setText(R.string.positioning);
                        showLoadingPinAnim();
                    }
                }
            }
        });
    }

    /**
     * 显示pin的常规旋转加载动画
     */
    private void showLoadingPinAnim() {
        // One 800 ms turn of -360 degrees repeats with a linear interpolator, so the spin has no
        // pause. Starting is skipped when it is already running, since this runs on every camera
        // change.
        ivPinMoreIcon.setImageResource(R.mipmap.fd_loading);
        if (oaPinLoading == null) {
            oaPinLoading = ObjectAnimator.ofFloat(ivPinMoreIcon, "rotation", 0, -360);
            oaPinLoading.setDuration(800).setRepeatCount(ObjectAnimator.INFINITE);
            oaPinLoading.setInterpolator(new LinearInterpolator());
        }
        if (!oaPinLoading.isRunning()) {
            oaPinLoading.start();
        }
    }

    /**
     * 显示pin的地址结果动画
     */
    private void showResultPinAnim() {
        // Sets the arrow for the current end. end() jumps the rotation to its final value of one
        // full turn, so the arrow comes to rest upright.
        if (LOC_MODEL == LOC_MODEL_START) {
            ivPinMoreIcon.setImageResource(R.mipmap.fd_arrow);
        } else {
            ivPinMoreIcon.setImageResource(R.mipmap.fd_arrow_end);
        }
        if (oaPinLoading != null && oaPinLoading.isRunning()) {
            oaPinLoading.end();
        }
    }

    /**
     * 地理编码和反地理编码 坐标转地址
     *
     * @param latlng 经纬度
     */
    private void latlngToAddress(LatLng latlng) {
        // Results come back to the OnGetGeoCoderResultListener set in onCreate.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latlng));
    }

    /**
     * Receives the take-off place from the search screen and takes the start city from it first.
     * The current-location entry resets everything through clearAllSetting. Any other place is
     * centred directly, or geocoded by city and name.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "EVENT_BUS_FLY_ON_FLAG")
    public void flyOnValue(SearchPlaceBean bean) {
        mStartCityPram = bean.getCity();

        //如果 已经存在路线 删除行程路线和地图上的两个点  判断数据再次加载
        if (mStartDrivingOverlay != null) {
            // Removes the old take-off route and the confirmed pin marker before the new place is
            // shown.
            removeStartRouteFromMap();
        }
        // Matches the label the location handler writes into myPositionBean's name temp.
        if (bean.getNameTemp().equals("我的位置")) {
            //定位到 我的位置
            clearAllSetting();
        } else {
            LOC_MODEL = LOC_MODEL_START;
            //有经纬度时直接移动，否则按地址进行地理编码
            if (bean.getLocation()!=null){
                movePoint2Center(new LatLng(bean.getLocation().getLatitude(), bean.getLocation().getLongitude()));
            }else {
                geoCoder.geocode(new GeoCodeOption().city(bean.getCity()).address(bean.getName()));
            }

            tvTitleName.setText(bean.getCity());

            tvFlyOnPlace.setTextColor(ContextCompat.getColor(this, R.color.fly_text_color));
            tvFlyOffPlace.setTextColor(ContextCompat.getColor(this, R.color.light_black));

            llCenterPinLayout.setBackgroundResource(R.drawable.fd_start);
            ivPinMoreIcon.setImageResource(R.mipmap.fd_arrow);
            ivCenterPin.setImageResource(R.mipmap.fd_pin_point);

            tvPin.setText(R.string.check_out_start);
            showCenterPin();
            mSelectedPos = 0;
            // While isDrawRouteLine is false, a landing-route result does not draw the flight
            // until the order button sets it again.
            isDrawRouteLine = false;

            tvFlyOnPlace.setText(bean.getCity() + "·" + bean.getName());

            changeTVContent = true;
            isMove2Center = true;

            // Changing the take-off place invalidates the chosen take-off apron and the landing
            // choice, so both are cleared.
            llStart2 = null;
            routeParamList.clear();
            llTempCenterEnd = null;
            llEnd2 = null;
            llEnd1 = null;
            mEndCityPram = "";
            sEnd2 = "";
            sEnd1 = "";
            tvFlyOffPlace.setText("");

        }
    }

    /**
     * Runs when the user picks the current location. It relocates, returns to start mode and
     * clears the whole map, unlike flyOnValue, which removes only the take-off route. Landing data
     * and both aprons are cleared as well.
     */
    private void clearAllSetting() {
        getPosition();//重新定位
        LOC_MODEL = LOC_MODEL_START;

        tvFlyOnPlace.setTextColor(ContextCompat.getColor(this, R.color.fly_text_color));
        llCenterPinLayout.setBackgroundResource(R.drawable.fd_start);
        ivPinMoreIcon.setImageResource(R.mipmap.fd_arrow);
        ivCenterPin.setImageResource(R.mipmap.fd_pin_point);
        changeTVContent = true;
        mBaiduMap.clear();
        showCenterPin();
        isMove2Center = true;
        mSelectedPos = 0;
        tvFlyOffPlace.setText("");
        llTempCenterEnd = null;
        llEnd2 = null;
        llEnd1 = null;
        llStart2 = null;
        isDrawRouteLine = false;

        routeParamList.clear();
        mEndCityPram = "";
        sEnd2 = "";
        sEnd1 = "";
        tvFlyOffPlace.setText("");
    }

    /**
     * Receives the landing place. It switches to end mode, drops any old landing route, centres
     * the place and restyles the pin for the landing end. The landing city is stored last, and the
     * take-off side is left as it is.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "EVENT_BUS_FLY_OFF_FLAG")
    public void flyOffValue(SearchPlaceBean offBean) {
        LOC_MODEL = LOC_MODEL_END;

        // 如果 已经存在路线 删除行程路线和地图上的两个点  判断数据再次加载
        if (mEndDrivingOverlay != null) {
            removeEndRouteFromMap();
        }
        mSelectedPos = 0;
        // 设置 title
        tvTitleName.setText(offBean.getCity());

        if (offBean.getLocation()!=null){
            movePoint2Center(new LatLng(offBean.getLocation().getLatitude(), offBean.getLocation().getLongitude()));
        }else {
            geoCoder.geocode(new GeoCodeOption().city(offBean.getCity()).address(offBean.getName()));
        }
        showCenterPin();
        changeTVContent = true;
        llCenterPinLayout.setBackgroundResource(R.drawable.fd_end);
        ivPinMoreIcon.setImageResource(R.mipmap.fd_arrow_end);
        ivCenterPin.setImageResource(R.mipmap.fd_endpin_point);
        tvFlyOnPlace.setTextColor(ContextCompat.getColor(this, R.color.light_black));
        tvFlyOffPlace.setTextColor(ContextCompat.getColor(this, R.color.fly_text_color));
        tvPin.setText(R.string.check_out_end);
        mEndCityPram = offBean.getCity();

    }

    /**
     * Closes this screen when the order screen posts this tag; the message text is not used.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "makeOrderSuccessFinishThis")
    public void makeOrderSuccessFinishThis(String message) {
        finish();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {

        /**
         * Runs for every fix from the LocationClient. A coordinate equal to Double.MIN_VALUE is
         * treated as a failed fix and retried.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {

            // map view 销毁后不在处理新接收的位置
            if (location == null || FlyTaxiDetailActivity.this.mMapView == null) {
                return;
            }
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();

            // retryCount starts at 5 and is checked with >= 0, so up to six new attempts are made
            // (5 down to 0) before the failure toast.
            if (mCurrentLat == Double.MIN_VALUE || mCurrentLon == Double.MIN_VALUE) {
                // 经纬度获取不成功时重试定位，次数用尽后提示失败
                if (retryCount >= 0) {
                    getPosition();
                    retryCount--;
                } else {
                    ToastUtils.showLong(FlyTaxiDetailActivity.this, getResources().getString(R.string.pos_failed));
                }
            } else {
                mCurrentAccracy = location.getRadius();
                locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(mCurrentDirection).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                // Only the first good fix after isMove2Center is set moves the camera, at zoom 15.
                // Later fixes only update the location layer.
                if (isMove2Center) {
                    isMove2Center = false;
                    LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(15.0f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
                // 至地址编码 填充Pin数据
                Message msg = Message.obtain();
                // The handler updates the title, start city and myPositionBean. The pin's own
                // reverse geocoding happens through the camera listener.
                msg.obj = location;
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * 定位
     */
    private void getPosition() {
        // Starts a fresh location client on each call. The old client is stopped after losing the
        // listener, so only the newest one reports to myListener.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }
        mLocClient = new LocationClient(this);

        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true);// 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll is the map's own coordinate system, so fixes are placed on the map as they are.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Makes each fix carry address data, including the city the handler reads.
        option.setIsNeedAddress(true);

        mLocClient.setLocOption(option);
        mLocClient.start();// 调用此方法开始定位
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Heights are read on every focus change, after layout has run, because the show animators
        // take them as start offsets. Both popups are hidden with alpha 0 and GONE only on the
        // first gain of focus.
        mPopListHeight = llPopListRoot.getHeight();
        mPopMakeOrder = llPopMakeOrder.getHeight();

        if (hasFocus && showFlag) {
            showFlag = false;
            llPopListRoot.setAlpha(0);
            llPopListRoot.setVisibility(View.GONE);
            llPopMakeOrder.setAlpha(0);
            llPopMakeOrder.setVisibility(View.GONE);
        }
    }


    /**
     * Loading is shown through mLoadingDialog by this class's request methods rather than through
     * these view callbacks.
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
    public void getApronInDistinctCitiesSuccess(List<ApronInDistinctCityBean> locationList) {

    }

    @Override
    public void getContainPointCityListSuccess(List<ApronCityBean> locList) {
        // No points in the city, or none but treatment points: changeTVContent goes back to true
        // so the pin can be moved and confirmed again.
        if (locList.isEmpty() || filterPositionList(locList).isEmpty()) {
            changeTVContent = true;
            mLoadingDialog.dismiss();
            ToastUtils.showShort(this, "目标城市暂无起降点");
        } else {
            // The nearest up to five points replace mList. The adapter gets the count and the data
            // and keeps mSelectedPos as the selected row.
            mList.clear();
            mList = filterPositionList(locList);
            mPopAdapter.setBListValue(mList.size());
            mPopAdapter.setNewData(mList);
            mPopAdapter.setItemSelected(mSelectedPos);
            //loc_start
            if (LOC_MODEL == LOC_MODEL_START) {
                //变相在中心点加marker
                bdStart = BitmapDescriptorFactory.fromResource(R.mipmap.fd_pin_point);
                // The user's confirmed point gets a marker with the current end's pin icon,
                // replacing the centre pin, which is hidden next.
                markerOptionsStart = new MarkerOptions().position(llStart1).icon(bdStart);
            } else {
                bdStart = BitmapDescriptorFactory.fromResource(R.mipmap.fd_endpin_point);
                markerOptionsStart = new MarkerOptions().position(llEnd1).icon(bdStart);
            }

            // Only the latest centre marker of a confirmed pin is kept in mMarkerStart, and the
            // route-removal helpers remove it when there is one: a route drawn from the order
            // button keeps none.
            mMarkerStart = (Marker) mBaiduMap.addOverlay(markerOptionsStart);
            hideCenterPin();

            //缩放地图的操作 至所有的点出现
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < mList.size(); i++) {
                // Helicopter points use bdA and the other points bdB. Each marker is appended to
                // markerList in mList order, and each point is included in the bounds.
                LatLng latLng = new LatLng(mList.get(i).getLocation().getLatitude(), mList.get(i).getLocation().getLongitude());
                //绘制地图图标
                if (mList.get(i).getType().equals("helicopter")) {
                    MarkerOptions markerOptionsA = new MarkerOptions().position(latLng).icon(bdA);
                    Marker mMarkerA = (Marker) mBaiduMap.addOverlay(markerOptionsA);
                    markerList.add(mMarkerA);
                } else {
                    MarkerOptions markerOptionsB = new MarkerOptions().position(latLng).icon(bdB);
                    Marker mMarkerB = (Marker) mBaiduMap.addOverlay(markerOptionsB);
                    markerList.add(mMarkerB);
                }
                builder.include(latLng);

            }
            // The camera fits all listed points. changeTVContent is false here, so this move does
            // not overwrite the place texts. Row 0, the nearest point, is then labelled and
            // selected by default; mList is non-empty in this branch.
            mMapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth() - DensityUtil.dip2px(this, 120), mMapView.getHeight() - DensityUtil.dip2px(this, 150));
            mBaiduMap.animateMapStatus(mMapStatusUpdate);
            //列表数据加载

            showListPop();

            //聚焦 默认展示的pop情况 显示标签
            showMyInfoWindow(0, new LatLng(mList.get(0).getLocation().getLatitude(), mList.get(0).getLocation().getLongitude()));
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Handles the reply for a list request made with isDraw true, as the order button's chain
     * makes. Instead of showing the list, the last pin position becomes the user's point, and a
     * drive to the nearest point is planned at once.
     */
    @Override
    public void getContainPointCityListAndDrawRoute(List<ApronCityBean> locList) {
        //只有列表数据为空的时候 才会有这种情况 需要显示
        if (locList.isEmpty()) {
            // With no points, the apron and the user's point are the same object, so drawDriveLine
            // and the route callback treat the drive as zero.
            if (LOC_MODEL == LOC_MODEL_START) {
                llStart2 = llStart1 = llTempCenterStart;
                sStart2 = getString(R.string.location_no_search_result);
            } else {
                llEnd2 = llEnd1 = llTempCenterEnd;
                sEnd2 = getString(R.string.location_no_search_result);
            }
        }
        if (LOC_MODEL == LOC_MODEL_START) {
            llStart1 = llTempCenterStart;
            bdStart = BitmapDescriptorFactory.fromResource(R.mipmap.fd_pin_point);
            markerOptionsStart = new MarkerOptions().position(llStart1).icon(bdStart);
        } else {
            llEnd1 = llTempCenterEnd;
            bdStart = BitmapDescriptorFactory.fromResource(R.mipmap.fd_endpin_point);
            markerOptionsStart = new MarkerOptions().position(llEnd1).icon(bdStart);
        }

        mList.clear();
        // filterPositionList measures from llStart1 or llEnd1, which is why they are set first.
        mList = filterPositionList(locList);
        mBaiduMap.addOverlay(markerOptionsStart);
        hideCenterPin();

        mLoadingDialog.dismiss();
        drawDriveLine(DRAW_DRIVE_LINE);
    }

    /**
     * 计算飞行费用并弹出下单pop
     *
     * @param mBean 费用相关
     */
    @Override
    public void getPriceAlgorithmSuccess(PriceAlgorithmBean mBean) {
        // Straight-line distance in metres between the two aprons.
        double totalDistance = DistanceUtil.getDistance(llStart2, llEnd2);//飞机的行驶距离

        // Price is the distance divided by speed times 1000, multiplied by the unit price. For
        // example, 30000 m at speed 200 with unit price 6000 gives 30000 / 200000 × 6000 = 900.
        totalPrice = (totalDistance / (mBean.getSpeed() * 1000)) * mBean.getUnitTimePrice();

        tvPopMakeOrderPrice.setText("预计费用  ¥" + AppUtil.moneyAddPoints4MakeFlyTaxi(totalPrice));
        tvPopMakeOrderStart1.setText(sStart1);
        tvPopMakeOrderStart2.setText("起乘地：" + sStart2);
        tvPopMakeOrderEnd1.setText(sEnd1);
        tvPopMakeOrderEnd2.setText("降落地：" + sEnd2);
        // The flight leg's time is in minutes, like the car legs: (metres / 1000) / speed hours
        // times 60. For example, 30000 m at speed 200 gives 9.
        flightRoute = new FlyTaxiBean.RoutesBean(totalDistance, (int) ((totalDistance / 1000.0) / mBean.getSpeed() * 60), "flight");

        // Lead days from pricing are stored in the order data for the order screen.
        mFlyTaxiBean.setPreDayNum(mBean.getDepartureTimeInAdvance());

        mLoadingDialog.dismiss();
        showMakeOrderPop();

        // The title shows the trip-planning text while the order popup is up.
        tvTitleName.setText("行程规划");
    }

    /**
     * 显示centerpin图片的标志
     */
    private void showCenterPin() {
        // The pin layout and its image are shown and hidden together.
        llCenterPinLayout.setVisibility(View.VISIBLE);
        ivCenterPin.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏centerpin图片的标志
     */
    private void hideCenterPin() {
        llCenterPinLayout.setVisibility(View.GONE);
        ivCenterPin.setVisibility(View.GONE);
    }

    /**
     * 过滤距离离的最近的五个点
     */
    private List<ApronCityBean> filterPositionList(List<ApronCityBean> originalLocList) {
        // Sets each point's distance from the current end's user point and sorts the whole input
        // in place by it. It then keeps the first five that are not of type treatment; for
        // example, distances 200 (treatment), 400 and 900 give 400 then 900. An empty input is
        // returned as it is.
        if (!originalLocList.isEmpty()) {
            for (int i = 0; i < originalLocList.size(); i++) {
                LatLng tempLL = new LatLng(originalLocList.get(i).getLocation().getLatitude(), originalLocList.get(i).getLocation().getLongitude());
                if (LOC_MODEL == LOC_MODEL_START) {
                    originalLocList.get(i).setDistance(DistanceUtil.getDistance(llStart1, tempLL));
                } else {
                    originalLocList.get(i).setDistance(DistanceUtil.getDistance(llEnd1, tempLL));
                }
            }
            Collections.sort(originalLocList, new Comparator<ApronCityBean>() {
                @Override
                public int compare(ApronCityBean o1, ApronCityBean o2) {
                    // Sorts by ascending distance from the chosen centre point. Equal distances
                    // compare as 0.
                    return Double.compare(o1.getDistance(), o2.getDistance());
                }
            });

            List<ApronCityBean> tempList = new ArrayList<>();
            for (int i = 0; i < originalLocList.size(); i++) {
                if (!originalLocList.get(i).getType().equals("treatment"))
                    tempList.add(originalLocList.get(i));
                if (tempList.size() >= 5) break;
            }
            return tempList;
        }
        return originalLocList;
    }

    /**
     * 移动到中心点
     */
    private void movePoint2Center(LatLng latLng) {
        // A bounds holding one point centres the camera on it, and the zoom is left to the map's
        // fit.
        LatLngBounds.Builder builder = new LatLngBounds.Builder().include(latLng);
        mMapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), screenWidth - DensityUtil.dip2px(this, 120), screenHeight - DensityUtil.dip2px(this, 150));
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
    }

    //------------------------路线规划----------------------------
    // 路线规划实例
    private RoutePlanSearch mSearch;

    /**
     * 步行导航获取信息
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
    }

    /**
     * 换乘导航获取信息
     */
    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
    }

    /**
     * 大型公共交通换乘路线规划结果监听器
     */
    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
    }

    /**
     * 驾车路线规划结果监听器
     *
     * @param result 驾车路线规划结果
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // Failures show a toast. A null result or an ambiguous-address error returns. Other errors
        // do nothing further, since the work below needs NO_ERROR.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(FlyTaxiDetailActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (result.getRouteLines().size() > 0) {
                // The listed point markers are removed once a drive is planned, leaving the route
                // overlay and pin markers.
                if (!markerList.isEmpty()) {
                    // 先删除地图上原有的点
                    Iterator<Marker> it2=markerList.iterator();
                    while(it2.hasNext()){
                        Marker x = it2.next();
                        if (x != null) {
                            x.remove();
                            it2.remove();
                        }
                    }



                }
                // From here, camera moves such as zoomToSpan below no longer rewrite the place
                // texts or departure and arrival.
                changeTVContent = false;
                if (changeTVContent) {
                    if (LOC_MODEL == LOC_MODEL_START) {
                        tvFlyOnPlace.setText(mList.get(mSelectedPos).getName());
                    } else {
                        tvFlyOffPlace.setText(mList.get(mSelectedPos).getName());
                    }
                }

                if (LOC_MODEL == LOC_MODEL_START) {
                    if (mStartDrivingOverlay != null) {
                        removeStartRouteFromMap();
                    }
                    // The overlay picks its icons and colour from LOC_MODEL when it draws, so
                    // LOC_MODEL must still name this end at addToMap.
                    mStartDrivingOverlay = new MyDrivingRouteOverlay(mBaiduMap);
                    mStartDrivingOverlay.setData(result.getRouteLines().get(0));
                    mStartDrivingOverlay.addToMap();
                    mStartDrivingOverlay.zoomToSpan();
                    // Compares references: llStart2 is the same object as llStart1 only when there
                    // was no point, which gives a zero drive. Otherwise, a route of 12000 m and
                    // 1500 s becomes 12000 and 25 minutes.
                    if (llStart2 != llStart1) {
                        //避免起点和第一个点为同一个点
                        carRoute1 = new FlyTaxiBean.RoutesBean(result.getRouteLines().get(0).getDistance(), result.getRouteLines().get(0).getDuration() / 60, "car");
                    } else {
                        carRoute1 = new FlyTaxiBean.RoutesBean(0d, 0, "car");
                    }

                    // Without a landing apron, the chain moves on to end mode and requests the
                    // landing city's points with isDraw true. An empty start city stops here, and
                    // an empty landing city switches the mode without a request.
                    if (llEnd2 == null) {
                        if (TextUtils.isEmpty(mStartCityPram)) return;
                        LOC_MODEL = LOC_MODEL_END;
                        if (!TextUtils.isEmpty(mEndCityPram)) {
                            getLocListByCity(mEndCityPram, true);
                        }
                    } else {
                        drawRouteLine();
                    }
                } else {
                    if (mEndDrivingOverlay != null) {
                        removeEndRouteFromMap();
                    }
                    mEndDrivingOverlay = new MyDrivingRouteOverlay(mBaiduMap);
                    mEndDrivingOverlay.setData(result.getRouteLines().get(0));
                    mEndDrivingOverlay.addToMap();
                    mEndDrivingOverlay.zoomToSpan();
                    if (llEnd2 != llEnd1) {
                        carRoute2 = new FlyTaxiBean.RoutesBean(result.getRouteLines().get(0).getDistance(), result.getRouteLines().get(0).getDuration() / 60, "car");
                    } else {
                        carRoute2 = new FlyTaxiBean.RoutesBean(0d, 0, "car");
                    }
                    // The flight is drawn after the landing drive only when the order button
                    // started the chain. A landing apron confirmed from the list alone stops here.
                    if (isDrawRouteLine) {
                        drawRouteLine();
                    }
                }

                mBaiduMap.hideInfoWindow();
            } else ToastUtils.showShort(this, "无路径结果");
        }
    }

    /**
     * Callers check mStartDrivingOverlay for null first. It also hides any label and removes the
     * last confirmed centre marker, which may belong to either end.
     */
    private void removeStartRouteFromMap() {
        mStartDrivingOverlay.removeFromMap();
        mBaiduMap.hideInfoWindow();
        if (mMarkerStart != null) {
            mMarkerStart.remove();
        }
    }

    /**
     * Callers check mEndDrivingOverlay for null first; the label and the shared centre marker go
     * as in removeStartRouteFromMap.
     */
    private void removeEndRouteFromMap() {
        mEndDrivingOverlay.removeFromMap();
        mBaiduMap.hideInfoWindow();
        if (mMarkerStart != null) {
            mMarkerStart.remove();
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
    }

    /**
     * Draws a driving route with start and terminal icons and a line colour taken from the current
     * LOC_MODEL, one set for the take-off side and one for the landing side. Taps on route nodes
     * are consumed with no action.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return LOC_MODEL == LOC_MODEL_START ? BitmapDescriptorFactory.fromResource(R.mipmap.fd_pin_point) : BitmapDescriptorFactory.fromResource(R.mipmap.fd_endpin_point);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return LOC_MODEL == LOC_MODEL_START ? BitmapDescriptorFactory.fromResource(R.mipmap.fd_start_point) : BitmapDescriptorFactory.fromResource(R.mipmap.fd_end_point);
        }

        @Override
        public int getLineColor() {
            return LOC_MODEL == LOC_MODEL_START ? 0xffe8516a : 0xff31dd9f;
        }

        @Override
        public boolean onRouteNodeClick(int i) {
            return true;
        }
    }

    //判断是否所有路径选择完毕
    private boolean isDrawRouteLine;

    /**
     * Entry of the order button's chain. It marks that the flight should be drawn, then requests
     * the first missing apron's city list with isDraw true, and that drive's result continues the
     * chain. With both aprons known, it draws the flight at once. An empty city for the missing
     * end stops it silently.
     */
    private void judgeAllRouteSelected() {
        isDrawRouteLine = true;

        if (llStart2 == null) {
            if (TextUtils.isEmpty(mStartCityPram)) return;
            LOC_MODEL = LOC_MODEL_START;
            getLocListByCity(mStartCityPram, true);
        } else {
            if (llEnd2 == null) {
                if (TextUtils.isEmpty(mEndCityPram)) {
                    return;
                }
                LOC_MODEL = LOC_MODEL_END;
                getLocListByCity(mEndCityPram, true);
            } else {
                drawRouteLine();
            }
        }
    }

    /**
     * Lets onWindowFocusChanged hide both popups only once.
     */
    private boolean showFlag = true;
    /**
     * Counted down by failed fixes and never restored.
     */
    private int retryCount = 5;

    private boolean isFirstLoc = true; // 是否是第一次定位

}
