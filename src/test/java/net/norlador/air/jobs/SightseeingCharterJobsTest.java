/*
 * UI tests that drive the app from its home screen through sightseeing flights, commuter routes
 * and business-jet charter, asserting on the screens, toasts and dialogs each step opens. Tests
 * combine helpers inherited from Driver (tap, follow, screen, byId, seek and others) with the
 * private helpers at the end, which find list rows, picker wheels and calendar cells by the text
 * they show. Some tests change backend state behind the app's back, by posting over HTTP as a
 * second account or by editing StubBackend's user map through reflection, and then check how the
 * app reacts. Screens the tests leave on the shared stack are torn down by closeScreens after each
 * test.
 */
package net.norlador.air.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

import backend.StubBackend;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import net.norlador.air.Driver;
import net.norlador.air.R;
import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.TransPortNewBean;
import net.norlador.air.ui.activity.AirBaiDuMapActivity;
import net.norlador.air.ui.activity.AirJetActivity;
import net.norlador.air.ui.activity.AirJetSelectedActivity;
import net.norlador.air.ui.activity.AircraftDetailActivity;
import net.norlador.air.ui.activity.CityChoiceActivity;
import net.norlador.air.ui.activity.AirTaxiActivity;
import net.norlador.air.ui.activity.AirTransActivity;
import net.norlador.air.ui.activity.AirTransOrderDetailActivity;
import net.norlador.air.ui.activity.AirTransportOrderDetailActivity;
import net.norlador.air.ui.activity.AirTaxiDetailActivity;
import net.norlador.air.ui.activity.FailedPageActivity;
import net.norlador.air.ui.activity.FleetOrderDetailActivity;
import net.norlador.air.ui.activity.MakeJetOrderActivity;
import net.norlador.air.ui.activity.SuccessPageActivity;
import net.norlador.air.ui.activity.LauncherActivity;
import net.norlador.air.ui.activity.MakeTaxiOrderActivity;
import net.norlador.air.ui.activity.MakeTransOrderActivity;

/** Sightseeing flights, commuter flights and jet charter, from the home screen. */
public class SightseeingCharterJobsTest extends Driver {

    /** Closes this test's screens, so their event-bus subscriptions do not outlive it. */
    @After
    public void closeScreens() {
        // Walks from the newest entry to the oldest, so screens close before the ones that opened
        // them; entries already destroyed are skipped, so each screen goes through pause, stop and
        // destroy at most once.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isDestroyed()) stack.get(i).pause().stop().destroy();
        }
    }

    /**
     * Lists sightseeing products, narrows them by city, and checks that a product's detail page
     * reacts to package choice and shows its introduction and review tabs.
     */
    @Test
    public void sightseeingListByCityOpensDetailWithItsTabs() {
        home();
        tap("tv_home_airTaxi");
        assertEquals(AirTaxiActivity.class, follow().getClass());
        // Lets the list's delayed load finish before its rows are read.
        later();
        assertTrue(screen(), screen().contains("tv_item_name: 黄浦江夜景飞行"));
        tap("ll_city");
        // After choosing 上海 the list must keep 黄浦江夜景飞行 and lose 长城空中观光, which shows the city
        // filter was applied.
        pick("上海");
        assertTrue(screen(), screen().contains("tv_item_name: 黄浦江夜景飞行"));
        assertTrue(screen(), !screen().contains("长城空中观光"));
        tap(row("黄浦江夜景飞行"));
        assertEquals(AirTaxiDetailActivity.class, follow().getClass());
        assertTrue(screen(), screen().contains("tv_name: 黄浦江夜景飞行"));
        assertTrue(screen().contains("tv_tourTime: 15分钟"));
        assertTrue(screen().contains("tv_air_trans_selected_company_name: 罗宾逊R44"));
        // Choosing the other package swaps the aircraft shown in the company field from 罗宾逊R44 to
        // 贝尔407.
        tap(byText("家庭套餐"));
        assertTrue(screen(), screen().contains("tv_air_trans_selected_company_name: 贝尔407"));
        tab("产品详情");
        WebView web = (WebView) byId("tab_introduction_web_view");
        // The introduction tab fills its WebView through loadDataWithBaseURL, so the text is read
        // from Robolectric's record of that last call rather than from a view.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("俯瞰外滩与陆家嘴夜景"));
        tab("用户点评");
        assertTrue(rows("tab_comment_recycler", "comment_content_text_view").contains("风景很美，飞行员很专业"));
    }

    /**
     * Books a sightseeing flight end to end: date, time slot and count on the detail page, sign-in
     * when buying while signed out, then passengers and the rules agreement on the order form.
     */
    @Test
    public void bookSightseeingFlight() {
        home();
        tap("tv_home_airTaxi");
        follow();
        later();
        tap(row("黄浦江夜景飞行"));
        follow();
        tap("tv_air_trans_date");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        calendarDay(day);
        tap(byText("家庭套餐"));
        // Choosing a package after the date resets the date field to today in %tF form (four-digit
        // year, two-digit month and day joined by hyphens), so the day is picked again below.
        assertEquals(String.format(Locale.US, "%tF", Calendar.getInstance()), text("tv_air_trans_date"));
        tap("tv_air_trans_date");
        calendarDay(day);
        String date = String.format(Locale.US, "%tF", day);
        assertEquals(date, text("tv_air_trans_date"));
        tap("tv_air_trans_time");
        pick("13:00-15:00");
        // One tap on plus brings the count to the x2 the order detail later shows.
        tap("tv_count_plus");
        assertEquals("RMB 4,760", text("tv_tot_pic"));
        tap("btn_buy_now");
        // Buying while signed out opens the launcher screen; after signIn the same button leads to
        // the order form.
        assertEquals(LauncherActivity.class, follow().getClass());
        signIn("13800138000", "12345678");
        tap("btn_buy_now");
        assertEquals(MakeTaxiOrderActivity.class, follow().getClass());
        assertTrue(screen(), screen().contains("tv_make_trans_order_fly_time: " + date + "  13:00-15:00"));
        tap("tv_make_trans_order_confirm");
        // Confirming with no passenger chosen only gives a toast and keeps the form open.
        assertEquals("请先选择乘客", toast());
        passenger(0);
        passenger(1);
        tap("sv_make_order_rules");
        tap("tv_make_trans_order_confirm");
        assertEquals(AirTransportOrderDetailActivity.class, follow().getClass());
        assertTrue(screen(), screen().contains("tv_order_detail_name: 黄浦江夜景飞行"));
        // The detail screen separates date and slot with three spaces, where the order form used
        // two.
        assertTrue(screen().contains("tv_air_trans_order_detail_fly_time: " + date + "   13:00-15:00"));
        assertTrue(screen().contains("tv_air_trans_order_detail_package_num: x2"));
        assertTrue(screen().contains("tv_item_air_trans_passenger_name: 李娜"));
        assertTrue(screen().contains("tv_air_trans_order_detail_total_price: ¥4,710"));
    }

    /**
     * Checks that an order fails when the product's whole stock is sold to another account between
     * opening the order form and confirming it.
     */
    @Test
    public void sightseeingOrderSoldOutMeanwhileOpensFailedPage() throws Exception {
        home();
        login();
        tap("ll_home_home");
        tap("tv_home_airTaxi");
        follow();
        later();
        tap(row("长城空中观光"));
        follow();
        // Stock starts at 20, the exact quantity the second account orders below, so nothing is
        // left when this form confirms.
        assertEquals("库存量：20", text("tv_stock"));
        tap("btn_buy_now");
        follow();
        passenger(0);
        tap("sv_make_order_rules");
        // Meanwhile another buyer takes the whole stock.
        String token = backend("account/auth", "{\"principal\":\"13900139000\",\"credential\":\"87654321\"}", null)
                .replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        // Each answer is matched as a whole and replaced by the captured group; because the
        // leading .* is greedy, the last matching key in the answer is taken, and an answer that
        // does not match at all comes back unchanged.
        String passenger = backend("user/passengers", "{\"name\":\"王芳\",\"mobile\":\"13900139000\",\"identity\":\"110101199001011234\"}", token)
                .replaceAll(".*\"id\":\"([^\"]+)\".*", "$1");
        // Orders all 20 of package t2a of tour t2 as the second account, naming the passenger it
        // just created.
        backend("user/airtour/orders", "{\"airTour\":\"t2\",\"salesPackage\":\"t2a\",\"quantity\":20,\"passengers\":[{\"passenger\":\"" + passenger + "\"}]}", token);
        tap("tv_make_trans_order_confirm");
        // The app's own confirm now lands on the failed page, which offers a redo button.
        assertEquals(FailedPageActivity.class, follow().getClass());
        assertTrue(screen(), screen().contains("tv_title: 下单失败"));
        assertTrue(screen().contains("tv_failed_page_redo: 重新下单"));
    }

    /**
     * Opens a commuter product, checks its route, aircraft and price, checks that buying while
     * signed out opens the launcher, then returns to read the review tab.
     */
    @Test
    public void commuterRouteFamiliesAndProductDetail() {
        home();
        openCommuterProduct();
        assertTrue(screen(), screen().contains("上海-杭州顺飞"));
        assertTrue(screen().contains("tv_air_trans_selected_company_name: 阿古斯塔AW139"));
        assertTrue(screen().contains("tv_air_trans_order_total_price: RMB 880"));
        tap("btn_air_trans_buy_now");
        assertEquals(LauncherActivity.class, follow().getClass());
        // Back leaves the launcher so the review tab is checked on the same detail page.
        back();
        tab("用户点评");
        assertTrue(screen(), screen().contains("准时起飞，省了很多时间"));
    }

    @Test
    public void bookCommuterFlight() throws Exception {
        // Reads StubBackend's private static users map by reflection and gives user u1 257 points;
        // the same JsonObject is read again at the end, so the test expects the backend to deduct
        // from this very object.
        java.lang.reflect.Field users = StubBackend.class.getDeclaredField("users");
        users.setAccessible(true);
        JsonObject user = ((Map<String, JsonObject>) users.get(null)).get("u1");
        user.addProperty("points", 257);
        home();
        login();
        tap("ll_home_home");
        Activity map = openCommuterProduct();
        // Raises the count before the date and slot are set; the order form then needs two
        // passengers for it.
        tap("tv_air_trans_order_count_plus");
        tap("rl_airTransOrderDetail_selectFlyDate");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 10);
        calendarDay(day);
        tap("rl_airTransOrderDetail_selectFlyTime");
        pick("15:00-17:00");
        tap("btn_air_trans_buy_now");
        assertEquals(MakeTransOrderActivity.class, follow().getClass());
        String date = String.format(Locale.US, "%tF", day);
        assertTrue(screen(), screen().contains("tv_make_trans_order_fly_time: " + date + "  15:00-17:00"));
        passenger(0);
        tap("sv_make_order_rules");
        tap("tv_make_trans_order_confirm");
        // One passenger is refused by toast because the chosen package needs at least two; adding
        // a second passenger lets the confirm pass.
        assertEquals("所选套餐人数不得少于2人", toast());
        passenger(1);
        tap("tv_make_trans_order_confirm");
        assertEquals(AirTransportOrderDetailActivity.class, follow().getClass());
        // Placing the order finishes the map screen that openCommuterProduct returned.
        assertTrue(map.isFinishing());
        assertTrue(screen(), screen().contains("tv_order_detail_name: 上海-杭州顺飞"));
        assertTrue(screen().contains("tv_air_trans_order_detail_fly_time: " + date + "   15:00-17:00"));
        assertTrue(screen().contains("tv_air_trans_order_detail_total_price: ¥1,735"));
        // 257 points less the 250 spent leaves 7.
        assertEquals(7, user.get("points").getAsInt()); // 250 points paid 25 yuan
    }

    /** Home → commuter route families → the 城际快线 map → its first product's detail. */
    private Activity openCommuterProduct() {
        tap("tv_home_airTrans");
        assertEquals(AirTransActivity.class, follow().getClass());
        later();
        assertTrue(screen(), screen().contains("tv_itemAirTrans_name: 海岛航线"));
        // The tap goes to the item_ly view inside the 城际快线 row, not the row itself; that opens the
        // family's map screen.
        tap(find(row("城际快线"), v -> v.getId() == R.id.item_ly));
        Activity map = follow();
        assertEquals(AirBaiDuMapActivity.class, map.getClass());
        assertEquals("城际快线", text("tv_title"));
        // Rather than tapping the map, the test fetches the family's products itself through
        // CampusRepository (family fa1, page size 100), blocks on the first emission and opens the
        // first product with jumpTo from the map activity.
        HashMap<String, String> query = new HashMap<>();
        query.put("family", "fa1");
        query.put("pageSize", "100");
        TransPortNewBean.ContentBean product = CampusRepository.getInstance().getTransPort(query)
                .toBlocking().first().getContent().get(0);
        AirTransOrderDetailActivity.jumpTo(map, product, "城际快线", false);
        assertEquals(AirTransOrderDetailActivity.class, follow().getClass());
        return map;
    }

    /**
     * Plans a one-way charter: rejected and accepted airport choices, the picker's one-hour rule,
     * passenger count, the aircraft type filter and the selected list, ending at sign-in.
     */
    @Test
    public void planCharterRouteAndChooseAircraft() {
        home();
        openCharter();
        tap("ll_fly_on");
        airport("上海-上海虹桥国际机场-中国");
        tap("ll_fly_off");
        airport("上海-上海虹桥国际机场-中国");
        // Choosing the departure airport again as the arrival is refused with a toast.
        assertEquals("出发机场不能与到达机场相同", toast());
        tap("ll_fly_off");
        airport("三亚-三亚凤凰国际机场-中国");
        assertEquals("三亚-三亚凤凰国际机场", text("tv_fly_off"));
        tap("ll_fly_off");
        airport("上海-上海虹桥国际机场-中国");
        // Once a valid arrival is set, choosing the departure airport again leaves the earlier
        // arrival in place.
        assertEquals("三亚-三亚凤凰国际机场", text("tv_fly_off"));
        tap("tv_reservation_departure");
        // Requesting with no date and no passenger count gives a toast.
        assertEquals("请完善出行信息", toast());
        tap("ll_travel_date");
        tap("btnSubmit");
        assertEquals("选择时间至少提前1小时", toast()); // the picker opens at the present minute
        drag(byId("numberpicker_input"), 0, -60); // the year wheel turned on by one
        tap("btnSubmit");
        // If the current year is Y, the field must now begin with Y+1 and a hyphen.
        assertTrue(text("tv_travel_date"), text("tv_travel_date").startsWith((Calendar.getInstance().get(Calendar.YEAR) + 1) + "-"));
        tap("ll_passengers_num");
        pick("4");
        tap("tv_reservation_departure");
        assertTrue(screen(), screen().contains("tv_name: 东方公务航空B-8127   湾流G550"));
        tap("cv_air_jet");
        // The 中型公务机 type filter removes the 湾流G550 listed before.
        choose("中型公务机");
        assertTrue(screen(), !screen().contains("湾流G550"));
        tap(find(row("金鹿公务B-8091   湾流G200"), v -> v.getId() == R.id.checkbox));
        tap(find(row("东方公务航空B-8202   奖状XLS+"), v -> v.getId() == R.id.checkbox));
        // Two checked aircraft show as 2 in the counter; tapping the counter opens them in
        // AirJetSelectedActivity.
        assertEquals("2", text("tv_selected_num"));
        tap("rl_selected");
        assertEquals(AirJetSelectedActivity.class, follow().getClass());
        tap(find(row("金鹿公务B-8091   湾流G200"), v -> v.getId() == R.id.tv_details));
        assertEquals(AircraftDetailActivity.class, follow().getClass());
        assertEquals("湾流G200", text("tv_air_trans_from_and_to"));
        assertEquals("8", text("tv_aircraft_detail_seat_count"));
        back();
        // Going on from the selected list is refused with a toast until an aircraft there is
        // checked; after checking the G200 it goes on, to sign-in since the test is signed out.
        tap("tv_nest");
        assertEquals("请选择需要的飞机", toast());
        tap(find(row("金鹿公务B-8091   湾流G200"), v -> v.getId() == R.id.checkbox));
        tap("tv_nest");
        assertEquals(LauncherActivity.class, follow().getClass());
    }

    /**
     * Sends a two-leg charter request while signed in, then checks the success page and the fleet
     * order it created.
     */
    @Test
    public void submitMultiLegCharterRequest() {
        home();
        login();
        tap("ll_home_home");
        openCharter();
        tap(byText("多程"));
        leg("航段1", "上海-上海虹桥国际机场-中国", "北京-北京首都国际机场-中国", 3, "2");
        // Adds the row for the second leg, which leg then fills.
        tap("tv_zengjia");
        leg("航段2", "北京-北京首都国际机场-中国", "香港-香港国际机场-中国", 5, "3");
        tap("tv_reservation_departure");
        tap(find(row("东方公务航空B-8127   湾流G550"), v -> v.getId() == R.id.checkbox));
        tap("rl_selected");
        follow();
        // The G550 is checked again on the selected list, since going on from there needs a
        // checked box, as the one-way test shows.
        tap(find(row("东方公务航空B-8127   湾流G550"), v -> v.getId() == R.id.checkbox));
        tap("tv_nest");
        assertEquals(MakeJetOrderActivity.class, follow().getClass());
        // The count matches the legs' 2 + 3 passengers; one aircraft was chosen.
        assertEquals("5人", text("tv_fleet_order_detail_passenger_count"));
        assertEquals("1架", text("tv_fleet_order_detail_air_company_num"));
        tap("tv_make_jet_order_confirm");
        // Confirming before the rules agreement is ticked only gives a toast.
        assertEquals("请先阅读并同意免责声明", toast());
        tap("sv_make_order_rules");
        tap("tv_make_jet_order_confirm");
        assertEquals(SuccessPageActivity.class, follow().getClass());
        assertEquals("下单成功", text("tv_title"));
        tap("tv_order");
        assertEquals(FleetOrderDetailActivity.class, follow().getClass());
        assertTrue(screen(), screen().contains("tv_item_flight_legs_arrival: 香港-香港国际机场"));
        assertTrue(screen().contains("tv_item_flight_legs_passengers: 3人"));
        assertTrue(screen().contains("tv_item_flight_candidates_price: ¥392,000"));
        assertTrue(screen().contains("tv_fleet_make_price_now: 确认报价"));
    }

    /**
     * Accepts a quote on an existing fleet order: confirming does nothing until an offer is
     * chosen, then a dialog asks, and one aircraft with its price remains.
     */
    @Test
    public void acceptCharterQuote() {
        home();
        login();
        tap("ll_home_home");
        tap("ll_home_me");
        tap("rl_order_center");
        follow();
        later();
        // Finds the order whose number ends in 1005 and taps the confirm button in that same row.
        View order = row(v -> v.getId() == R.id.tv_item_order_num && ((TextView) v).getText().toString().endsWith("1005"));
        tap(find(order, v -> v.getId() == R.id.tv_item_order_confirmed_confirm));
        assertEquals(FleetOrderDetailActivity.class, follow().getClass());
        assertEquals("2架", text("tv_fleet_order_detail_air_company_num"));
        // Keeps the latest dialog so the next tap can be shown to open none: with no offer
        // selected the button must not raise a dialog.
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap("tv_fleet_make_price_now");
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == before);
        ListView offers = (ListView) byId("lv_fleet_order_detail_air_company");
        // Selects the second offer, at index 1.
        tapItem(offers, 1);
        tap("tv_fleet_make_price_now");
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The confirmation dialog is recognised by its question text and accepted through its 确定
        // button.
        assertTrue(find(confirm.getWindow().getDecorView(), v -> v instanceof TextView
                && "是否确认报价".contentEquals(((TextView) v).getText())) != null);
        tap(find(confirm.getWindow().getDecorView(), v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())));
        assertEquals("报价成功", toast());
        assertEquals("1架", text("tv_fleet_order_detail_air_company_num"));
        assertEquals("¥196,000", text("tv_item_flight_candidates_price"));
        assertTrue(screen(), !screen().contains("确认报价"));
    }

    /** Fills a leg of the multi-leg route: airports, a date this many days ahead at 10:00, passengers. */
    private void leg(String name, String from, String to, int days, String passengers) {
        // Each field is looked up inside the named leg's row, since every leg row uses the same
        // view ids.
        tap(find(row(name), v -> v.getId() == R.id.tv_fly_on));
        airport(from);
        tap(find(row(name), v -> v.getId() == R.id.tv_fly_off));
        airport(to);
        tap(find(row(name), v -> v.getId() == R.id.tv_travel_date));
        pickTime(days);
        tap("btnCancel"); // this route's picker stays open after 确定
        tap(find(row(name), v -> v.getId() == R.id.tv_passengers_num));
        pick(passengers);
    }

    /** Home → jet charter, its route panel on the one-way tab. */
    private void openCharter() {
        // Opens the charter screen and waits for its delayed content before the tests touch it.
        tap("tv_home_airJet");
        assertEquals(AirJetActivity.class, follow().getClass());
        later();
    }

    /** Sets the shown time picker this many days ahead at 10:00, confirms it and returns that time as shown. */
    private String pickTime(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        // The predicate never matches, so find serves only to visit views, collecting each
        // NumberPicker in visiting order; the wheels are then taken as year, month, day, hour and
        // minute.
        find(d.getWindow().getDecorView(), v -> {
            if (v instanceof android.widget.NumberPicker) wheels.add((android.widget.NumberPicker) v);
            return false;
        });
        wheels.get(0).setValue(c.get(Calendar.YEAR));
        // Calendar months count from 0, so one is added: MONTH 0 is shown as 1.
        wheels.get(1).setValue(c.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(c.get(Calendar.DAY_OF_MONTH));
        wheels.get(3).setValue(10);
        wheels.get(4).setValue(0);
        tap(d.findViewById(R.id.btnSubmit));
        // %tF gives year-month-day joined by hyphens, followed by the fixed 10:00 set on the
        // wheels.
        return String.format(Locale.US, "%tF 10:00", c);
    }

    /** Taps this item of the shown single-choice dialog. */
    private void choose(String item) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = (android.widget.ListView) find(d.getWindow().getDecorView(), v -> v instanceof android.widget.ListView);
        // Searches the items in order by their toString; the item must be listed, or the search
        // runs past the end.
        int i = 0;
        while (!item.equals(list.getItemAtPosition(i).toString())) i++;
        tapItem(list, i);
    }

    /** Picks this airport in the CityChoiceActivity the app opened. */
    private void airport(String name) {
        // Each airport choice must happen on a freshly opened CityChoiceActivity; seek then finds
        // the entry by its text.
        assertEquals(CityChoiceActivity.class, follow().getClass());
        tap(seek(name));
    }

    /** Posts JSON to the backend stand-in as another client would; returns the answer. */
    private static String backend(String path, String json, String token) throws Exception {
        // The path is appended to the norlador.api system property with no separator added.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("norlador.api") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The token is sent as Bearer: followed by the token in double quotes; calls with a null
        // token, such as the sign-in, send no Authorization header.
        if (token != null) c.setRequestProperty("Authorization", "Bearer:\"" + token + "\"");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Any status of 300 or more fails the test before the body is read.
        assertTrue(c.getResponseCode() < 300);
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as a single token.
            return in.useDelimiter("\\A").next();
        }
    }

    /** Taps the passenger at this position of the order form's passenger grid. */
    private void passenger(int position) {
        // Passengers are chosen by grid position, so the order of the account's saved passengers
        // decides who is picked.
        GridView grid = (GridView) byId("gv_make_trans_order_passengers");
        tapItem(grid, position);
    }

    /** Taps this day in the shown CommonCalendarView dialog. */
    private void calendarDay(Calendar day) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The month block is found by its header: the year, 年, the 1-based month and 月; a Calendar
        // with MONTH 2 looks for a header ending 3月.
        View month = find(d.getWindow().getDecorView(), v -> v instanceof TextView && (day.get(Calendar.YEAR) + "年"
                + (day.get(Calendar.MONTH) + 1) + "月").contentEquals(((TextView) v).getText()));
        // The day number is searched only under the header's parent, so the same number in another
        // shown month is not matched; the tap goes to the text's parent cell.
        View cell = find((View) month.getParent(), v -> v instanceof TextView
                && String.valueOf(day.get(Calendar.DAY_OF_MONTH)).contentEquals(((TextView) v).getText()));
        tap((View) cell.getParent());
    }

    /** Selects the tab of a TabLayout with this title. */
    private void tab(String title) {
        // Only a TextView whose parent class is named TabView counts, so page text equal to the
        // title is ignored; the tap goes to that TabView.
        tap((View) find(top().getWindow().getDecorView(), v -> v instanceof TextView
                && title.contentEquals(((TextView) v).getText()) && v.getParent().getClass().getSimpleName().equals("TabView")).getParent());
    }

    /** The list row (a RecyclerView child) that shows this text. */
    private View row(String text) {
        return row(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The list row (a RecyclerView child) that holds a shown view matching this, scrolled to as a user scrolls. */
    private View row(java.util.function.Predicate<View> match) {
        // seek finds the matching view, and the climb stops at the RecyclerView's direct child;
        // the match must sit inside a RecyclerView.
        View v = seek(match);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Chooses this option in the latest picker dialog and confirms it. */
    private void pick(String option) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.NumberPicker wheel = (android.widget.NumberPicker) find(d.getWindow().getDecorView(),
                v -> v instanceof android.widget.NumberPicker);
        // The value set is the option's index among the displayed values, which assumes the
        // wheel's minimum is 0; with values 1, 2, 3, 4, choosing "4" sets 3, and an option not
        // listed gives -1.
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        tap(find(d.getWindow().getDecorView(), v -> v instanceof android.widget.TextView
                && "确定".contentEquals(((android.widget.TextView) v).getText())));
    }

    /** Lets delayed posts (auto refresh, debounce) run. */
    private void later() {
        // Waits 600 ms, enough for the delayed posts the screens schedule before the next step
        // reads them.
        waitMs(600);
    }
}
