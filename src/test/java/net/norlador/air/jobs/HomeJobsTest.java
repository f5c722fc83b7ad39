/*
 * Covers the home tab: the feed and its banner pager, the popup shown on launch, the no-network
 * state with pull-to-refresh recovery, search, the community link and a venue promotion. Each test
 * starts from launch() or home() and mostly checks the visible text that screen() returns. The
 * network is switched through Robolectric's ConnectivityManager shadow and restored before the
 * feed is expected to load. bannerPager and onScreen reach inside the banner widget to its
 * ViewPager and the page that is currently scrolled into view.
 */
package net.norlador.air.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Arrays;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import net.norlador.air.Driver;
import net.norlador.air.ui.activity.AirTaxiDetailActivity;
import net.norlador.air.ui.activity.HomeActivity;
import net.norlador.air.ui.activity.HomeSearchActivity;
import net.norlador.air.ui.activity.LauncherActivity;
import net.norlador.air.ui.activity.VenueTemplatesActivity;
import net.norlador.air.ui.activity.WebViewActivity;
import net.norlador.air.widget.HomeBannersDialog;

/** The home tab's feed, search, the forum and a venue promotion. */
public class HomeJobsTest extends Driver {

    @Test
    public void homeShowsFeedAndPopupOpensVenue() {
        launch();
        String s = screen();
        assertTrue(s, s.contains("tv_marquee_title: 冬季观光飞行季开启"));
        for (String t : new String[]{"三亚私享之旅", "黄浦江夜景飞行", "上海-杭州顺飞", "私照飞行课程"}) {
            assertTrue(t, s.contains(t));
        }
        // The banner pager holds 4 pages; the last one, index 3, opens the venue promotion in the
        // final test.
        assertEquals(4, bannerPager().getAdapter().getCount());
        // The latest dialog must be the HomeBannersDialog shown at launch, and tapping its image
        // opens the venue page.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof HomeBannersDialog && popup.isShowing());
        tap(popup.findViewById(popup.getContext().getResources()
                .getIdentifier("img_icon", "id", popup.getContext().getPackageName())));
        assertEquals(VenueTemplatesActivity.class, follow().getClass());
        // The venue title arrives later, so until() polls for it instead of asserting once.
        until(() -> screen().contains("tv_title: 双十二飞行狂欢节"));
    }

    @Test
    public void homeWithoutNetworkShowsRetryAndPullReloads() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be put back once the retry text has been checked.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        launch();
        assertTrue(screen(), screen().contains("网络异常，点击重试"));
        assertFalse(screen().contains("冬季观光飞行季开启"));
        shadowOf(cm).setActiveNetworkInfo(online);
        PtrFrameLayout frame = (PtrFrameLayout) byId("rotate_header_home_fragment");
        // Waits for any running refresh to end and the content to sit at top 0, so pull() starts a
        // new refresh from rest.
        until(() -> !frame.isRefreshing() && frame.getContentView().getTop() == 0);
        pull("rotate_header_home_fragment");
        until(() -> screen().contains("tv_marquee_title: 冬季观光飞行季开启"));
        assertTrue(screen().contains("三亚私享之旅"));
        assertFalse(screen().contains("网络异常，点击重试"));
        assertEquals(4, bannerPager().getAdapter().getCount());
    }

    @Test
    public void searchListsMatchesByGroupAndRowsNeedLogin() {
        home();
        // A blank query stays on HomeActivity and empties the field, so whitespace alone never
        // opens the search screen.
        type("search_home_module_edit", "   ");
        enter("search_home_module_edit");
        assertEquals(HomeActivity.class, follow().getClass());
        assertEquals("", text("search_home_module_edit"));
        type("search_home_module_edit", "上海");
        enter("search_home_module_edit");
        assertEquals(HomeSearchActivity.class, follow().getClass());
        until(() -> screen().contains("黄浦江夜景飞行"));
        // tours, transports, empty legs (the expired 上海 - 北京 left out), courses
        assertEquals(Arrays.asList("黄浦江夜景飞行", "上海-杭州顺飞", "上海-舟山海岛线", "上海 - 三亚", "私用驾驶员执照课程"),
                rows("rv_home_search", "tv_home_search_text"));
        // Rows need login: the first tap reaches LauncherActivity, and after signIn the search
        // screen is on top again, so the second tap opens AirTaxiDetailActivity.
        tap(byText("黄浦江夜景飞行"));
        assertEquals(LauncherActivity.class, follow().getClass());
        signIn("13800138000", "12345678");
        assertTrue(top() instanceof HomeSearchActivity);
        tap(byText("黄浦江夜景飞行"));
        assertEquals(AirTaxiDetailActivity.class, follow().getClass());
    }

    @Test
    public void communityButtonOpensTheForum() {
        home();
        tap("tv_home_enterCommunity");
        assertEquals(WebViewActivity.class, follow().getClass());
        // The forum opens in WebViewActivity, and its URL is the last one the web view loaded.
        assertEquals("AirQ", text("tv_title_bar_blue_name"));
        assertEquals("http://forum.example/airbb", shadowOf((WebView) byId("web_view")).getLastLoadedUrl());
    }

    @Test
    public void venueBannerListsProductsAndGrabsTheCouponAfterLogin() {
        home();
        // The launch popup is dismissed first so that the banner underneath can be tapped.
        ShadowDialog.getLatestDialog().dismiss();
        ViewPager pager = bannerPager();
        // Index 3 is the last of the 4 banners. Without smooth scrolling, and after settle(),
        // onScreen() finds the page whose left edge equals the pager's scroll offset.
        pager.setCurrentItem(3, false);
        settle();
        tap(onScreen(pager));
        assertEquals(VenueTemplatesActivity.class, follow().getClass());
        until(() -> screen().contains("tv_title: 双十二飞行狂欢节"));
        String s = screen();
        assertTrue(s, s.contains("tv_points_per_coupon: 50积分"));
        assertTrue(s, s.contains("tv_name: 黄浦江夜景飞行") && s.contains("tv_name: 长城空中观光"));
        assertFalse(s.contains("直升机体验课"));
        // Each tv_change shows the next products; from the last product the following tap wraps
        // round to the first.
        tap("tv_change");
        assertTrue(screen(), screen().contains("tv_name: 直升机体验课") && screen().contains("tv_name: 上海-杭州顺飞"));
        tap("tv_change"); // the last product, then round to the first
        assertTrue(screen(), screen().contains("tv_name: 三亚私享之旅") && screen().contains("tv_name: 黄浦江夜景飞行"));
        // Grabbing the coupon needs login. After signIn the venue screen is on top again, and the
        // second tap grants it.
        tap("tv_ad_coupon");
        assertEquals(LauncherActivity.class, follow().getClass());
        signIn("13800138000", "12345678");
        assertTrue(top() instanceof VenueTemplatesActivity);
        tap("tv_ad_coupon");
        until(() -> "领取成功！+50积分".equals(toast()));
        // Once the coupon is granted, tv_finished shows and the coupon button is disabled.
        assertTrue(byId("tv_finished").isShown());
        assertFalse(byId("tv_ad_coupon").isEnabled());
        tap("btn_back");
        tap("ll_home_me");
        // The Me tab's score then reads 550, including the 50-point grant.
        until(() -> screen().contains("tv_score: 550"));
    }

    private ViewPager bannerPager() {
        // Takes the banner widget's first child as its ViewPager.
        return (ViewPager) ((ViewGroup) byId("banner_home")).getChildAt(0);
    }

    /** The page of a pager that is on screen now. */
    private static View onScreen(ViewPager pager) {
        // A page is on screen when its left edge equals the pager's horizontal scroll. With no
        // match the helper fails rather than returning null.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page on screen");
    }
}
