// Stand-in for the Baidu Map search SDK (not served by any reachable registry). A place detail answer (never produced here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
