package com.example.ydlm.ydbirdy.application;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import com.example.ydlm.ydbirdy.util.FileInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's Application (named in the manifest). Holds the last location fix, the delivery tool
 * names and the photo picker's state shared between screens.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Last location fix, written by the order detail screens' location listeners.
     */
    public static double latitude;
    public static double longitude;

    /**
     * Delivery tool names, indexed by an order's traffic_type.
     */
    public static String[] mNeedTool = {"步行", "电动车", "汽车"};

    private String capturePath;
    private final List<FileInfo> chooseImages = new ArrayList<>();
    /**
     * Picture path to chosen flag, for the photo grid.
     */
    private final HashMap<String, Boolean> isChoose = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Whether the user allows this app's notifications.
     */
    public boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * The file the camera writes to, kept until its result comes back.
     */
    public void setCapturePath(String capturePath) {
        this.capturePath = capturePath;
    }

    public String getCapturePath() {
        return capturePath;
    }

    public List<FileInfo> getChooseImages() {
        return chooseImages;
    }

    public HashMap<String, Boolean> getIsChoose() {
        return isChoose;
    }
}
