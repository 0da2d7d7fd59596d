package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stand-in for the Baidu map SDK's Polyline: a line through points of a BaiduMap.
 */
public class Polyline {

    public final List<LatLng> points;

    Polyline(List<LatLng> points) {
        this.points = points;
    }
}
