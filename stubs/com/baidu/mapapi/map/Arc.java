// Stand-in for the Baidu Map SDK (not served by any reachable registry; the real one renders
// through native libraries). An arc on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Arc extends Overlay {

    private final int color;
    private final int width;
    private final LatLng start;
    private final LatLng middle;
    private final LatLng end;

    Arc(int color, int width, LatLng start, LatLng middle, LatLng end) {
        this.color = color;
        this.width = width;
        this.start = start;
        this.middle = middle;
        this.end = end;
    }

    public int getWidth() {
        return width;
    }

    public LatLng getStartPoint() {
        return start;
    }

    public LatLng getMiddlePoint() {
        return middle;
    }

    public LatLng getEndPoint() {
        return end;
    }
}
