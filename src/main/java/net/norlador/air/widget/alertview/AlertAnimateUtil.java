/*
 * Maps an alert's gravity and direction to an animation resource: BOTTOM slides and CENTER fades.
 */
package net.norlador.air.widget.alertview;

import android.view.Gravity;

import net.norlador.air.R;

/**
 * 描述：动画效果
 */
public class AlertAnimateUtil {

    private static final int INVALID = -1;

    static int getAnimationResource(int gravity, boolean isIn) {

        int animID = INVALID;

        // Only an exact value matches, so BOTTOM|CENTER_HORIZONTAL falls through and returns
        // INVALID (-1).
        switch (gravity) {
            case Gravity.BOTTOM:
                animID = isIn ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;

            case Gravity.CENTER:
                animID = isIn ? R.anim.fade_in_center : R.anim.fade_out_center;
                break;
        }
        return animID;
    }
}
