/*
 * Shows one trip as three legs: a drive from the departure point to the departure apron, the
 * flight, and a drive from the arrival apron to the destination. Callers launch it through jumpTo,
 * which packs the order beans, the route list and the date into intent extras. onCreate binds the
 * views with ButterKnife, then init reads the extras back and fills the views. A leg with zero
 * distance collapses its block. init ends by building the map-choice dialog. The navigation taps
 * set isDeparture and show that dialog. The dialog's Baidu or Gaode option then either starts the
 * matching installed app, or falls back to a web page or a toast.
 */
package net.norlador.air.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.presenter.Presenter;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.widget.tablayout.MyScrollView;

public class TripDetailActivity extends PresenterActivity {

    @BindView(R.id.iv_title_bar_blue_back)
    ImageView mIvTitleBarBlueBack;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView mTvTitleBarBlueName;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView mIvTitleBarBlueMore;
    @BindView(R.id.sv_content)
    MyScrollView mSvContent;
    @BindView(R.id.tv_departure_date)
    TextView mTvDepartureDate;
    @BindView(R.id.tv_departure_name)
    TextView mTvDepartureName;
    @BindView(R.id.tv_departure_address)
    TextView mTvDepartureAddress;
    @BindView(R.id.tv_arrival_name)
    TextView mTvArrivalName;
    @BindView(R.id.tv_arrival_address)
    TextView mTvArrivalAddress;
    @BindView(R.id.tv_arrival_apron)
    TextView mTvArrivalApron;
    @BindView(R.id.tv_car)
    TextView mTvCar;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.img_car)
    ImageView mImgCar;
    @BindView(R.id.rly_departure)
    RelativeLayout mRlyDeparture;
    @BindView(R.id.tv_departure_name_content)
    TextView mTvDepartureNameContent;
    @BindView(R.id.tv_departure_address_content)
    TextView mTvDepartureAddressContent;
    @BindView(R.id.tv_departure_navigation)
    TextView mTvDepartureNavigation;
    @BindView(R.id.tv_departure_apron_content)
    TextView mTvDepartureApronContent;
    @BindView(R.id.tv_departure_apron_address)
    TextView mTvDepartureApronAddress;
    @BindView(R.id.tv_departure_apron_navigation)
    TextView mTvDepartureApronNavigation;
    @BindView(R.id.img_departure_apron_car)
    ImageView mImgDepartureApronCar;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.iv_flyon)
    ImageView mIvFlyon;
    @BindView(R.id.tv_arrival_flight)
    TextView mTvArrivalFlight;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.iv_flyoff)
    ImageView mIvFlyoff;
    @BindView(R.id.img_arrival_flight)
    ImageView mImgArrivalFlight;
    @BindView(R.id.rly_arrival_apron)
    RelativeLayout mRlyArrivalApron;
    @BindView(R.id.tv_arrival_apron_content)
    TextView mTvArrivalApronContent;
    @BindView(R.id.tv_arrival_apron_address)
    TextView mTvArrivalApronAddress;
    @BindView(R.id.tv_taxi)
    TextView mTvTaxi;
    @BindView(R.id.tv_arrival_address_content)
    TextView mTvArrivalAddressContent;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_arrival_name_content)
    TextView mTvArrivalNameContent;
    @BindView(R.id.tv_via_departure)
    TextView mTvViaDeparture;
    /**
     * These four beans, the routes list and departureDate are filled only by init, from the extras
     * written by jumpTo.
     */
    private OrderBean.DepartureBean departure;
    private OrderBean.ArrivalBean arrival;
    private OrderBean.DepartureApronBean departureApron;
    private OrderBean.ArrivalApronBean arrivalApron;
    private List<OrderBean.RoutesBean> routes;
    private String departureDate;
    /**
     * Built once by toMap at the end of init and reused for every navigation tap. It is never
     * rebuilt.
     */
    private Dialog dlg;
    /**
     * Written by onViewClicked just before dlg.show(). The dialog's listeners read it to choose
     * which place to navigate to.
     */
    private boolean isDeparture;

    /**
     * The extra keys must match the ones init reads. routes is cast to Serializable at the call,
     * so passing a List implementation that is not Serializable throws ClassCastException here.
     */
    public static void jumpTo(Context context, OrderBean.DepartureBean departure, OrderBean.ArrivalBean arrival, OrderBean.DepartureApronBean departureApron
            , OrderBean.ArrivalApronBean arrivalApron, List<OrderBean.RoutesBean> routes, String departureDate) {
        Intent intent = new Intent();
        intent.putExtra("departure", departure);
        intent.putExtra("arrival", arrival);
        intent.putExtra("departureApron", departureApron);
        intent.putExtra("arrivalApron", arrivalApron);
        intent.putExtra("routes", (Serializable) routes);
        intent.putExtra("departureDate", departureDate);
        intent.setClass(context, TripDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_detail);
        // Binding must come before init, because init writes straight into the @BindView fields.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Preconditions from the code: departure and arrival are non-null, and routes has at least
     * three entries (0 is the departure drive, 1 the flight, 2 the arrival drive). departureApron
     * must be non-null whenever leg 0 has a distance, and arrivalApron whenever leg 2 does.
     * Otherwise the lookups below throw.
     */
    private void init() {
        departure = (OrderBean.DepartureBean) getIntent().getSerializableExtra("departure");
        arrival = (OrderBean.ArrivalBean) getIntent().getSerializableExtra("arrival");
        departureApron = (OrderBean.DepartureApronBean) getIntent().getSerializableExtra("departureApron");
        arrivalApron = (OrderBean.ArrivalApronBean) getIntent().getSerializableExtra("arrivalApron");
        routes = (List<OrderBean.RoutesBean>) getIntent().getSerializableExtra("routes");
        departureDate = getIntent().getStringExtra("departureDate");
        mTvTitleBarBlueName.setText("行程详情");
        mTvDepartureDate.setText(departureDate);
        mTvDepartureName.setText(departure.getCity() + "·" + departure.getName());
        // The boarding line shows the apron name when an apron exists and falls back to the
        // departure's own address otherwise. The landing line below works the same way.
        if (departureApron != null) {
            mTvDepartureAddress.setText("起乘点：" + departureApron.getName());
        } else {
            mTvDepartureAddress.setText("起乘点：" + departure.getAddress());
        }
        mTvArrivalName.setText(arrival.getCity() + "·" + arrival.getName());
        if (arrivalApron != null) {
            mTvArrivalAddress.setText("降落点：" + arrivalApron.getName());
        } else {
            mTvArrivalAddress.setText("降落点：" + arrival.getAddress());
        }
        // A zero-length first leg means boarding happens at the departure itself. The drive block
        // is hidden and the departure fills the apron slot, so departureApron is not touched on
        // this path.
        if (routes.get(0).getDistance() == 0) {
            mRlyDeparture.setVisibility(View.GONE);
            mTvDepartureApronContent.setText(departure.getCity() + "  " + departure.getName());
            mTvDepartureApronAddress.setText(departure.getAddress());
        } else {
            mTvDepartureNameContent.setText(departure.getCity() + "  " + departure.getName());
            mTvDepartureAddressContent.setText(departure.getAddress());
            // Example: a leg of 12500 with duration 95 reads "约12.50公里 开车约1小时35分钟", via toFormat
            // and toHour.
            mTvCar.setText("约" + toFormat(routes.get(0).getDistance()) + "公里" + " 开车约" + toHour(routes.get(0).getDuration()));
            mTvDepartureApronContent.setText(departureApron.getCity() + "  " + departureApron.getName());
            mTvDepartureApronAddress.setText(departureApron.getAddress());
        }
        mTvArrivalFlight.setText("约" + toFormat(routes.get(1).getDistance()) + "公里" + " 飞行约" + toHour(routes.get(1).getDuration()));
        // A zero-length last leg means landing happens at the destination. The arrival apron block
        // is hidden and the marker is restyled as the end point. arrivalApron is not read on this
        // path.
        if (routes.get(2).getDistance() == 0) {
            mRlyArrivalApron.setVisibility(View.GONE);
            mTvArrivalApron.setText("降落点");
            Drawable nav_up = getResources().getDrawable(R.mipmap.fd_end_green);
            // setCompoundDrawables uses the drawable's bounds as given, so they must be set first.
            // Here they are set to the drawable's minimum size, or the icon would not size itself.
            nav_up .setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mTvArrivalApron.setCompoundDrawables(null, null, nav_up, null);
            mTvArrivalApron.setTextColor(ContextCompat.getColor(this,R.color.trip_green_cl));
            mTvArrivalNameContent.setText(arrival.getCity() + "  " + arrival.getName());
            mTvArrivalAddressContent.setText(arrival.getAddress());
        } else {
            mTvArrivalApronContent.setText(arrivalApron.getCity() + "  " + arrivalApron.getName());
            mTvArrivalApronAddress.setText(arrivalApron.getAddress());
            mTvTaxi.setText("约" + toFormat(routes.get(2).getDistance()) + "公里" + " 开车约" + toHour(routes.get(2).getDuration()));
            mTvArrivalNameContent.setText(arrival.getCity() + "  " + arrival.getName());
            mTvArrivalAddressContent.setText(arrival.getAddress());
        }
        // Must run before any navigation tap can happen, because onViewClicked calls dlg.show()
        // without a null check.
        toMap();
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more, R.id.tv_departure_navigation, R.id.tv_departure_apron_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // isDeparture is set before show(), so the flag is already in place when the dialog's
            // option listeners run.
            case R.id.tv_departure_navigation://起乘点
                isDeparture = true;
                dlg.show();
                break;
            case R.id.tv_departure_apron_navigation:
                isDeparture = false;
                dlg.show();
                break;
            case R.id.iv_title_bar_blue_back:
                finish();
                break;
            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;
            default:
                break;
        }
    }

    private void toMap() {
        // Only builds and configures the dialog; it is shown later from onViewClicked.
        dlg = new Dialog(this, R.style.NewRequestDialogStyle);
        LinearLayout layout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.map_select, null);
        // A minimum width of 10000 pixels lets the option sheet grow as wide as the dialog window
        // permits.
        layout.setMinimumWidth(10000);
        TextView mTvGaoDe = layout.findViewById(R.id.tv_gaode);
        mTvGaoDe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With isDeparture set, the target is departureApron's nested location. Otherwise
                // it is arrival's own coordinates. In both cases the address is passed as the
                // title and as the description.
                if (isDeparture) {
                    openGaoDeMap(departureApron.getLocation().getLongitude(), departureApron.getLocation().getLatitude(),
                            departureApron.getAddress(), departureApron.getAddress());
                } else {
                    openGaoDeMap(arrival.getLongitude(), arrival.getLatitude(),
                            arrival.getAddress(), arrival.getAddress());
                }
                // The dialog closes after the launch attempt whether or not a map opened. Failures
                // inside openGaoDeMap are already caught there.
                dlg.cancel();
            }

        });
        TextView mTvBaiDu = layout.findViewById(R.id.tv_baidu);
        mTvBaiDu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDeparture) {
                    openBaiduMap(departureApron.getLocation().getLongitude(), departureApron.getLocation().getLatitude(),
                            departureApron.getAddress(), departureApron.getAddress());
                } else {
                    openBaiduMap(arrival.getLongitude(), arrival.getLatitude(),
                            arrival.getAddress(), arrival.getAddress());
                }
                dlg.cancel();
            }

        });
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.cancel();
            }

        });
        // The window parameters are edited in place: the dialog is anchored to the bottom edge
        // with no horizontal offset before the content is set.
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        // A tap outside the sheet cancels it, like the explicit cancel option.
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
    }

    private void openBaiduMap(double lon, double lat, String title, String describle) {
        try {
            // The destination is written latitude first, then longitude, followed by the
            // description as the name.
            describle = Uri.encode(describle);
            String uri = "intent://map/direction?destination=latlng:" + lat + "," + lon + "|name:" + describle + "&mode=driving&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
            Intent intent = Intent.getIntent(uri);
            if (isInstallPackage("com.baidu.BaiduMap")) {
                startActivity(intent);
                Log.e("GasStation", "百度地图客户端已经安装");
            } else {
                String uristr = "http://api.map.baidu.com/direction?destination=latlng:" + lat + "," + lon + "|name:" + describle + "&output=html&src=yhc";
                Uri uri2 = Uri.parse(uristr);
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                startActivity(intent2);
                ToastUtils.showShort(this, "没有安装百度地图客户端");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The coordinates are converted with bdToGaoDe before the amapuri route URI is built. Unlike
     * the Baidu path, there is no web fallback: without the app, only a toast appears. Exceptions
     * are printed and swallowed.
     */
    private void openGaoDeMap(double lon, double lat, String title, String describle) {
        try {
            // 创建Uri
            double[] gd_lat_lon = bdToGaoDe(lon, lat);
            StringBuilder loc = new StringBuilder();
            loc.append("amapuri://route/plan/?sourceApplication=XX");
            loc.append("&dname=");
            loc.append(Uri.encode(describle));
            loc.append("&dlat=");
            // Element 0 of the converted pair goes into dlat and element 1 into dlon.
            loc.append(gd_lat_lon[0]);
            loc.append("&dlon=");
            loc.append(gd_lat_lon[1]);
            loc.append("&dev=0");
            loc.append("&t=0");

            if (isInstallPackage("com.autonavi.minimap")) {
                Intent intent = Intent.getIntent(loc.toString());
                startActivity(intent); //启动调用
            } else {
                ToastUtils.showShort(this, "没有安装高德地图客户端");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //如果安装了对应app，其数据文件夹存在
    private boolean isInstallPackage(String packageName) {
        // Detects an app by whether its data directory exists at this path, not by asking the
        // package manager.
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * 百度坐标转高德坐标
     */
    private double[] bdToGaoDe(double bd_lat, double bd_lon) {
        // Removes the fixed offsets from the inputs and moves to polar form. It nudges the radius
        // by a sine term and the angle by a cosine term, then converts back. Element 0 is the
        // cosine part and element 1 the sine part.
        double[] gd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }

    /**
     * 高德坐标转百度坐标
     */
    private double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        // The reverse of bdToGaoDe: the same polar nudges with their signs flipped, and the
        // offsets added back after conversion.
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    /**
     * Treats num as metres and gives kilometres to two decimals. 12500 becomes "12.50", and 3000
     * becomes "3.00" and then "3".
     */
    private String toFormat(double num) {

        String distance = String.format("%.2f", num / 1000.0);
        if (distance.endsWith(".00")) {
            // Only an exact trailing ".00" is stripped, so "12.50" keeps its trailing zero.
            distance = distance.replace(".00", "");
        }
        return distance;
    }

    /**
     * Treats time as minutes. 135 gives hour 2 and minute 15, so "2小时15分钟". 45 gives "45分钟". An
     * exact hour such as 60 still prints "1小时0分钟".
     */
    private String toHour(int time) {
        int hour = time / 60;
        int minute = time - hour * 60;
        return hour == 0 ? minute + "分钟" : hour + "小时" + minute + "分钟";
    }

}
