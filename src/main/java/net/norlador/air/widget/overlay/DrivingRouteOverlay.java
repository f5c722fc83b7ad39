package net.norlador.air.widget.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one driving route on a BaiduMap: a line through the route's points (start, each step's
 * way points, end) in getLineColor, plus a start and an end marker when getStartMarker and
 * getTerminalMarker give icons. Subclasses choose the icons and colour; onRouteNodeClick is their
 * hook for taps on a route node.
 */
public class DrivingRouteOverlay {

    private static final int LINE_WIDTH = 10;

    private final BaiduMap mBaiduMap;
    private DrivingRouteLine mRouteLine;
    private final List<Overlay> mOverlays = new ArrayList<>();
    private final List<LatLng> mPoints = new ArrayList<>();

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.mRouteLine = routeLine;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public int getLineColor() {
        return 0xff3a8bff;
    }

    public boolean onRouteNodeClick(int i) {
        return false;
    }

    /** Replaces whatever this overlay drew before with the current route. */
    public void addToMap() {
        removeFromMap();
        if (mRouteLine == null) {
            return;
        }
        addPoint(mRouteLine.getStarting().getLocation());
        for (DrivingRouteLine.DrivingStep step : mRouteLine.getAllStep()) {
            for (LatLng point : step.getWayPoints()) {
                addPoint(point);
            }
        }
        addPoint(mRouteLine.getTerminal().getLocation());
        if (mPoints.size() >= 2) {
            mOverlays.add(mBaiduMap.addOverlay(new PolylineOptions().points(mPoints).color(getLineColor()).width(LINE_WIDTH)));
        }
        BitmapDescriptor start = getStartMarker();
        if (start != null) {
            mOverlays.add(mBaiduMap.addOverlay(new MarkerOptions().position(mRouteLine.getStarting().getLocation()).icon(start)));
        }
        BitmapDescriptor terminal = getTerminalMarker();
        if (terminal != null) {
            mOverlays.add(mBaiduMap.addOverlay(new MarkerOptions().position(mRouteLine.getTerminal().getLocation()).icon(terminal)));
        }
    }

    /** Skips a point equal to the one before it. */
    private void addPoint(LatLng point) {
        if (point == null) {
            return;
        }
        if (!mPoints.isEmpty()) {
            LatLng last = mPoints.get(mPoints.size() - 1);
            if (last.latitude == point.latitude && last.longitude == point.longitude) {
                return;
            }
        }
        mPoints.add(point);
    }

    public void removeFromMap() {
        for (Overlay overlay : mOverlays) {
            overlay.remove();
        }
        mOverlays.clear();
        mPoints.clear();
    }

    /** Moves the camera so the whole route fits in the map view. */
    public void zoomToSpan() {
        if (mPoints.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : mPoints) {
            builder.include(point);
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }
}
