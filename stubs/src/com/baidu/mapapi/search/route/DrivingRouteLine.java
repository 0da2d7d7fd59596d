package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu search SDK's DrivingRouteLine: one driving route from its start to its
 * end point, with its length in metres.
 */
public class DrivingRouteLine {

    private final LatLng starting;
    private final LatLng terminal;
    private final int distance;

    DrivingRouteLine(LatLng starting, LatLng terminal, int distance) {
        this.starting = starting;
        this.terminal = terminal;
        this.distance = distance;
    }

    public LatLng getStarting() {
        return starting;
    }

    public LatLng getTerminal() {
        return terminal;
    }

    public int getDistance() {
        return distance;
    }
}
