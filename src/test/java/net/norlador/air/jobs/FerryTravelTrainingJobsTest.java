package net.norlador.air.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;

import net.norlador.air.Driver;
import net.norlador.air.ui.activity.AirJetActivity;
import net.norlador.air.ui.activity.FerryFlightOrderDetailActivity;
import net.norlador.air.ui.activity.HomeActivity;
import net.norlador.air.ui.activity.JetTravelOrderDetailActivity;
import net.norlador.air.ui.activity.LauncherActivity;
import net.norlador.air.ui.activity.MakeJetFerryFlightOrderActivity;
import net.norlador.air.ui.activity.SuccessPageActivity;
import net.norlador.air.ui.activity.TravelDetailActivity;
import net.norlador.air.ui.activity.TravelOrderActivity;

/** Jobs 31-38: empty-leg flights, high-end travel, training courses, flight schools and air classes. */
public class FerryTravelTrainingJobsTest extends Driver {

    /** Me tab, the order-centre login gate, and the login form; back on HomeActivity's home tab. */
    private void login() {
        launch();
        tap("ll_home_me");
        tap("rl_order_center");
        assertEquals(LauncherActivity.class, follow().getClass());
        type("et_username", "13800138000");
        type("et_compile", "12345678");
        tap("btn_login");
        until(() -> top() instanceof HomeActivity);
        tap("ll_home_home");
    }

    /** Home's 公务出行 button, then the given tab of AirJetActivity. */
    private void airJetTab(String tab) {
        tap("tv_home_airJet");
        assertEquals(AirJetActivity.class, follow().getClass());
        tap(tab);
    }

    /** The list's row at a position, scrolled into view as a user would. */
    private View item(String listId, int position) {
        RecyclerView list = (RecyclerView) byId(listId);
        list.scrollToPosition(position);
        settle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The view with the given id in a list's row. */
    private View inItem(String listId, int position, String idName) {
        return item(listId, position).findViewById(top().getResources().getIdentifier(idName, "id", top().getPackageName()));
    }

    @Test
    public void ferryFlightsListCurrentAndExpiredAndBookingNeedsLogin() {
        launch();
        airJetTab("ll_ymfx");
        assertEquals(2, ((ViewGroup) byId("rv_ferry_flights")).getChildCount());
        assertEquals(1, ((ViewGroup) byId("rv_his_ferry_flights")).getChildCount());
        String list = screen();
        assertTrue(list, list.contains("tv_price: RMB  68,000起/整机"));
        assertTrue(list.contains("tv_name: 东方公务航空  湾流G550")); // the expired one
        tap(inItem("rv_ferry_flights", 0, "tv_price"));
        assertEquals(LauncherActivity.class, follow().getClass());
    }

    @Test
    public void ferryFlightSeatsBookedToTheOrderDetail() {
        login();
        airJetTab("ll_ymfx");
        tap(inItem("rv_ferry_flights", 0, "tv_seat_price"));
        assertEquals(MakeJetFerryFlightOrderActivity.class, follow().getClass());
        tap("tv_count_plus");
        tap("tv_count_plus");
        assertEquals("3", text("tv_order_count"));
        assertEquals("¥26,400", text("tv_ferry_flight_order_total_type_price_middle"));
        tap("tv_confirm");
        assertEquals("请先阅读并同意免责声明", toast());
        tap("sv_make_order_rules");
        tap("tv_confirm");
        assertEquals(SuccessPageActivity.class, follow().getClass());
        tap("tv_order");
        assertEquals(FerryFlightOrderDetailActivity.class, follow().getClass());
        String detail = screen();
        assertTrue(detail, detail.contains("tv_ferry_flight_order_detail_type: 拼座"));
        assertTrue(detail.contains("tv_ferry_flight_order_passengers: 3人"));
        assertTrue(detail.contains("tv_ferry_flight_order_total_type_price_middle: ¥26,400"));
    }

    @Test
    public void highEndTravelListAndDetailAndOrderingNeedsLogin() {
        launch();
        airJetTab("ll_gdcx");
        tap(item("jet_travel_recycler", 1));
        assertEquals(TravelDetailActivity.class, follow().getClass());
        String detail = screen();
        assertTrue(detail, detail.contains("travel_detail_title_view: 丽江雪山公务游"));
        assertTrue(detail.contains("travel_detail_price_view: RMB 76,000"));
        String html = shadowOf((WebView) byId("travel_detail_web_view")).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h2>行程</h2>"));
        tap("travel_order_button");
        assertEquals(LauncherActivity.class, follow().getClass());
    }

    @Test
    public void highEndTravelBookedToTheOrderDetail() {
        login();
        airJetTab("ll_gdcx");
        tap(item("jet_travel_recycler", 0));
        assertEquals(TravelDetailActivity.class, follow().getClass());
        tap("travel_order_button");
        assertEquals(TravelOrderActivity.class, follow().getClass());
        tap("tv_count_reduce");
        assertEquals("预订数量不能小于1", toast());
        tap("tv_count_plus");
        assertEquals("¥116,000", text("tv_ferry_flight_order_total_type_price_middle"));
        type("tv_make_trans_order_email_view", "zhangwei@");
        tap("sv_make_order_rules");
        tap("tv_make_trans_order_confirm");
        assertEquals("邮箱格式错误", toast());
        type("tv_make_trans_order_email_view", "");
        tap("tv_make_trans_order_confirm");
        assertEquals(SuccessPageActivity.class, follow().getClass());
        tap("tv_order");
        assertEquals(JetTravelOrderDetailActivity.class, follow().getClass());
        String detail = screen();
        assertTrue(detail, detail.contains("tv_jet_travel_order_detail_name: 三亚私享之旅"));
        assertTrue(detail.contains("tv_jet_travel_order_passengers: 2"));
        assertTrue(detail.contains("tv_jet_travel_order_total_type_price_middle: ¥116,000"));
    }
}
