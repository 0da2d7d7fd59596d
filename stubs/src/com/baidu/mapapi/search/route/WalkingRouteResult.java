package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's WalkingRouteResult: the result of a walking search, which
 * the app never starts.
 */
public class WalkingRouteResult extends SearchResult {
}
