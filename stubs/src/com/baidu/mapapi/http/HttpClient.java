package com.baidu.mapapi.http;

import android.net.Uri;
import android.os.Build;

/**
 * Stand-in for the Baidu map SDK's HttpClient: the key check that issues the auth token is a
 * sign-in service and is not rebuilt, so a token is handed out only once one has been set;
 * getPhoneInfo() gives the device's part of a query string.
 */
public class HttpClient {

    private static String authToken;

    public static String getAuthToken() {
        return authToken;
    }

    public static void setAuthToken(String token) {
        authToken = token;
    }

    public static String getPhoneInfo() {
        return "&os=android&os_version=" + Build.VERSION.SDK_INT + "&model=" + Uri.encode(Build.MODEL);
    }
}
