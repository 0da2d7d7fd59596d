package com.example.ydlm.ydbirdy.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.example.ydlm.ydbirdy.application.MyApplication;

/**
 * String settings kept in the app's default SharedPreferences.
 */
public class PreferenceUtils {

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
    }

    public static String getValue(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    /**
     * Writes the value to disk before returning.
     */
    public static void commit(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }
}
