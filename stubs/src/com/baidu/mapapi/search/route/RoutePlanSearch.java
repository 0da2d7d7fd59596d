package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

/**
 * Stand-in for the Baidu search SDK's RoutePlanSearch: answers a driving search on the main thread
 * with one route line from the start to the end point, as long as the great-circle distance
 * between them. A missing point gives RESULT_NOT_FOUND.
 */
public class RoutePlanSearch {

    private static final double EARTH_RADIUS_METRES = 6371000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public void drivingSearch(DrivingRoutePlanOption option) {
        LatLng start = option.from.location;
        LatLng end = option.to.location;
        final DrivingRouteResult result;
        if (start == null || end == null) {
            result = new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND,
                    Collections.<DrivingRouteLine>emptyList());
        } else {
            int distance = (int) Math.round(distance(start, end));
            result = new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR,
                    Collections.singletonList(new DrivingRouteLine(start, end, distance)));
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetDrivingRouteResult(result);
            }
        });
    }

    /** Releases the search: an answer still on its way no longer reaches the listener. */
    public void destroy() {
        listener = null;
    }

    /**
     * Great-circle (haversine) distance in metres.
     */
    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(h));
    }
}
