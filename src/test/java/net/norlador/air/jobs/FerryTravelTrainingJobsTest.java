/*
 * Drives the empty-leg, high-end travel, training course, flight school and air-class screens end
 * to end, each test starting from Driver's home() or login(). Private helpers find list rows and
 * views by resource-id name, and the tests chain screens with follow(), checking each new
 * activity's class before acting on it. Flows that start from home() expect ordering to lead to
 * LauncherActivity. Flows that start from login() book something and end on that order's detail
 * screen. returnResult hands a finished screen's result to its opener through the Robolectric
 * shadows, and the test must do this before reading the opener's updated views.
 */
package net.norlador.air.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;


import org.junit.Test;

import net.norlador.air.Driver;
import net.norlador.air.ui.activity.AirClassDetailActivity;
import net.norlador.air.ui.activity.AirJetActivity;
import net.norlador.air.ui.activity.AirTrainingActivity;
import net.norlador.air.ui.activity.CourseDetailActivity;
import net.norlador.air.ui.activity.CourseOrderActivity;
import net.norlador.air.ui.activity.CourseOrderDetailActivity;
import net.norlador.air.ui.activity.FerryFlightOrderDetailActivity;
import net.norlador.air.ui.activity.JetTravelOrderDetailActivity;
import net.norlador.air.ui.activity.LauncherActivity;
import net.norlador.air.ui.activity.MakeJetFerryFlightOrderActivity;
import net.norlador.air.ui.activity.SchoolDetailActivity;
import net.norlador.air.ui.activity.SuccessPageActivity;
import net.norlador.air.ui.activity.TrainingCourseActivity;
import net.norlador.air.ui.activity.TrainingSelectActivity;
import net.norlador.air.ui.activity.TravelDetailActivity;
import net.norlador.air.ui.activity.TravelOrderActivity;

/** Empty-leg flights, high-end travel, training courses, flight schools and air classes. */
public class FerryTravelTrainingJobsTest extends Driver {

    /** Home's 公务出行 button, then the given tab of AirJetActivity. */
    private void airJetTab(String tab) {
        // Enters AirJetActivity first because the tab ids only exist there. The class assertion
        // fails early if the home button led elsewhere.
        tap("tv_home_airJet");
        assertEquals(AirJetActivity.class, follow().getClass());
        tap(tab);
    }

    /** The list's row at a position, scrolled into view as a user would (again while images still load). */
    private View item(String listId, int position) {
        RecyclerView list = (RecyclerView) byId(listId);
        // Tries at most ten times with 20 ms pauses, about 200 ms in all, because
        // findViewByPosition gives null until the layout has placed that row. The scroll is
        // repeated on each try.
        for (int i = 0; i < 10; i++) {
            list.scrollToPosition(position);
            waitMs(20);
            View row = list.getLayoutManager().findViewByPosition(position);
            if (row != null) return row;
        }
        // Reached only when all ten tries gave null; the message names the list and the position.
        throw new AssertionError("no row " + position + " in " + listId);
    }

    /** The view with the given id in a list's row. */
    private View inItem(String listId, int position, String idName) {
        // Resolves the id name against the top activity's resources at call time. An unknown name
        // gives 0 from getIdentifier.
        return item(listId, position).findViewById(top().getResources().getIdentifier(idName, "id", top().getPackageName()));
    }

    /** The detail screen's tab of that name (the school screen's title bar says 航校详情 too). */
    private View tab(String name) {
        // Searches only inside course_detail_tab_layout and matches the exact text, so the title
        // bar's identical text elsewhere is not picked. The TextView's parent is returned and is
        // the element tapped.
        return (View) find(byId("course_detail_tab_layout"), v -> v instanceof android.widget.TextView
                && name.contentEquals(((android.widget.TextView) v).getText())).getParent();
    }

    /** Hands the result of a screen opened for a result back to the activity that opened it. */
    private void returnResult(Activity from, Activity to) {
        // The opened screen must already be finishing, which holds once it has called finish after
        // setting its result.
        assertTrue(from.isFinishing());
        // Passes the opener's request intent together with the result code and data the finished
        // screen set. settle() then runs before the caller reads the opener's views.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    @Test
    public void ferryFlightsListCurrentAndExpiredAndBookingNeedsLogin() {
        home();
        airJetTab("ll_ymfx");
        // Signed out, the current list has two rows and the expired list has one.
        assertEquals(2, ((ViewGroup) byId("rv_ferry_flights")).getChildCount());
        assertEquals(1, ((ViewGroup) byId("rv_his_ferry_flights")).getChildCount());
        String list = screen();
        assertTrue(list, list.contains("tv_price: RMB  68,000起/整机"));
        assertTrue(list.contains("tv_name: 东方公务航空  湾流G550")); // the expired one
        // The price button of the first row starts a booking, which for a signed-out user goes to
        // LauncherActivity.
        tap(inItem("rv_ferry_flights", 0, "tv_price"));
        assertEquals(LauncherActivity.class, follow().getClass());
    }

    @Test
    public void ferryFlightSeatsBookedToTheOrderDetail() {
        login();
        tap("ll_home_home");
        airJetTab("ll_ymfx");
        tap(inItem("rv_ferry_flights", 0, "tv_seat_price"));
        assertEquals(MakeJetFerryFlightOrderActivity.class, follow().getClass());
        // Two taps on plus raise the starting count of 1 to 3, and the total asserted next is for
        // those three seats.
        tap("tv_count_plus");
        tap("tv_count_plus");
        assertEquals("3", text("tv_order_count"));
        assertEquals("¥26,400", text("tv_ferry_flight_order_total_type_price_middle"));
        // The first confirm is refused with a toast because the disclaimer switch is still off.
        // Turning sv_make_order_rules on lets the second confirm reach the success page.
        tap("tv_confirm");
        assertEquals("请先阅读并同意免责声明", toast());
        tap("sv_make_order_rules");
        tap("tv_confirm");
        assertEquals(SuccessPageActivity.class, follow().getClass());
        tap("tv_order");
        assertEquals(FerryFlightOrderDetailActivity.class, follow().getClass());
        String detail = screen();
        // The detail repeats the 拼座 type, the 3 passengers and the ¥26,400 total, so the count and
        // the price survived the round trip.
        assertTrue(detail, detail.contains("tv_ferry_flight_order_detail_type: 拼座"));
        assertTrue(detail.contains("tv_ferry_flight_order_passengers: 3人"));
        assertTrue(detail.contains("tv_ferry_flight_order_total_type_price_middle: ¥26,400"));
    }

    @Test
    public void highEndTravelListAndDetailAndOrderingNeedsLogin() {
        home();
        airJetTab("ll_gdcx");
        // Row 1 is the second travel product. Its title, price and HTML body are checked before
        // ordering bounces to login.
        tap(item("jet_travel_recycler", 1));
        assertEquals(TravelDetailActivity.class, follow().getClass());
        String detail = screen();
        assertTrue(detail, detail.contains("travel_detail_title_view: 丽江雪山公务游"));
        assertTrue(detail.contains("travel_detail_price_view: RMB 76,000"));
        assertTrue(html("travel_detail_web_view").contains("<h2>行程</h2>"));
        tap("travel_order_button");
        assertEquals(LauncherActivity.class, follow().getClass());
    }

    @Test
    public void highEndTravelBookedToTheOrderDetail() {
        login();
        tap("ll_home_home");
        airJetTab("ll_gdcx");
        tap(item("jet_travel_recycler", 0));
        assertEquals(TravelDetailActivity.class, follow().getClass());
        tap("travel_order_button");
        assertEquals(TravelOrderActivity.class, follow().getClass());
        // At count 1, reduce is refused with a toast, so the count never drops below 1. One plus
        // then makes it 2, with a total of ¥116,000.
        tap("tv_count_reduce");
        assertEquals("预订数量不能小于1", toast());
        tap("tv_count_plus");
        assertEquals("¥116,000", text("tv_ferry_flight_order_total_type_price_middle"));
        // An incomplete address is rejected on confirm. Clearing the field lets the order go
        // through, so an empty email is accepted while a malformed one is not.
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

    @Test
    public void trainingCoursesFilteredByLocationAndACourseWithItsTabsAndStepper() {
        home();
        tap("tv_home_airTrain");
        Activity training = follow();
        assertEquals(AirTrainingActivity.class, training.getClass());
        // With no place chosen, the list holds 3 courses. After picking the second place it holds
        // 2, which shows the list is filtered by the place returned from TrainingSelectActivity.
        assertEquals(3, ((RecyclerView) byId("training_search_content_recycler")).getAdapter().getItemCount());
        tap("training_address_text_view");
        // Kept so that returnResult can hand this screen's result back to training.
        Activity select = follow();
        assertEquals(TrainingSelectActivity.class, select.getClass());
        assertEquals("请选择培训地点", text("tv_training_place_name"));
        tap(item("training_place_recycler", 1)); // 北京
        returnResult(select, training);
        assertEquals("北京", text("training_address_text_view"));
        assertEquals(2, ((RecyclerView) byId("training_search_content_recycler")).getAdapter().getItemCount());
        tap("training_fly_course_more_view");
        assertEquals(TrainingCourseActivity.class, follow().getClass());
        tap(item("training_course_list_recycler", 2));
        assertEquals(CourseDetailActivity.class, follow().getClass());
        assertEquals("无人机驾驶员执照班", text("course_detail_title_text_view"));
        assertTrue(html("detail_text_view").contains("<h2>课程介绍</h2>"));
        // Tabs are tapped through the text's parent. Switching to 报名须知 moves the pager to page 1,
        // and detail_text_view then shows that page's text.
        tap((View) byText("报名须知").getParent());
        assertEquals(1, ((ViewPager) byId("course_detail_viewpager")).getCurrentItem());
        assertTrue(screen().contains("detail_text_view: 年满16周岁"));
        tap((View) byText("课程介绍").getParent());
        // From count 1, less is refused. The first plus makes 2 and the second hits the course's
        // maximum, so the count stays at 2.
        tap("order_num_less_button");
        assertEquals("预订数量不能小于1", toast());
        tap("order_num_plus_button");
        tap("order_num_plus_button");
        assertEquals("预订数量已到最大限制", toast());
        assertEquals("2", text("order_num_text_view"));
    }

    @Test
    public void trainingCourseBookedToTheOrderDetail() {
        login();
        tap("ll_home_home");
        tap("tv_home_airTrain");
        assertEquals(AirTrainingActivity.class, follow().getClass());
        tap(item("training_fly_course_recycler", 0));
        assertEquals(CourseDetailActivity.class, follow().getClass());
        // One plus from 1 books two places, and both the order screen and the detail carry the
        // count and the 196,000 total.
        tap("order_num_plus_button");
        tap("order_num_button");
        assertEquals(CourseOrderActivity.class, follow().getClass());
        assertEquals("×2", text("tv_make_trans_order_package_count"));
        assertEquals("RMB 196,000", text("tv_make_trans_order_total_price"));
        tap("tv_make_trans_order_confirm");
        assertEquals("请先阅读并同意免责声明", toast());
        tap("sv_make_order_rules");
        tap("tv_make_trans_order_confirm");
        assertEquals(SuccessPageActivity.class, follow().getClass());
        tap("tv_order");
        assertEquals(CourseOrderDetailActivity.class, follow().getClass());
        String detail = screen();
        assertTrue(detail, detail.contains("tv_course_order_course_lesson_name: 私用驾驶员执照课程"));
        // The detail writes the count with a lowercase x, unlike the order screen's ×.
        assertTrue(detail.contains("tv_course_order_course_lesson_count: x2"));
        assertTrue(detail.contains("tv_course_order_detail_total_price: 196,000"));
    }

    @Test
    public void flightSchoolWithItsTabsAndACourse() {
        home();
        tap("tv_home_airTrain");
        follow();
        tap(byText("航校"));
        // A fixed 600 ms pause gives the 航校 tab's list time to fill before a row is read.
        waitMs(600);
        tap(item("training_aviation_school_recycler", 1));
        assertEquals(SchoolDetailActivity.class, follow().getClass());
        assertEquals("北方通航学校", text("course_detail_title_text_view"));
        assertTrue(html("detail_text_view").contains("专注直升机与无人机培训。"));
        // The school's summary is in detail_text_view, while the 航校详情 tab holds its own web view.
        // tab() is used because the title bar shows the same text.
        tap(tab("航校详情"));
        assertTrue(html("tab_introduction_web_view").contains("基地位于北京延庆。"));
        tap(tab("课程"));
        // The school's 课程 tab lists two courses, and the second opens the same
        // CourseDetailActivity as the training list does.
        assertEquals(2, ((RecyclerView) byId("tab_school_course_recycler")).getAdapter().getItemCount());
        tap(item("tab_school_course_recycler", 1));
        assertEquals(CourseDetailActivity.class, follow().getClass());
        assertEquals("无人机驾驶员执照班", text("course_detail_title_text_view"));
    }

    @Test
    public void airClassArticleOpensWithItsText() {
        home();
        tap("tv_home_airTrain");
        follow();
        tap(byText("航空课堂"));
        // A shorter 300 ms pause before the air-class list is read.
        waitMs(300);
        tap(item("training_course_recycler", 1));
        assertEquals(AirClassDetailActivity.class, follow().getClass());
        assertEquals("读懂航空气象报文", text("detail_air_class_title_view"));
        assertTrue(html("detail_air_class_content_text_view").contains("<h2>METAR</h2>"));
    }

    private String html(String webViewId) {
        // Reads the HTML last passed to loadDataWithBaseURL through the WebView shadow, so content
        // is checked without rendering it.
        return shadowOf((WebView) byId(webViewId)).getLastLoadDataWithBaseURL().data;
    }
}

