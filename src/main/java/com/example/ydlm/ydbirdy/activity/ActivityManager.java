package com.example.ydlm.ydbirdy.activity;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps every open screen, so that all of them can be closed at once (logout, expired session).
 */
public class ActivityManager {

    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getAppManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }
}
