// Stand-in for the Baidu Map search SDK (not served by any reachable registry). City search over the places list
// (core/places.tsv): places of the city whose name or address contains the keyword, in list
// order, pageCapacity per page from page pageNum (0-based). The answer reaches the listener on
// the main looper; NO_ERROR with the page, or RESULT_NOT_FOUND with no list when the page is
// empty.
package com.baidu.mapapi.search.poi;

import android.text.TextUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        for (Places.Place place : Places.all()) {
            if (Places.sameCity(place.city, option.city) && !TextUtils.isEmpty(keyword)
                    && (place.name.contains(keyword) || place.address.contains(keyword))) {
                found.add(place.toPoiInfo());
            }
        }
        int from = Math.max(0, option.pageNum) * option.pageCapacity;
        final PoiResult result = new PoiResult();
        if (from < found.size()) {
            result.allPoi = new ArrayList<>(found.subList(from, Math.min(found.size(), from + option.pageCapacity)));
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        Places.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    /** Stops delivering answers. */
    public void destroy() {
        listener = null;
    }
}
