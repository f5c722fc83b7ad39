// Stand-in for the Baidu Location SDK (not served by any reachable registry). The device is not
// rebuilt: after start() the client reports one fix, read from the system property
// "baidu.location" as "lat,lng[,city]" (default: Shanghai, a city of the places list and of the seed aprons), to its
// registered listeners on the main looper. A value that does not parse gives a failed fix
// (Double.MIN_VALUE coordinates), as the SDK reports when it cannot locate. Without a city, the
// city of the nearest known place is used.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    static final String PROPERTY = "baidu.location";
    static final String DEFAULT_LOCATION = "31.2317,121.4750,上海市";
    private static final float RADIUS = 30f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;
    private final Runnable report = this::report;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private void report() {
        if (!started) {
            return;
        }
        BDLocation location = readFix();
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    static BDLocation readFix() {
        String value = System.getProperty(PROPERTY, DEFAULT_LOCATION);
        String[] parts = value.split(",", 3);
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            String city = parts.length > 2 && !parts[2].trim().isEmpty() ? parts[2].trim() : null;
            if (city == null) {
                Places.Place nearest = Places.nearest(lat, lng);
                city = nearest == null ? null : nearest.city;
            }
            return new BDLocation(lat, lng, RADIUS, city);
        } catch (RuntimeException e) {
            return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 0f, null);
        }
    }
}
