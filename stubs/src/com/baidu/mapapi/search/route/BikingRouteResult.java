package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's BikingRouteResult: the result of a cycling search, which
 * the app never starts.
 */
public class BikingRouteResult extends SearchResult {
}
