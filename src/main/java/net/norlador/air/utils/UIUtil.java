/*
 * Helpers for the window and the screen. darken and brighten change the activity window's alpha
 * through setWindowAlpha. It either sets the alpha at once or animates it from the current value
 * over 250 ms, and applyAlpha writes each value back. The class also gives the screen size in
 * pixels and hides the soft keyboard.
 */
package net.norlador.air.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class UIUtil {

    /**
     * Window alpha used by darken. brighten goes back to fully opaque (1).
     */
    private static final float DARK_ALPHA = 0.5f;

    /**
     * Dims the activity's window, e.g. behind a popup; animated when animate is true.
     */
    public static void darken(Activity activity, boolean animate) {
        setWindowAlpha(activity, DARK_ALPHA, animate);
    }

    /**
     * Undoes darken.
     */
    public static void brighten(Activity activity, boolean animate) {
        setWindowAlpha(activity, 1f, animate);
    }

    private static void setWindowAlpha(Activity activity, float alpha, boolean animate) {
        final Window window = activity.getWindow();
        float from = window.getAttributes().alpha;
        // The animator is skipped when no animation is asked for or the window is already at the
        // target. For example, brighten on a window that was never dimmed just sets 1 again.
        if (!animate || from == alpha) {
            applyAlpha(window, alpha);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(from, alpha);
        animator.setDuration(250);
        // Each animation frame writes the value in between, going from the current alpha toward
        // the target.
        animator.addUpdateListener(a -> applyAlpha(window, (Float) a.getAnimatedValue()));
        animator.start();
    }

    private static void applyAlpha(Window window, float alpha) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        // The edited LayoutParams only reach the window when they are set back with setAttributes.
        window.setAttributes(params);
    }

    /**
     * Screen width in pixels.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height in pixels.
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The token comes from the view's window. Flag 0 hides the keyboard however it was
            // opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
