/*
 * Exercises the order centre and product pages against StubBackend. It covers status tabs, each
 * order type's detail, Alipay and WeChat payment, cancelling, refunds, rating, the e-ticket QR
 * code, reviews, sharing and aircraft details. Most tests enter through openOrders(), which passes
 * the login gate and returns OrdersActivity, then find rows by the last four digits of their order
 * numbers. later() gives the screens' delayed loads time between steps, and dialogs and popups are
 * reached through Robolectric's latest-dialog and latest-popup shadows. WXPay.paidForTests and
 * StubBackend.paid are static switches, and the @After method resets the first one.
 */
package net.norlador.air.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.StubBackend;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tsy.sdk.pay.weixin.WXPay;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;


import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import net.norlador.air.Driver;
import net.norlador.air.ui.activity.HomeActivity;
import net.norlador.air.ui.activity.LauncherActivity;
import net.norlador.air.ui.activity.OrdersActivity;

/** My orders, their details, paying, cancelling, refunds, comments, e-ticket, reviews, share, aircraft. */
public class OrdersPaymentJobsTest extends Driver {

    /** The login gate: LauncherActivity's login form with the seed user. */
    private void loginAtGate() {
        // Expects the tap just made to have opened LauncherActivity, then signs in the seed user
        // there.
        assertEquals(LauncherActivity.class, follow().getClass());
        signIn("13800138000", "12345678");
    }

    private OrdersActivity openOrders() {
        home();
        return orderCentre();
    }

    /** Me tab → order centre → the login gate → order centre again, with its lists loaded. */
    private OrdersActivity orderCentre() {
        // The first order-centre tap only reaches the login gate; after signing in it is tapped
        // again to open OrdersActivity.
        tap("ll_home_me");
        tap("rl_order_center");
        loginAtGate();
        tap("rl_order_center");
        OrdersActivity orders = (OrdersActivity) follow();
        later();
        return orders;
    }

    /** Lets the screens' delayed work (auto refresh, posted loads) run, and the answers arrive. */
    private void later() {
        // Waits 1.2 s in all, in four steps of 300 ms.
        for (int i = 0; i < 4; i++) {
            waitMs(300);
        }
    }

    /** The root of the order tab now shown. */
    private View page() {
        // Returns the view of the fragment that the adapter's getItem gives for the current page,
        // so lookups stay within the tab being shown.
        ViewPager pager = (ViewPager) byId("vp_orders");
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private void tab(String title) {
        tap((View) byText(title).getParent());
        later();
    }

    /** The rows of the shown tab, as their order numbers' endings. */
    private String rows() {
        // Shortens each order number to o plus its last four digits. For example, ABC001008
        // becomes o1008, because \S* takes the leading part and \b needs the four digits to end
        // the word.
        return String.join(" ", rows("rv_orders", "tv_item_order_num")).replaceAll("\\S*(\\d{4})\\b", "o$1");
    }

    /** The row of this order (o1001...) in the shown tab, scrolled to. */
    private View row(String orderId) {
        RecyclerView list = (RecyclerView) find(page(), v -> v instanceof RecyclerView);
        // Walks every adapter item through rowAt and matches a number ending in the id without its
        // leading o; for example, o1002 matches a number ending in 1002.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            TextView num = (TextView) find(row, v -> v.getId() == id("tv_item_order_num"));
            if (num != null && num.getText().toString().endsWith(orderId.substring(1))) return row;
        }
        // Fails with the tab's current rows, so the message shows what was there instead.
        throw new AssertionError("no row " + orderId + " in " + rows());
    }

    /** The buttons a row shows, by their texts. */
    private String buttons(View row) {
        StringBuilder sb = new StringBuilder();
        // Reads the buttons in this fixed order and counts only the shown ones, so a row with none
        // gives an empty string.
        for (String name : new String[]{"tv_item_order_goto_pay", "tv_item_order_cancel_order", "tv_item_order_confirmed_confirm",
                "tv_item_order_confirmed_cancel", "tv_item_order_see_ETicket", "tv_item_order_request_refund_out_ticket",
                "tv_item_order_see_comment"}) {
            View b = find(row, v -> v.getId() == id(name));
            if (b != null && b.isShown()) sb.append(((TextView) b).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    private View in(View root, String idName) {
        View v = find(root, x -> x.getId() == id(idName));
        assertNotNull(idName, v);
        return v;
    }

    private int id(String name) {
        // Resolved on the top activity at each call, since the screen in front changes during a
        // test.
        Activity a = top();
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    /** Taps the view showing this text under root, or its nearest ancestor that takes clicks. */
    private void tapText(View root, String text) {
        View v = find(root, x -> x instanceof TextView && x.isShown() && text.contentEquals(((TextView) x).getText()));
        // After the null check, climbs from the text through its parents to the first view with a
        // click listener, or to the top of the tree, since the listener may sit on a container.
        assertNotNull(text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    private View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails unless a latest dialog exists and is showing. It returns the decor view so helpers
        // search the whole dialog window.
        assertTrue(d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    private View popup() {
        // Same rule for the latest PopupWindow, returning its content view.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p != null && p.isShowing());
        return p.getContentView();
    }

    private void typeIn(View root, String idName, String text) {
        ((EditText) in(root, idName)).setText(text);
    }

    @After
    public void unpaid() {
        // The flag is static, so it is cleared after each test to keep a paid result from carrying
        // into the next one.
        WXPay.paidForTests = false;
    }

    @Test
    public void orderCentreListsOrdersByStatusWithTheirButtons() {
        openOrders();
        // The first tab lists all six orders, highest number first, and each row's shown buttons
        // depend on its status.
        assertEquals("o1008 o1005 o1004 o1003 o1002 o1001", rows());
        assertEquals("去支付 取消订单", buttons(row("o1008")));
        assertEquals("确认订单 取消订单", buttons(row("o1005")));
        assertEquals("", buttons(row("o1004")));
        assertEquals("", buttons(row("o1003")));
        assertEquals("电子机票 申请退款", buttons(row("o1002")));
        assertEquals("评论", buttons(row("o1001")));
        // Each status tab then shows a subset; o1008, o1005 and o1002 are the ones in progress.
        tab("进行中");
        assertEquals("o1008 o1005 o1002", rows());
        tab("已完成");
        assertEquals("o1001", rows());
        tab("已取消");
        assertEquals("o1004", rows());
        tab("退款");
        assertEquals("o1003", rows());
    }

    @Test
    public void eachOrderTypeOpensItsDetailWithStatusSteps() {
        openOrders();
        // order, its detail screen, a step or panel that its status lights (+) or leaves dark (-)
        String[] expected = {
                "o1008 FlyTaxiOrderDetailActivity +iv_order_detail_order_submit -iv_order_detail_paid",
                "o1005 FleetOrderDetailActivity +iv_order_detail_order_submit -iv_detail_order_confirm",
                "o1004 JetTravelOrderDetailActivity +view_cancelled -ll_order_detail_top_layout",
                "o1003 CourseOrderDetailActivity +tv_course_order_name -ll_course_order_detail_top_layout",
                "o1002 AirTransportOrderDetailActivity +iv_air_trans_order_detail_out_ticket -iv_air_trans_order_detail_finished",
                "o1001 AirTransportOrderDetailActivity +iv_air_trans_order_detail_finished -view_cancelled"};
        // Each line splits on spaces into the order at e[0], the class at e[1], and checks from
        // e[2]. A + expects the view to be selected if it is an ImageView and shown otherwise; a -
        // expects the opposite.
        for (String line : expected) {
            String[] e = line.split(" ");
            tap(row(e[0]));
            Activity detail = follow();
            later();
            assertEquals(line, e[1], detail.getClass().getSimpleName());
            for (int i = 2; i < e.length; i++) {
                View v = byId(e[i].substring(1));
                assertEquals(line, e[i].startsWith("+"), v instanceof ImageView ? v.isSelected() : v.isShown());
            }
            // The detail is finished and settled so the orders list is in front again for the next
            // row.
            detail.finish();
            settle();
        }
        // without the network the travel order never loads, and its detail row waits for it
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With the network off, tapping ly_order_detail leaves the same activity on top. The
        // network info is restored afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(row("o1004"));
        Activity detail = follow();
        tap("ly_order_detail");
        assertEquals(detail, top());
        shadowOf(cm).setActiveNetworkInfo(online);
    }

    @Test
    public void payByAlipayOrWeChatShowsTheResult() {
        openOrders();
        // o1008 has no price yet, so 去支付 opens its detail rather than the payment popup.
        tap(in(row("o1008"), "tv_item_order_goto_pay"));    // no price yet: its detail, to choose an aircraft
        Activity detail = follow();
        assertEquals("FlyTaxiOrderDetailActivity", detail.getClass().getSimpleName());
        later();
        // Paying before an aircraft offer is chosen is refused. After offer 0 is picked, a confirm
        // dialog leads on to the payment-method popup.
        tap("tv_order_goto_pay");
        assertEquals("请先选择飞机", toast());
        ListView offers = (ListView) byId("lv_order_detail_air_company");
        tapItem(offers, 0);
        tap("tv_order_goto_pay");
        tapText(dialog(), "确认");
        later();
        tapText(popup(), "支付宝支付");
        tapText(popup(), "立即支付");
        later();
        // The Alipay attempt ends on FailedPageActivity with a user-cancel message, and redo
        // brings back the same detail activity.
        assertEquals("FailedPageActivity", follow().getClass().getSimpleName());
        assertEquals("支付失败", text("tv_title"));
        assertEquals("用户中途取消", text("tv_failed_page_msg_info"));
        tap("tv_failed_page_redo");

        assertEquals(detail, top());
        tap("tv_order_goto_pay");                            // priced now: straight to the pay popup
        tapText(popup(), "微信支付");
        tapText(popup(), "立即支付");
        later();
        assertEquals("FailedPageActivity", follow().getClass().getSimpleName());
        // WeChat fails next, reporting it as missing, while WXPay.paidForTests is still false.
        assertEquals("未安装微信或微信版本过低", text("tv_failed_page_msg_info"));
        tap("tv_failed_page_redo");

        // With both switches on, the third attempt goes straight to 立即支付 and ends on the success
        // page, and the detail activity is finishing.
        WXPay.paidForTests = true;
        StubBackend.paid = true;
        tap("tv_order_goto_pay");
        tapText(popup(), "立即支付");
        later();
        assertEquals("SuccessPageActivity", follow().getClass().getSimpleName());
        assertEquals("支付成功", text("tv_title"));
        assertEquals("订单支付成功", text("tv_success_page_msg_info"));
        assertTrue(detail.isFinishing());
        // Closing the success page returns to the list, where o1008's status now reads 支付.
        top().finish();
        later();
        assertEquals("支付", ((TextView) in(row("o1008"), "tv_item_order_status")).getText().toString());
    }

    @Test
    public void cancelAnOrderAfterTheConfirmation() {
        openOrders();
        tap(in(row("o1005"), "tv_item_order_confirmed_cancel"));
        assertTrue(screen(dialog()).contains("是否确认取消该订单？"));
        // Answering the confirmation with 取消 leaves the order at 订单提交. Only 确认 cancels it, after
        // which it shows no buttons and heads the 已取消 tab.
        tapText(dialog(), "取消");
        later();
        assertEquals("订单提交", ((TextView) in(row("o1005"), "tv_item_order_status")).getText().toString());
        tap(in(row("o1005"), "tv_item_order_confirmed_cancel"));
        tapText(dialog(), "确认");
        later();
        assertEquals("订单取消成功!", toast());
        assertEquals("订单已取消", ((TextView) in(row("o1005"), "tv_item_order_status")).getText().toString());
        assertEquals("", buttons(row("o1005")));
        tab("已取消");
        assertEquals("o1005 o1004", rows());
    }

    @Test
    public void requestARefundWithAReason() {
        openOrders();
        tap(in(row("o1002"), "tv_item_order_request_refund_out_ticket"));
        // An empty reason is refused. A reason with surrounding spaces is accepted, and the order
        // moves to 申请退款 and the 退款 tab.
        tapText(dialog(), "确认");
        assertEquals("请输入退款内容再提交吧", toast());
        typeIn(dialog(), "et_pop_refund", "  行程有变 ");
        tapText(dialog(), "确认");
        later();
        assertEquals("退款申请提交成功", toast());
        assertEquals("申请退款", ((TextView) in(row("o1002"), "tv_item_order_status")).getText().toString());
        tab("退款");
        assertEquals("o1003 o1002", rows());
    }

    @Test
    public void rateAFinishedOrderOnce() {
        openOrders();
        tap(row("o1001"));
        Activity detail = follow();
        later();
        tap("tv_order_see_comment");
        tapText(dialog(), "确认");
        // An empty comment is refused. With four stars and text it succeeds, the detail closes,
        // and the row's button turns to 已评论.
        assertEquals("请输入评论内容再提交吧", toast());
        tap(in(dialog(), "iv_star_04"));
        typeIn(dialog(), "et_pop_comment", "夜景很美");
        tapText(dialog(), "确认");
        later();
        assertEquals("评论成功!", toast());
        assertTrue(detail.isFinishing());
        later();
        assertEquals("已评论", ((TextView) in(row("o1001"), "tv_item_order_see_comment")).getText().toString());
        // Tapping 已评论 opens no new dialog, because the latest dialog is still the earlier one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(in(row("o1001"), "tv_item_order_see_comment"));
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void eTicketShowsTheOrdersQrCode() throws Exception {
        openOrders();
        tap(in(row("o1002"), "tv_item_order_see_ETicket"));
        follow();
        later();
        assertTrue(byId("ll_air_trans_order_detail_ticket_layout").isShown());
        Bitmap qr = ((BitmapDrawable)
                ((ImageView) byId("iv_air_trans_order_detail_ticket")).getDrawable()).getBitmap();
        // The bitmap's ARGB pixels feed ZXing's luminance source and binarizer, and the decoded
        // text must be the order id o1002.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("o1002", new QRCodeReader().decode(image).getText());
    }

    private static String screen(View root) {
        StringBuilder sb = new StringBuilder();
        // find() is used only to walk the tree. The predicate collects each shown TextView's text,
        // one per line, and returns false because no view is being searched for.
        find(root, v -> {
            if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('\n');
            return false;
        });
        return sb.toString();
    }

    /** Home → 观光飞行 → the first tour's product page. */
    private Activity openTour() {
        home();
        tap("tv_home_airTaxi");
        follow();
        later();
        // Picks the tour by its text anywhere in the window rather than by list position.
        tapText(top().getWindow().getDecorView(), "黄浦江夜景飞行");
        Activity product = follow();
        later();
        return product;
    }

    /** The review texts the shown comment list holds, newest first. */
    private String reviews() {
        return String.join(" ", rows("tab_comment_recycler", "comment_content_text_view"));
    }

    @Test
    public void productReviewsByKindAndWritingOne() {
        openTour();
        tap((View) byText("用户点评").getParent());
        later();
        // All reviews are listed newest first, and tv_air_trans_com_buy narrows the list to a
        // single review.
        assertEquals("价格稍贵，体验不错 风景很美，飞行员很专业", reviews());
        tap("tv_air_trans_com_buy");
        later();
        assertEquals("风景很美，飞行员很专业", reviews());
        type("et_com_input", "值得一飞");
        // The first send hits the login gate. After signIn a blank text is refused, and the real
        // one is added at the front of the list.
        tap("iv_send_com");
        loginAtGate();
        type("et_com_input", "   ");
        tap("iv_send_com");
        assertEquals("请输入评论内容", toast());
        type("et_com_input", "值得一飞");
        tap("iv_send_com");
        later();
        assertEquals("评论成功", toast());
        assertEquals("值得一飞 价格稍贵，体验不错 风景很美，飞行员很专业", reviews());
        // The guest filter shows the new review and 价格稍贵，体验不错, but not the other review.
        tap("tv_air_trans_com_guest");
        later();
        assertEquals("值得一飞 价格稍贵，体验不错", reviews());
    }

    @Test
    public void shareAProductHandsItsLinkToTheShareService() {
        // ShareAction keeps the last platform and media in static fields, so these are cleared
        // first to tell a skipped share from a stale one.
        ShareAction.lastPlatform = null;
        openTour();
        tap("title_bar_share_button");
        tapText(popup(), "微信好友");
        // The WeChat choice stops at a toast and never reaches ShareAction. The Weibo choice hands
        // the product's link and title to it and reports success.
        assertEquals("请安装微信客户端", toast());
        assertEquals(null, ShareAction.lastPlatform);
        tap("title_bar_share_button");
        tapText(popup(), "新浪微博");
        settle();
        assertEquals(SHARE_MEDIA.SINA, ShareAction.lastPlatform);
        assertEquals("https://skyapp.example/share/tours/t1", ShareAction.lastMedia.toUrl());
        assertEquals("黄浦江夜景飞行", ShareAction.lastMedia.getTitle());
        assertEquals("分享成功", toast());
    }

    @Test
    public void aircraftDetailsFromTheProductAndTheOrder() {
        openTour();
        tap("tv_airTransOrderDetail_seeSelectedDetails");
        follow();
        later();
        assertEquals("机型详情", text("title_bar_name_text"));
        assertEquals("罗宾逊R44B-7188", text("tv_air_trans_from_and_to"));
        assertEquals("3", text("tv_aircraft_detail_helicopter_set_count"));
        assertTrue(shadowOf((WebView) byId("web_view")).getLastLoadDataWithBaseURL().data.contains("四座轻型直升机"));
        while (!(top() instanceof HomeActivity)) top().finish();
        // The loop above finishes activities until HomeActivity is on top, and settle() lets that
        // take effect before orderCentre() taps the Me tab.
        settle();
        orderCentre();
        tap(row("o1008"));
        follow();
        later();
        // An offer row in the o1008 detail opens that aircraft's page. Its title omits the space
        // that the offer text has.
        tap(byText("罗宾逊R44 B-7188"));     // an offer of the quickflight order: that aircraft's reviews
        follow();
        later();
        assertEquals("罗宾逊R44B-7188", text("tv_air_trans_from_and_to"));
        tap((View) byText("用户点评").getParent());
        later();
        assertEquals("直升机很平稳", reviews());
        // This aircraft has a single review, and tv_air_trans_com_all is not shown.
        assertFalse(byId("tv_air_trans_com_all").isShown());
    }
}
