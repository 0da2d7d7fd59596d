package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption: the scan span and whether GPS is
 * used are kept for the LocationClient; the address lookup, the cache and the mode are not rebuilt.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    // milliseconds between reports while started; 0 reports once
    int scanSpan;
    // whether the GPS fix is read before the network fix
    boolean openGps;

    public void disableCache(boolean disable) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationMode(LocationMode mode) {
    }
}
