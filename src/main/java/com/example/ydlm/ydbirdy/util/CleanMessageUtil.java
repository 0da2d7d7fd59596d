/*
 * Measures and empties the internal cache folder, and the external one too when external storage
 * is mounted. getTotalCacheSize walks both folders recursively, adds their byte counts and formats
 * the sum. clearAllCache deletes their contents with the same kind of walk.
 */
package com.example.ydlm.ydbirdy.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class CleanMessageUtil {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external folder is skipped unless storage is mounted, and its size is then not
        // counted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        // A null folder or a plain file lists as null, which ends the recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder is emptied before delete is called on it, because File.delete fails on a
            // folder that still has contents.
            deleteDir(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            // A plain file returns its length, and a null file counts as 0.
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * 1536 bytes gives "1.50KB".
     */
    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit reaches TB. So 3 × 1024³ bytes
        // gives 3.00GB, and anything beyond TB stays in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot whatever the device locale is.
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
