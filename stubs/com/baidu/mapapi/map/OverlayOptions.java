// Stand-in for the Baidu Map SDK (not served by any reachable registry; the real one renders
// through native libraries). Describes an overlay; BaiduMap.addOverlay builds it.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay build();
}
