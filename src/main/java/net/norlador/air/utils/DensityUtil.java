/*
 * Converts dp values to pixels with the display density.
 */
package net.norlador.air.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to pixels, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half away from zero: 3dp at density 1.5 gives 5, and -3dp gives -5.
        return (int) (dpValue * scale + (dpValue >= 0 ? 0.5f : -0.5f));
    }
}
