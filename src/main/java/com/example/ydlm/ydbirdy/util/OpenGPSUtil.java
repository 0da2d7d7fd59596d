package com.example.ydlm.ydbirdy.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

/**
 * Hands a driving route over to an installed map app (Baidu Map or AMap).
 */
public class OpenGPSUtil {

    private final Context mContext;

    public OpenGPSUtil(Context context) {
        mContext = context;
    }

    /**
     * Whether the package is installed.
     */
    public boolean isAvilible(String packageName) {
        try {
            mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Baidu Map's driving route from start to end.
     */
    public void startNavi(LatLng start, LatLng end) {
        String uri = "baidumap://map/direction?origin=" + start.latitude + "," + start.longitude
                + "&destination=" + end.latitude + "," + end.longitude
                + "&mode=driving&src=" + mContext.getPackageName();
        open(uri, "com.baidu.BaiduMap");
    }

    /**
     * AMap's driving route from start to end.
     */
    public void startNaviGao(LatLng start, LatLng end) {
        String uri = "amapuri://route/plan/?sourceApplication=" + mContext.getPackageName()
                + "&slat=" + start.latitude + "&slon=" + start.longitude
                + "&dlat=" + end.latitude + "&dlon=" + end.longitude + "&dev=0&t=0";
        open(uri, "com.autonavi.minimap");
    }

    private void open(String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        mContext.startActivity(intent);
    }
}
