// Stand-in for the Baidu Map SDK (not served by any reachable registry; the real one renders
// through native libraries). Describes an arc through three points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class ArcOptions extends OverlayOptions {

    private int color = 0xff000000;
    private int width = 5;
    private LatLng start;
    private LatLng middle;
    private LatLng end;

    public ArcOptions color(int color) {
        this.color = color;
        return this;
    }

    public ArcOptions width(int width) {
        this.width = width;
        return this;
    }

    public ArcOptions points(LatLng start, LatLng middle, LatLng end) {
        this.start = start;
        this.middle = middle;
        this.end = end;
        return this;
    }

    @Override
    Overlay build() {
        return new Arc(color, width, start, middle, end);
    }
}
