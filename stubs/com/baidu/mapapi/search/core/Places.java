// Stand-in helper for the Baidu Map search SDK (not served by any reachable registry): the data
// behind GeoCoder, PoiSearch and LocationClient. It reads places.tsv (name, address, city, lat,
// lng; one place a line) from the class path, and posts search answers to the main looper, where
// the SDK delivers them.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {

    public static final class Place {
        public final String name;
        public final String address;
        public final String city;
        public final LatLng location;

        Place(String name, String address, String city, LatLng location) {
            this.name = name;
            this.address = address;
            this.city = city;
            this.location = location;
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = address;
            info.city = city;
            info.location = location;
            return info;
        }
    }

    private static List<Place> places;
    private static Handler mainHandler;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            places = Collections.unmodifiableList(load());
        }
        return places;
    }

    private static List<Place> load() {
        List<Place> list = new ArrayList<>();
        InputStream in = Places.class.getResourceAsStream("places.tsv");
        if (in == null) {
            return list;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.split("\t");
                if (f.length < 5 || line.startsWith("#")) {
                    continue;
                }
                list.add(new Place(f[0], f[1], f[2],
                        new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]))));
            }
        } catch (IOException | NumberFormatException e) {
            throw new IllegalStateException("places.tsv unreadable", e);
        }
        return list;
    }

    /** Compares city names with or without the trailing 市, e.g. "北京" and "北京市". */
    public static boolean sameCity(String a, String b) {
        return a != null && b != null && cityKey(a).equals(cityKey(b));
    }

    private static String cityKey(String city) {
        String c = city.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    /** The known place nearest to the point, or null when the list is empty. */
    public static Place nearest(double lat, double lng) {
        LatLng point = new LatLng(lat, lng);
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : all()) {
            double d = DistanceUtil.getDistance(point, place.location);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }

    /** Places within maxMetres of the point, nearest first. */
    public static List<Place> near(final LatLng point, double maxMetres) {
        List<Place> result = new ArrayList<>();
        for (Place place : all()) {
            if (DistanceUtil.getDistance(point, place.location) <= maxMetres) {
                result.add(place);
            }
        }
        Collections.sort(result, (p, q) -> Double.compare(DistanceUtil.getDistance(point, p.location),
                DistanceUtil.getDistance(point, q.location)));
        return result;
    }

    public static synchronized void post(Runnable answer) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(answer);
    }
}
