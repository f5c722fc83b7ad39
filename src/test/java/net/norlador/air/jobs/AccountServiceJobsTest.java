/*
 * Drives the me tab's account services as a user would. Most tests log in the seed user through a
 * login gate, then check the points sign-in, logout, the passenger list and form, notices, push
 * state, the info pages and the customer-service call. Lists that fill after a delay are awaited
 * with untilAfterDelays, which lets time pass before each check. Toasts, dialogs, web content and
 * started intents are read through Robolectric shadows. The push test reads JPushInterface state
 * directly, so it sets that state first.
 */
package net.norlador.air.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import cn.jpush.android.api.JPushInterface;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import net.norlador.air.Driver;
import net.norlador.air.ui.activity.AboutUsActivity;
import net.norlador.air.ui.activity.AddPassengerActivity;
import net.norlador.air.ui.activity.DisclaimerActivity;
import net.norlador.air.ui.activity.HomeActivity;
import net.norlador.air.ui.activity.LauncherActivity;
import net.norlador.air.ui.activity.MakeTaxiOrderActivity;
import net.norlador.air.ui.activity.NoticeDetailActivity;
import net.norlador.air.ui.activity.NoticeListActivity;
import net.norlador.air.ui.activity.PassengerInfoActivity;
import net.norlador.air.ui.activity.PointsRuleActivity;

/** Account summary, sign-in, logout, passengers, notices, push, info pages, customer service. */
public class AccountServiceJobsTest extends Driver {

    /** From the start: me tab, the avatar's login gate, the login form with the seed user; back on the me tab. */
    private void loginAsSeedUser() {
        home();
        tap("ll_home_me");
        // The avatar is the gate here; the helper returns only once the me tab shows the seed
        // nickname.
        loginThroughGate("img_headicon");
    }

    private void loginThroughGate(String gate) {
        tap(gate);
        // Any gate must start LauncherActivity, or the test fails before typing.
        assertEquals(LauncherActivity.class, follow().getClass());
        type("et_username", "13800138000");
        type("et_compile", "12345678");
        tap("btn_login");
        // Waiting for both the activity and the nickname ensures the profile has loaded, not only
        // that the form has closed.
        until(() -> top() instanceof HomeActivity && "飞行达人".equals(text("tv_nickname")));
    }

    /** Lets the main looper's clock run, so delayed posts (the lists' first auto-refresh) fire, until the condition holds. */
    private void untilAfterDelays(BooleanSupplier condition) {
        until(() -> {
            // Each poll first lets 100 ms pass, so the condition is checked only after delayed
            // work has had time to run.
            waitMs(100);
            return condition.getAsBoolean();
        });
    }

    /** Taps row pos of a list (AdapterView or RecyclerView) as a user taps it. */
    private void tapRow(String listId, int pos) {
        View list = byId(listId);
        // An AdapterView is tapped by position through tapItem; any other view is cast to
        // RecyclerView and its row at pos is tapped.
        if (list instanceof AdapterView) tapItem((AdapterView<?>) list, pos);
        else tap(rowAt((RecyclerView) list, pos));
    }

    private void assertToastAfterConfirm(String message) {
        tap("tv_confirm");
        // The toast is read straight after the tap, so the message must come from a check that
        // runs without a request.
        assertEquals(message, toast());
    }

    @Test
    public void dailySignInAddsPointsOnceADay() {
        loginAsSeedUser();
        // The seed user starts with 500 points and an unsigned button.
        assertEquals("500", text("tv_score"));
        assertEquals("签到", text("btn_sign"));
        tap("btn_sign");
        // A sign-in adds 10 points: 500 becomes 510.
        until(() -> "510".equals(text("tv_score")));
        assertEquals("签到成功", toast());
        assertEquals("已签到", text("btn_sign"));
        // Clearing the toasts lets the second tap prove that it raises none: toast() is null and
        // the score stays at 510.
        ShadowToast.reset();
        tap("btn_sign");
        assertEquals("510", text("tv_score"));
        assertEquals("已签到", text("btn_sign"));
        assertNull(toast());
    }

    @Test
    public void logoutShowsLoggedOutStateAndGatesAskForLogin() {
        loginAsSeedUser();
        tap("btn_exit");
        // After logout the me tab drops the nickname and hides the sign-in and exit buttons.
        assertFalse(screen(), screen().contains("飞行达人"));
        assertFalse(byId("btn_sign").isShown());
        assertFalse(byId("btn_exit").isShown());
        tap("rl_traveller");
        assertEquals(LauncherActivity.class, follow().getClass());
        // The login form keeps the last user's phone filled in.
        assertEquals("13800138000", text("et_username"));
    }

    @Test
    public void passengerListShowsSavedPassengersAndDeletesOne() {
        loginAsSeedUser();
        tap("rl_traveller");
        assertEquals(PassengerInfoActivity.class, follow().getClass());
        until(() -> screen().contains("tv_name: 李娜"));
        assertTrue(screen().contains("tv_name: 张伟"));
        // Takes the row at adapter position 1 of the loaded passenger list.
        View secondRow = ((RecyclerView) byId("sv_content")).findViewHolderForAdapterPosition(1).itemView;
        // The drag starts 10 px inside the row's right edge at mid height and moves 200 px left.
        drag(secondRow, secondRow.getWidth() - 10, secondRow.getHeight() / 2f, -200, 0); // opens its swipe menu
        // The view in the right swipe menu deletes this row; the other passenger must remain.
        tap(secondRow.findViewById(net.norlador.air.R.id.smMenuViewRight));
        until(() -> !screen().contains("李娜"));
        assertTrue(screen().contains("tv_name: 张伟"));
    }

    @Test
    public void addPassengerChecksEachFieldThenListsTheNewPassenger() {
        loginAsSeedUser();
        tap("rl_traveller");
        follow();
        tap("tv_add");
        assertEquals(AddPassengerActivity.class, follow().getClass());
        // Each confirm shows the first failing check: name, phone and ID are checked for presence
        // first, in that order.
        assertToastAfterConfirm("请输入姓名");
        type("et_name", "赵敏");
        assertToastAfterConfirm("请输入电话号码");
        type("et_mobile", "1380013");
        assertToastAfterConfirm("请输入身份证号");
        type("et_identity", "3101011990050112");
        // Once all three are present, the format checks run: the 7-digit phone fails first, then
        // the 16-character ID.
        assertToastAfterConfirm("请输入正确的手机号码");
        type("et_mobile", "13700137000");
        assertToastAfterConfirm("请输入正确的身份证号码");
        // Clearing the toasts keeps the next check from passing on the same earlier message.
        ShadowToast.reset();
        type("et_identity", "31010119900501129 "); // 17 digits and a space
        assertToastAfterConfirm("请输入正确的身份证号码");
        // A 15-digit ID is accepted here, as an 18-digit one is in the order-form test.
        type("et_identity", "310101900501123");
        tap("tv_confirm");
        until(() -> top() instanceof PassengerInfoActivity && screen().contains("tv_name: 赵敏"));
        assertTrue(screen().contains("手机号：13700137000"));
    }

    @Test
    public void orderFormAddsANewPassengerAndSelectsIt() {
        loginAsSeedUser();
        tap("ll_home_home");
        tap("tv_home_airTaxi");
        follow();
        // The air-taxi list fills on a delayed first refresh, so time must pass before any row
        // exists.
        untilAfterDelays(() -> ((RecyclerView) byId("rv_content")).getChildCount() > 0);
        tapRow("rv_content", 0);
        follow();
        tap("btn_buy_now");
        assertEquals(MakeTaxiOrderActivity.class, follow().getClass());
        until(() -> screen().contains("tv_item_passenger_name: 李娜"));
        AdapterView<?> grid = (AdapterView<?>) byId("gv_make_trans_order_passengers");
        // The grid's last cell is the add-passenger entry, not a passenger.
        tapRow("gv_make_trans_order_passengers", grid.getCount() - 1);
        assertEquals(AddPassengerActivity.class, follow().getClass());
        type("et_name", "赵敏");
        type("et_mobile", "13700137000");
        type("et_identity", "310101199005011299");
        tap("tv_confirm");
        // Back on the order form, the new passenger appears in the grid and in the passenger list
        // below it.
        until(() -> top() instanceof MakeTaxiOrderActivity && screen().contains("tv_item_passenger_name: 赵敏"));
        assertTrue(screen(), screen().contains("tv_item_air_trans_passenger_name: 赵敏"));
    }

    @Test
    public void noticeListOpensANoticeDetail() {
        loginAsSeedUser();
        tap("rl_add_notice");
        assertEquals(NoticeListActivity.class, follow().getClass());
        // The notice list also fills on a delayed refresh.
        untilAfterDelays(() -> screen().contains("tv_notice_title: 冬季观光飞行季开启"));
        ((RecyclerView) byId("rv_notice_list")).scrollToPosition(1);
        // Row 1 may be off screen; scrolling and settle() lay it out before screen() and tapRow
        // look for it.
        settle();
        assertTrue(screen().contains("tv_notice_title: 沪杭顺飞新航线上线"));
        tapRow("rv_notice_list", 1);
        assertEquals(NoticeDetailActivity.class, follow().getClass());
        assertEquals("沪杭顺飞新航线上线", text("tv_title_bar_blue_name"));
        WebView web = (WebView) byId("wv_notice_detail");
        // The detail page fills its WebView through loadDataWithBaseURL, which the shadow records,
        // so the test waits for that call before reading the HTML.
        until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("上海-杭州城际顺飞正式开通"));
    }

    @Test
    public void loginSetsPushAliasAndLogoutStopsPush() {
        // The device as an earlier logout left it: push stopped, no alias.
        JPushInterface.setAliasAndTags(RuntimeEnvironment.getApplication(), "", null);
        // The alias is cleared and push stopped first, so the test does not depend on earlier
        // state. Login must then set the alias u1 and resume push, logout must stop it, and a
        // second login must resume it.
        JPushInterface.stopPush(RuntimeEnvironment.getApplication());
        loginAsSeedUser();
        assertEquals("u1", JPushInterface.getAlias());
        assertFalse(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        tap("btn_exit");
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        loginThroughGate("img_headicon");
        assertFalse(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void infoPagesOpenWithTheirTexts() {
        home();
        tap("ll_home_me");
        // These pages open without a login.
        tap("img_question");
        assertEquals(PointsRuleActivity.class, follow().getClass());
        assertEquals("积分规则", text("tv_title_bar_blue_name"));
        assertTrue(screen(), screen().contains("每天签到一次可获得积分") && screen().contains("每10积分抵1元"));
        tap("iv_title_bar_blue_back");
        tap("rl_about");
        assertEquals(AboutUsActivity.class, follow().getClass());
        assertEquals("关于我们", text("tv_title_bar_blue_name"));
        assertEquals("版本V1.0", text("tv_about_version_num"));
        tap("ll_about_read_disclaimer");
        assertEquals(DisclaimerActivity.class, follow().getClass());
        assertEquals("乘客须知", text("tv_title_bar_blue_name"));
        assertTrue(byId("tv_rule1").isShown());
        assertTrue(text("tv_rule1"), text("tv_rule1").contains("请先选择乘客") && text("tv_rule1").contains("订单中心"));
    }

    @Test
    public void customerServiceDialogDialsTheNumberOnceCallIsAllowed() {
        home();
        tap("ll_home_me");
        tap("rl_about");
        follow();
        tap("iv_title_bar_blue_more");
        // The dialog's views are searched in its decor view: one shows the number, one is the call
        // button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(dialog, v -> v instanceof android.widget.TextView
                && "4001234567".contentEquals(((android.widget.TextView) v).getText())) != null);
        View call = find(dialog, v -> v instanceof android.widget.TextView && "呼叫".contentEquals(((android.widget.TextView) v).getText()));
        tap(call);
        // Without CALL_PHONE, the call tap only requests that permission and must not start
        // ACTION_CALL.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(top()).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(Intent.ACTION_CALL.equals(shadowOf(top()).getNextStartedActivity().getAction()));
        // After grant() the dialog is opened again, and this time the tap starts ACTION_CALL with
        // a tel: URI of the shown number.
        grant();
        tap("iv_title_bar_blue_more");
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(find(dialog, v -> v instanceof android.widget.TextView && "呼叫".contentEquals(((android.widget.TextView) v).getText())));
        Intent dial = shadowOf(top()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }
}
