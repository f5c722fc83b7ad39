/*
 * Computes a pass-through point for drawing a short arc between two map coordinates. It starts at
 * the midpoint and shifts it by fractions of the larger of the two coordinate spans.
 */
package net.norlador.air.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * 百度地图弧形路径构造类.
 *
 */
public class BDPointUtil {

    private BDPointUtil() {
    }

    /**
     * 构造弧线经过的中间点.
     *
     * @param startLL 起点经纬度
     * @param endLL 终点经纬度
     * @return 由起终点中点向外偏移得到的点，与起终点连成一小段弧线
     */
    public static LatLng buildArcPassPoint(LatLng startLL, LatLng endLL) {
        double lat, lon;
        lat = (startLL.latitude + endLL.latitude) / 2;
        lon = (startLL.longitude + endLL.longitude) / 2;
        double dis_lon = Math.abs(startLL.longitude - endLL.longitude);
        double dis_lat = Math.abs(startLL.latitude - endLL.latitude);

        // Example: start (30,110) and end (32,120) give the midpoint (31,115). Since dis_lon 10 >
        // dis_lat 2, the point becomes (33,116). Both offsets are non-negative, so the point
        // always moves north-east of the midpoint.
        if (dis_lon > dis_lat) {
            lat += dis_lon * 0.2;
            lon += dis_lon * 0.1;
        } else {
            lat += dis_lat * 0.1;
            lon += dis_lat * 0.2;
        }
        return new LatLng(lat, lon);
    }
}
