// Stand-in for the Baidu Map SDK (not served by any reachable registry; the real one renders
// through native libraries). An icon handed to markers and info windows: it keeps the resource id or the view
// it was made from.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {

    private int resourceId;
    private View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    public void recycle() {
        resourceId = 0;
        view = null;
    }
}
