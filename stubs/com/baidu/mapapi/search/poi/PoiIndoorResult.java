// Stand-in for the Baidu Map search SDK (not served by any reachable registry). An indoor search answer (never produced here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
