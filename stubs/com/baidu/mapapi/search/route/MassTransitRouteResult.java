// Stand-in for the Baidu Map search SDK (not served by any reachable registry). A route answer of a kind this app never
// asks for; only named by OnGetRoutePlanResultListener.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}
