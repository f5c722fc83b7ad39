/*
 * Tests whether a touch event's raw screen coordinates fall strictly inside a view's on-screen
 * bounds.
 */
package net.norlador.air.utils;

import android.view.MotionEvent;
import android.view.View;

public class ViewUtil {

    /**
     * 判断点在不在view内
     */
    public static boolean inTouchInView(MotionEvent ev, View currentFocusView) {
        int[] location = new int[2];
        currentFocusView.getLocationOnScreen(location);
        // Edges are excluded. For a view at (100,200) sized 50x30, x=100 is outside, while
        // (120,210) is inside.
        return ev.getRawX() > location[0] && ev.getRawY() > location[1] && ev.getRawX() < location[0]
                + currentFocusView.getWidth() && ev.getRawY() < location[1] + currentFocusView.getHeight();
    }
}
