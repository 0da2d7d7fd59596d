package com.baidu.platform.comjni.util;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the Baidu map SDK's AppMD5: URL-encodes a query value and signs a query with the
 * MD5 hex of its text.
 */
public class AppMD5 {

    public static String encodeUrlParamsValue(String value) {
        return Uri.encode(value);
    }

    public static String getSignMD5String(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
