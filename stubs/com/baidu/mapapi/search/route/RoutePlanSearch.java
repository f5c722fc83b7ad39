// Stand-in for the Baidu Map search SDK (not served by any reachable registry). Driving routes without a road network: one
// route whose length is the great-circle distance times a road factor of 1.3, driven at 40 km/h.
// The answer reaches the listener on the main looper; RESULT_NOT_FOUND when an end has no point.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Collections;

public class RoutePlanSearch {

    private static final double ROAD_FACTOR = 1.3;
    private static final double SPEED_M_PER_S = 40000 / 3600.0;

    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        if (option.from == null || option.to == null || option.from.location == null || option.to.location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            double metres = DistanceUtil.getDistance(option.from.location, option.to.location) * ROAD_FACTOR;
            int distance = (int) Math.round(metres);
            int duration = (int) Math.round(metres / SPEED_M_PER_S);
            result.routeLines = Collections.singletonList(
                    new DrivingRouteLine(option.from.location, option.to.location, distance, duration));
        }
        Places.post(() -> {
            if (listener != null) {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }
}
