// Stand-in for the Baidu Map search SDK (not served by any reachable registry). Geocoding over the places list
// (core/places.tsv); answers reach the listener on the main looper.
// - geocode: the first place of the city whose name or address contains the address (or is
//   contained in it); failing that, the centre of the city's places, as the SDK falls back to the
//   city; RESULT_NOT_FOUND with no location when the city is unknown.
// - reverseGeoCode: the nearest place within 100 km gives the city, and the places of
//   that city within 100 km, nearest first, are the POI list. RESULT_NOT_FOUND with no address
//   detail when no place is that close.
package com.baidu.mapapi.search.geocode;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class GeoCoder {

    private static final double NEARBY_METRES = 100000;

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        result.address = option.address;
        Places.Place match = null;
        double latSum = 0;
        double lngSum = 0;
        int inCity = 0;
        for (Places.Place place : Places.all()) {
            if (!Places.sameCity(place.city, option.city)) {
                continue;
            }
            inCity++;
            latSum += place.location.latitude;
            lngSum += place.location.longitude;
            if (match == null && !TextUtils.isEmpty(option.address)
                    && (place.name.contains(option.address) || option.address.contains(place.name)
                    || place.address.contains(option.address))) {
                match = place;
            }
        }
        if (match != null) {
            result.location = match.location;
        } else if (inCity > 0) {
            result.location = new LatLng(latSum / inCity, lngSum / inCity);
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        Places.post(() -> {
            if (listener != null) {
                listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        List<Places.Place> near = option.location == null
                ? Collections.<Places.Place>emptyList()
                : Places.near(option.location, NEARBY_METRES);
        if (near.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            Places.Place nearest = near.get(0);
            result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            result.addressDetail.city = nearest.city;
            for (Places.Place place : near) {
                if (Places.sameCity(place.city, nearest.city)) {
                    result.poiList.add(place.toPoiInfo());
                }
            }
        }
        Places.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }
}
