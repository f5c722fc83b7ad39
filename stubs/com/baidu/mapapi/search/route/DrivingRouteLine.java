// Stand-in for the Baidu Map search SDK (not served by any reachable registry). One driving route: its ends, length, time and
// steps (a single step from start to end here).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrivingRouteLine {

    public static class DrivingStep {
        private final RouteNode entrance;
        private final RouteNode exit;

        DrivingStep(RouteNode entrance, RouteNode exit) {
            this.entrance = entrance;
            this.exit = exit;
        }

        public List<LatLng> getWayPoints() {
            List<LatLng> points = new ArrayList<>();
            points.add(entrance.getLocation());
            points.add(exit.getLocation());
            return points;
        }
    }

    private final RouteNode starting;
    private final RouteNode terminal;
    private final int distance;
    private final int duration;

    DrivingRouteLine(LatLng from, LatLng to, int distance, int duration) {
        this.starting = new RouteNode(from);
        this.terminal = new RouteNode(to);
        this.distance = distance;
        this.duration = duration;
    }

    /** Length in metres. */
    public int getDistance() {
        return distance;
    }

    /** Driving time in seconds. */
    public int getDuration() {
        return duration;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<DrivingStep> getAllStep() {
        return Collections.singletonList(new DrivingStep(starting, terminal));
    }
}
