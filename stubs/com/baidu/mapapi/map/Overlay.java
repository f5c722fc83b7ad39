// Stand-in for the Baidu Map SDK (not served by any reachable registry; the real one renders
// through native libraries). Something added to a BaiduMap; remove() takes it off that map.
package com.baidu.mapapi.map;

public abstract class Overlay {

    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
