package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MapStatusUpdate: either a zoom level, or the bounds the map is
 * to show (southwest and northeast corners).
 */
public class MapStatusUpdate {

    // null when the update shows bounds
    public final Float zoom;
    // null when the update is a zoom level
    public final LatLng southwest;
    public final LatLng northeast;

    MapStatusUpdate(Float zoom, LatLng southwest, LatLng northeast) {
        this.zoom = zoom;
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
