// Stand-in for the Baidu Map SDK (not served by any reachable registry; the real one renders
// through native libraries). A plain view standing for the map surface; its BaiduMap holds the model.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    /** Land colour, so the map area shows in screenshots. */
    private static final int MAP_BACKGROUND = 0xfff3efe6;

    private final BaiduMap map = new BaiduMap(this);
    private boolean zoomControlsShown = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(MAP_BACKGROUND);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }
}
