package net.norlador.air.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling page body of the home and ferry-flight screens (inside their pull-to-refresh
 * frames); it scrolls and flings as a plain ScrollView.
 */
public class InertiaScrollView extends ScrollView {

    public InertiaScrollView(Context context) {
        super(context);
    }

    public InertiaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InertiaScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
