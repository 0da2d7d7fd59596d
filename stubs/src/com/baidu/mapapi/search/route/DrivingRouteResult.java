package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for the Baidu search SDK's DrivingRouteResult: the route lines a driving search found.
 */
public class DrivingRouteResult extends SearchResult {

    private final List<DrivingRouteLine> routeLines;

    DrivingRouteResult(ERRORNO error, List<DrivingRouteLine> routeLines) {
        this.error = error;
        this.routeLines = routeLines;
    }

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }

    /**
     * Searches by coordinates are never ambiguous, so there is no suggestion.
     */
    public SuggestAddrInfo getSuggestAddrInfo() {
        return null;
    }
}
