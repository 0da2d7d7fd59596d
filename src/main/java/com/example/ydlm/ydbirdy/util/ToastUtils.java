/*
 * Shows short toasts on the application context, so callers need no activity of their own.
 */
package com.example.ydlm.ydbirdy.util;

import android.widget.Toast;

import com.example.ydlm.ydbirdy.application.MyApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
