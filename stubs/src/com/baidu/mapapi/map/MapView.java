package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Baidu map SDK's MapView: a plain view inflated from XML that holds its
 * BaiduMap. Map drawing and the zoom controls are not rebuilt.
 */
public class MapView extends View {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    /** The activity's lifecycle, forwarded: nothing is drawn, so nothing is paused or released. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
