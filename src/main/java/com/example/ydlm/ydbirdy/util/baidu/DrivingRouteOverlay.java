package com.example.ydlm.ydbirdy.util.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Draws a driving route on a map: a marker at its start, a marker at its end and the line between
 * them. Subclasses choose the two marker icons.
 */
public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    private final BaiduMap mBaiduMap;
    private DrivingRouteLine mRouteLine;
    private final List<Marker> mMarkers = new ArrayList<>();
    private Polyline mPolyline;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    /**
     * Replaces what this overlay drew before with the markers and the line of the current route.
     */
    public void addToMap() {
        for (Marker marker : mMarkers) {
            mBaiduMap.removeMarker(marker);
        }
        mMarkers.clear();
        if (mPolyline != null) {
            mBaiduMap.removePolyline(mPolyline);
        }
        mMarkers.add(mBaiduMap.addMarker(mRouteLine.getStarting(), getStartMarker()));
        mMarkers.add(mBaiduMap.addMarker(mRouteLine.getTerminal(), getTerminalMarker()));
        mPolyline = mBaiduMap.addPolyline(Arrays.asList(mRouteLine.getStarting(), mRouteLine.getTerminal()));
    }

    /**
     * Moves the map so that it shows the whole route.
     */
    public void zoomToSpan() {
        LatLng start = mRouteLine.getStarting();
        LatLng end = mRouteLine.getTerminal();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(
                new LatLng(Math.min(start.latitude, end.latitude), Math.min(start.longitude, end.longitude)),
                new LatLng(Math.max(start.latitude, end.latitude), Math.max(start.longitude, end.longitude))));
    }

    /**
     * Icon of the start marker; null leaves it to the map.
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /**
     * Icon of the end marker; null leaves it to the map.
     */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /**
     * The route's markers carry no action, so the click is left to the map.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
