package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's TransitRouteResult: the result of a public transport search, which
 * the app never starts.
 */
public class TransitRouteResult extends SearchResult {
}
