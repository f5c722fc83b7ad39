// Stand-in for the Baidu Map SDK (not served by any reachable registry; the real one renders
// through native libraries). A camera change: either a given status, or bounds to fit into a box of pixels.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;
    /** Width in pixels of the whole world (360 degrees of longitude) at zoom 0. */
    private static final double WORLD_PX = 256;

    private final MapStatus status;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds, int width, int height) {
        this.status = status;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
    }

    /** The status that results from applying this update to the current one. */
    MapStatus apply(MapStatus current, int viewWidth, int viewHeight) {
        if (status != null) {
            return new MapStatus(status.target != null ? status.target : current.target, status.zoom);
        }
        LatLng center = bounds.getCenter();
        int w = width > 0 ? width : viewWidth;
        int h = height > 0 ? height : viewHeight;
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        double latSpan = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
        if (w <= 0 || h <= 0 || (lngSpan <= 0 && latSpan <= 0)) {
            return new MapStatus(center, lngSpan <= 0 && latSpan <= 0 ? MAX_ZOOM : current.zoom);
        }
        double zoomX = lngSpan > 0 ? log2(w * 360.0 / (lngSpan * WORLD_PX)) : MAX_ZOOM;
        double zoomY = latSpan > 0 ? log2(h * 360.0 / (latSpan * WORLD_PX)) : MAX_ZOOM;
        float zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        return new MapStatus(center, zoom);
    }

    /** Latitude projected to Mercator, in the same degree units as longitude. */
    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(Math.max(-85, Math.min(85, latitude)));
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + rad / 2)));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
