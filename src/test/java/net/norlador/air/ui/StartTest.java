package net.norlador.air.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import net.norlador.air.Driver;
import net.norlador.air.ui.activity.HomeActivity;

/** The start: the launcher is HomeActivity on its home tab with the stand-in's feed, and each tab opens. */
public class StartTest extends Driver {

    @Test
    public void launcherOpensHomeAndEachTab() {
        grant(); // the map tab asks for the location otherwise
        Activity home = home();
        assertEquals(HomeActivity.class, home.getClass());
        assertTrue(screen(), screen().contains("tv_marquee_title: 冬季观光飞行季开启"));
        assertTrue(screen().contains("tv_des1: 黄浦江夜景飞行"));
        tap("ll_home_order");
        assertTrue(screen().contains("bt_map_loc_list_to_loc_detail"));
        tap("ll_home_me");
        assertTrue(screen().contains("rl_add_point"));
        tap("ll_home_home");
        assertTrue(screen().contains("tv_home_enterCommunity"));
    }
}
