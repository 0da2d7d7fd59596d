package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's MassTransitRouteResult: the result of a mass transit search, which
 * the app never starts.
 */
public class MassTransitRouteResult extends SearchResult {
}
