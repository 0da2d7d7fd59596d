package com.baidu.location;

import android.location.Location;

/**
 * Stand-in for the Baidu location SDK's BDLocation: one location report built from the platform
 * LocationManager's fix. With no fix its type is TypeCriteriaException.
 */
public class BDLocation {

    /**
     * The device gave no usable basis for a fix.
     */
    public static final int TypeCriteriaException = 62;

    // 0 for a fix that was read, TypeCriteriaException without one
    private final int locType;
    private final double latitude;
    private final double longitude;
    private final float radius;

    BDLocation(Location fix) {
        if (fix == null) {
            locType = TypeCriteriaException;
            latitude = 0;
            longitude = 0;
            radius = 0;
        } else {
            locType = 0;
            latitude = fix.getLatitude();
            longitude = fix.getLongitude();
            radius = fix.getAccuracy();
        }
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Accuracy of the fix in metres.
     */
    public float getRadius() {
        return radius;
    }
}
