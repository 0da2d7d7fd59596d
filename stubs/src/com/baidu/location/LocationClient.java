package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient: reads the platform LocationManager's last
 * known fix (GPS when the option opens it, else network) a second after start(), as a located fix
 * comes, then every scan span until stopped, and on requestLocation(); it hands a BDLocation to the
 * listeners on the main thread.
 */
public class LocationClient {

    /** Milliseconds from start() to the first fix. */
    private static final long FIRST_FIX_DELAY = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            report();
            if (option.scanSpan > 0) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.postDelayed(scan, FIRST_FIX_DELAY);
    }

    public void stop() {
        handler.removeCallbacks(scan);
    }

    public void requestLocation() {
        handler.post(this::report);
    }

    private void report() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            if (option.openGps) {
                fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // without the location permission there is no fix
        }
        BDLocation location = new BDLocation(fix);
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
