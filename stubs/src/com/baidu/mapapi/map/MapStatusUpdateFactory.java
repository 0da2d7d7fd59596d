package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MapStatusUpdateFactory: makes zoom and bounds updates.
 */
public class MapStatusUpdateFactory {

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(zoom, null, null);
    }

    public static MapStatusUpdate newLatLngBounds(LatLng southwest, LatLng northeast) {
        return new MapStatusUpdate(null, southwest, northeast);
    }
}
