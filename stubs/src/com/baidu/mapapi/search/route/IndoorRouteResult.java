package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's IndoorRouteResult: the result of a indoor search, which
 * the app never starts.
 */
public class IndoorRouteResult extends SearchResult {
}
