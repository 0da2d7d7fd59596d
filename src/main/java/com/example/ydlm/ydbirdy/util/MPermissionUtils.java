/*
 * Checks runtime permissions and sends the answer to one listener. requestPermissionsResult stores
 * the request code and listener in static fields, then either calls onPermissionGranted at once or
 * asks the system for the missing permissions. The activity must pass its own
 * onRequestPermissionsResult into onRequestPermissionsResult here; it matches the code against the
 * stored one and calls granted or denied. Only one request is tracked at a time, because a second
 * call replaces the stored code and listener. showTipsDialog opens the app's settings page when
 * the user confirms.
 */
package com.example.ydlm.ydbirdy.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests with a callback. The activity passes its
 * onRequestPermissionsResult on to onRequestPermissionsResult here.
 */
public class MPermissionUtils {

    /**
     * -1 until the first request; a result carrying any other code is ignored.
     */
    private static int mRequestCode = -1;
    /**
     * Replaced by every request and not cleared after an answer, so a later result with the same
     * code reaches the same listener again.
     */
    private static OnPermissionListener mOnPermissionListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * Calls the listener at once when every permission is already held; otherwise asks for the
     * missing ones and calls it when the answer comes back.
     */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        mRequestCode = requestCode;
        mOnPermissionListener = listener;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet held are collected, so the system dialog never asks for one
            // the app already has.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // An empty permissions array also ends up here and counts as granted without asking.
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results from requests made elsewhere, or arriving before any request, are ignored.
        if (requestCode != mRequestCode || mOnPermissionListener == null) {
            return;
        }
        // Android delivers empty result arrays when a request is interrupted, so an empty array
        // counts as denied.
        boolean granted = grantResults.length > 0;
        // Every entry must be granted: for example [GRANTED, DENIED] sets granted to false and
        // calls onPermissionDenied.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            mOnPermissionListener.onPermissionGranted();
        } else {
            mOnPermissionListener.onPermissionDenied();
        }
    }

    /**
     * Tells the user a permission is missing and offers the app's settings page.
     */
    public static void showTipsDialog(Context context) {
        new MaterialDialog.Builder(context)
                .title("提示")
                .content("当前应用缺少必要权限，该功能暂时无法使用。如需使用，请前往设置中心授权。")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive((dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package:" URI naming this app makes the settings action open this app's
                    // own details page.
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                })
                .show();
    }
}
