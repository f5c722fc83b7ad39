package net.norlador.air.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.Arc;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import backend.StubBackend;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import net.norlador.air.Driver;
import net.norlador.air.R;
import net.norlador.air.ui.activity.AirBaiDuMapActivity;
import net.norlador.air.ui.activity.AirTransActivity;
import net.norlador.air.ui.activity.AirTransOrderDetailActivity;
import net.norlador.air.ui.activity.CityListActivity;
import net.norlador.air.ui.activity.FlyTaxiDetailActivity;
import net.norlador.air.ui.activity.FlyTaxiOrderDetailActivity;
import net.norlador.air.ui.activity.LauncherActivity;
import net.norlador.air.ui.activity.MakeFlyTaxiOrderActivity;
import net.norlador.air.ui.activity.PhotoBrowseActivity;
import net.norlador.air.ui.activity.SearchCityPlaceActivity;
import net.norlador.air.ui.activity.TripDetailActivity;
import net.norlador.air.ui.activity.UserAddPointActivity;
import net.norlador.air.ui.activity.UserAddPointListActivity;

/**
 * The air-taxi map jobs and the commuter route map, from HomeActivity as a user
 * taps through them, against the backend stand-in and the Baidu stand-in (located in Shanghai).
 */
public class AirTaxiMapJobsTest extends Driver {

    /** An 8x8 PNG, the photo a test picks. */
    private static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mMwaDiAFTEMLQkAztVcAQB4GTwAAAAASUVORK5CYII=";

    /** 18: the order tab's map shows the located city's aprons by kind; the city list changes the city. */
    @Test
    public void mapShowsTheApronsOfTheChosenCity() {
        openMapTab();
        assertEquals("上海市", text("tv_title_bar_blue_name"));
        assertEquals(Arrays.asList("fd_landing", "fd_airport", "fd_emergency"), icons());

        // letter index, then a row of the list
        openCityList();
        View bar = byId("indexBar");
        float y = bar.getHeight() / 3f * 1.5f; // the tags are ☆, B, S
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("B", text("tvSideBarHint"));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, y, 0));
        later();
        tapRow(shown("tvCity", "北京市"));
        assertEquals("北京市", text("tv_title_bar_blue_name"));
        assertEquals(Arrays.asList("fd_airport", "fd_landing"), icons());

        // search
        openCityList();
        type("et_search_input", "上");
        later();
        tapItem("listview_search_result", "tvCity", "上海市");
        assertEquals("上海市", text("tv_title_bar_blue_name"));
        assertEquals(3, icons().size());

        // a hot city without aprons
        openCityList();
        tapRow(shown("tvName", "天津市"));
        assertEquals("对应城市暂无起降点", toast());
        assertEquals("天津市", text("tv_title_bar_blue_name"));
        assertTrue(icons().isEmpty());
    }

    /** 19: plan the trip on the map and the place search, see the price, fill the form, order. */
    @Test
    public void planAndBookAnAirTaxi() {
        openMapTab();
        tap("bt_map_loc_list_to_loc_detail");
        open(FlyTaxiDetailActivity.class);
        assertEquals("上海市·人民广场", text("tv_loc_detail_fly_on_place"));
        tap("bt_map_loc_detail_make_order");
        assertEquals("请先选择降落点", toast());

        // take off from an apron of the located city
        tap("ll_map_loc_detail_pin");
        assertEquals("选择起飞点", text("tv_pop_list_title"));
        tapRow(shown("tv_item_map_pos_list_name", "龙华机场"));
        tap("tv_pop_map_confirm");

        // land at a searched place
        tap("ll_loc_detail_fly_off_layout");
        open(SearchCityPlaceActivity.class);
        assertTrue(screen().contains("tv_item_place_name: 上海虹桥站")); // the city's recommended places
        search("");
        assertTrue(screen().contains("tv_item_place_name: 上海虹桥站")); // an empty keyword searches nothing
        search("火星基地");
        assertEquals("未找到相关地点", toast());
        search("外滩");
        tapRow(shown("tv_item_place_name", "外滩"));
        assertEquals("上海市·外滩", text("tv_loc_detail_fly_off_place"));

        // the estimate: nearest apron to the landing place, at the quickflight speed and price
        tap("bt_map_loc_detail_make_order");
        double metres = DistanceUtil.getDistance(new LatLng(31.1744, 121.4541), new LatLng(31.2397, 121.4998));
        assertEquals("预计费用  ¥" + new DecimalFormat("#,##0.00").format(metres / (200 * 1000) * 12000),
                text("tv_pop_make_order_price"));
        assertEquals("起乘地：龙华机场", text("tv_pop_make_order_start2"));
        assertEquals("降落地：陆家嘴停机坪", text("tv_pop_make_order_end2"));

        tap("tv_pop_make_order_confirm");
        logIn();
        tap("tv_pop_make_order_confirm");
        open(MakeFlyTaxiOrderActivity.class);
        assertEquals("张伟", text("et_make_taxi_map_order_user_name"));
        AdapterView<?> passengers = (AdapterView<?>) byId("gv_make_trans_order_passengers");
        tapItem(passengers, 0);
        assertEquals("1人", text("tv_make_order_map_passenger_count"));
        tap("rl_make_order_fly_time");
        tapInDialog("确定");
        tap("sv_make_order_rules");
        tap("tv_make_order_submit");
        assertEquals("下单成功", text("tv_make_fly_taxi_order_status"));
        tap("iv_result_page_close");

        // the new order is in the list, and its trip has the planned legs
        openOrders();
        tapInRow("上海市·外滩", "ll_item_order_root");
        open(FlyTaxiOrderDetailActivity.class);
        tap("tv_detail");
        open(TripDetailActivity.class);
        assertEquals("约" + String.format("%.2f", metres / 1000) + "公里 飞行约" + (int) (metres / 1000 / 200 * 60) + "分钟",
                text("tv_arrival_flight"));
    }

    /** A new take-off place after an apron was saved: the order leaves from the apron nearest to it. */
    @Test
    public void aNewTakeOffPlaceReplacesTheSavedApron() {
        openMapTab();
        tap("bt_map_loc_list_to_loc_detail");
        open(FlyTaxiDetailActivity.class);
        tap("ll_map_loc_detail_pin");
        tapRow(shown("tv_item_map_pos_list_name", "龙华机场"));
        tap("tv_pop_map_confirm");

        tap("ll_loc_detail_fly_on_layout");
        open(SearchCityPlaceActivity.class);
        search("外滩");
        tapRow(shown("tv_item_place_name", "外滩"));
        tap("ll_loc_detail_fly_off_layout");
        open(SearchCityPlaceActivity.class);
        tapRow(shown("tv_item_place_name", "上海虹桥站"));
        tap("bt_map_loc_detail_make_order");
        assertEquals("起乘地：陆家嘴停机坪", text("tv_pop_make_order_start2"));
        assertEquals("降落地：龙华机场", text("tv_pop_make_order_end2"));
    }

    /** 20: the quickflight order's offers; the chosen one prices the order, then the pay popup. */
    @Test
    public void pickAnAircraftOfferThenPay() {
        openSeedQuickflightOrder();
        assertEquals("1人", text("tv_passenger_num"));
        assertTrue(screen().contains("tv_item_flight_candidates_name: 罗宾逊R44 B-7188\ntv_item_flight_candidates_price: ¥3,000"));
        tap("tv_order_goto_pay");
        assertEquals("请先选择飞机", toast());

        tapItem("lv_order_detail_air_company", "tv_item_flight_candidates_name", "贝尔407 B-7299");
        assertEquals("¥4,500", text("tv_order_detail_price"));
        tap("tv_order_goto_pay");
        tapInDialog("确认");
        assertTrue(((PopupWindow) field(top(), "popPay")).isShowing());
    }

    /** 21: the trip's three legs; navigation without a map app opens the web route. */
    @Test
    public void tripLegsAndWebRouteFallback() {
        openSeedQuickflightOrder();
        tap("tv_detail");
        open(TripDetailActivity.class);
        assertEquals("约0.80公里 开车约3分钟", text("tv_car"));
        assertEquals("约8.46公里 飞行约2分钟", text("tv_arrival_flight"));
        assertEquals("约16.80公里 开车约25分钟", text("tv_taxi"));

        tap("tv_departure_navigation");
        tapInDialog("百度地图");
        assertEquals("没有安装百度地图客户端", toast());
        Intent web = shadowOf(top()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString(), web.getDataString().startsWith(
                "http://api.map.baidu.com/direction?destination=latlng:31.2397,121.4998|"));

        tap("tv_departure_apron_navigation");
        tapInDialog("高德地图");
        assertEquals("没有安装高德地图客户端", toast());
    }

    /** 22: propose a point with four picked photos; the list of my proposals shows it. */
    @Test
    public void proposeALandingPoint() throws Exception {
        grant();
        openMyPoints();
        String avatar = avatar();
        tap("tv_add_point_list_confirm");
        Activity form = open(UserAddPointActivity.class);
        type("et_add_point_lat", "31.2");
        type("et_add_point_lng", "121.5");
        type("et_add_point_address", "上海市黄浦区滨江大道草坪");
        tap("tv_add_point_confirm");
        assertEquals("亲，请上传4张照片哦", toast());

        // one photo from the camera, three from the gallery
        tapRow(shown("tv_upload", "上传照片"));
        tapInDialog("拍照");
        pick(new File(photo().getUri().getPath()));
        until(() -> ((List<?>) field(form, "mImageList")).size() == 1);
        tapRow(shown("tv_upload", "继续上传"));
        tapInDialog("从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        ClipData photos = new ClipData("photos", new String[]{ClipDescription.MIMETYPE_TEXT_URILIST}, photo());
        for (int i = 1; i < 3; i++) {
            photos.addItem(photo());
        }
        Intent picked = new Intent();
        picked.setClipData(photos);
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        until(() -> ((List<?>) field(form, "mImageList")).size() == 4);

        type("et_add_point_lat", ".");
        tap("tv_add_point_confirm");
        assertEquals("请填写中国区域内的正确经纬度", toast());
        type("et_add_point_lat", "60.5");
        tap("tv_add_point_confirm");
        assertEquals("请填写中国区域内的正确经纬度", toast());
        type("et_add_point_lat", "31.2");
        tap("tv_add_point_confirm");
        until(form::isFinishing);
        assertEquals("提交成功", toast());
        later();
        later();
        assertEquals(UserAddPointListActivity.class, top().getClass());
        assertTrue(screen(), screen().contains("tv_item_add_point_address: 上海市黄浦区滨江大道草坪\n"
                + "tv_item_add_point_latAndLng: N 31.2 ; E 121.5\ntv_item_add_point_status: 审核中"));
        assertEquals("the point's photos leave the profile picture alone", avatar, avatar());
    }

    /** 23: my proposed points page in tens; a photo opens in the photo browser. */
    @Test
    public void myPointsPageAndOpenAPhoto() throws Exception {
        for (int i = 1; i <= 11; i++) {
            proposeThroughBackend("测试地址" + i);
        }
        openMyPoints();
        RecyclerView list = (RecyclerView) byId("rv_point_list");
        list.scrollToPosition(9); // the first page's last row asks for the next page
        later();
        later();
        list.scrollToPosition(11);
        later();
        tapInRow("测试地址11", "rv_add_point_iv_list", 1);
        open(PhotoBrowseActivity.class);
        assertEquals("2/2", text("tv_pic_count"));
    }

    /** 26: a route family's arcs and markers; departure then arrival opens the product. */
    @Test
    public void commuterRoutesOnTheMap() {
        home();
        tap("tv_home_airTrans");
        open(AirTransActivity.class);
        later();
        tapInRow("城际快线", "item_ly");
        open(AirBaiDuMapActivity.class);
        later();
        assertEquals("城际快线", text("tv_title"));
        assertEquals(Arrays.asList("channel_position", "channel_position"), icons());
        int normal = top().getResources().getColor(R.color.colorFlightNomal);
        assertEquals(Arrays.asList(normal), arcColors());

        tap("ll_airBaidu_flyOffChild");
        assertEquals("请先选择起始地点", toast());
        tap("ll_airBaidu_flyOn");
        pick("上海");
        tap("ll_airBaidu_flyOffChild");
        pick("杭州");
        assertEquals(Arrays.asList(top().getResources().getColor(R.color.colorFlightSelected)), arcColors());

        tap("iv_airBaidu_appointmentFly");
        logIn();
        tap("iv_airBaidu_appointmentFly");
        open(AirTransOrderDetailActivity.class);
        later();
        assertTrue(screen(), screen().contains("上海-杭州顺飞"));
    }

    // ------------------------------------------------------------------ steps

    private void openMapTab() {
        grant();
        home();
        tap("ll_home_order");
    }

    private void openCityList() {
        tap("tv_title_bar_blue_name");
        open(CityListActivity.class);
    }

    /** Logs in on the LauncherActivity that a login gate has just started. */
    private void logIn() {
        if (!(top() instanceof LauncherActivity)) open(LauncherActivity.class);
        type("et_username", "13800138000");
        type("et_compile", "12345678");
        tap("btn_login");
        until(() -> !(top() instanceof LauncherActivity));
    }

    /** Me tab, the order centre (a login gate), the list. */
    private void openOrders() {
        tap("ll_home_me");
        tap("rl_order_center");
        if (follow() instanceof LauncherActivity) {
            logIn();
            tap("rl_order_center");
            follow();
        }
        later();
    }

    /** The seed quickflight order o1008, opened from its row of the order list. */
    private void openSeedQuickflightOrder() {
        home();
        openOrders();
        tapInRow("1008", "ll_item_order_root");
        open(FlyTaxiOrderDetailActivity.class);
    }

    /** Me tab, 加分项 (a login gate), the list of my proposed points. */
    private void openMyPoints() {
        home();
        tap("ll_home_me");
        tap("rl_add_point");
        logIn();
        tap("rl_add_point");
        open(UserAddPointListActivity.class);
        later();
    }

    /** Types the keyword into the focused search box and presses the keyboard's search key. */
    private void search(String keyword) {
        type("et_search_input", keyword);
        enter("et_search_input");
    }

    /** Chooses this option on the wheel of the picker dialog shown last and confirms. */
    private void pick(String option) {
        NumberPicker wheel = (NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof NumberPicker);
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        tapInDialog("确定");
    }

    /** The seed user's profile picture on the backend stand-in. */
    @SuppressWarnings("unchecked")
    private static String avatar() throws Exception {
        Field users = StubBackend.class.getDeclaredField("users");
        users.setAccessible(true);
        return ((Map<String, JsonObject>) users.get(null)).get("u1").get("avatar").getAsString();
    }

    /** A small PNG written for the picker to hand back. */
    private static ClipData.Item photo() throws Exception {
        File f = File.createTempFile("photo", ".png");
        f.deleteOnExit();
        Files.write(f.toPath(), Base64.getDecoder().decode(PNG));
        return new ClipData.Item(Uri.fromFile(f));
    }

    /** A point of the seed user's with two photos, posted straight to the backend stand-in. */
    private static void proposeThroughBackend(String address) throws Exception {
        String token = post("account/auth", "{\"principal\":\"13800138000\",\"credential\":\"12345678\"}", null)
                .replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        String host = StubBackend.start().replace("/api/v2/", "");
        post("custom-landing-points", "{\"name\":\"p\",\"address\":\"" + address + "\",\"location\":{\"latitude\":31.2,"
                + "\"longitude\":121.5},\"images\":\"" + host + "/img/a.png," + host + "/img/b.png\"}", token);
    }

    private static String post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubBackend.start() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer:\"" + token + "\"");
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    // ------------------------------------------------------------------ looking and tapping

    /** Opens the activity the app started last, which must be of this class. */
    private Activity open(Class<? extends Activity> expected) {
        Activity a = follow();
        assertEquals(expected, a.getClass());
        return a;
    }

    /** Lets the delayed work (auto-refresh, layout frames and the like) run. */
    private void later() {
        waitMs(1000);
    }

    /** The shown view with this id and text. */
    private View shown(String idName, String text) {
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        View v = find(top().getWindow().getDecorView(), x -> x.getId() == id && x.isShown()
                && text.contentEquals(((TextView) x).getText()));
        if (v == null) throw new AssertionError("no " + idName + " " + text + " in\n" + screen());
        return v;
    }

    /** Taps the row (the nearest clickable parent) of this view. */
    private void tapRow(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** Taps the item of this list that shows this text in the view with this id. */
    private void tapItem(String listId, String idName, String text) {
        AdapterView<?> list = (AdapterView<?>) byId(listId);
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            View v = item.findViewById(id);
            if (v != null && text.contentEquals(((TextView) v).getText())) {
                tap(item);
                return;
            }
        }
        throw new AssertionError("no item " + text + " in " + listId);
    }

    /** Taps the view with this id in the list row that shows a text containing rowText. */
    private void tapInRow(String rowText, String idName) {
        tap(inRow(rowText, idName));
    }

    /** Taps child i of the list with this id in the row that shows a text containing rowText. */
    private void tapInRow(String rowText, String listId, int i) {
        tap(((ViewGroup) inRow(rowText, listId)).getChildAt(i));
    }

    private View inRow(String rowText, String idName) {
        View t = seek(v -> v instanceof TextView && ((TextView) v).getText().toString().contains(rowText));
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        for (View p = t; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.findViewById(id) != null) return p.findViewById(id);
        }
        throw new AssertionError("no " + idName + " in the row of " + rowText);
    }

    private void tapInDialog(String text) {
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())));
    }

    // ------------------------------------------------------------------ the map stand-in's model

    private BaiduMap map() {
        return ((MapView) find(top().getWindow().getDecorView(), v -> v instanceof MapView)).getMap();
    }

    private List<?> overlays() {
        return (List<?>) field(map(), "overlays");
    }

    /** The markers' icons, as resource entry names. */
    private List<String> icons() {
        List<String> out = new ArrayList<>();
        for (Object o : overlays()) {
            if (o instanceof Marker) {
                out.add(top().getResources().getResourceEntryName((Integer) field(field(o, "icon"), "resourceId")));
            }
        }
        return out;
    }

    private List<Integer> arcColors() {
        List<Integer> out = new ArrayList<>();
        for (Object o : overlays()) {
            if (o instanceof Arc) {
                out.add((Integer) field(o, "color"));
            }
        }
        return out;
    }

    private static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
