/*
 * Static helpers that run a one-shot or patterned vibration and later cancel it.
 */
package com.example.ydlm.ydbirdy.scan;

import android.content.Context;
import android.os.Vibrator;

public class RxVibrateTool {

    /**
     * Holds the Vibrator from the last vibrate call so that vibrateStop can cancel it. It stays
     * null until a vibrate method runs, so vibrateStop does nothing before then.
     */
    private static Vibrator vibrator;


    public static void vibrateOnce(Context context, int millisecond) {

        vibrator = (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(millisecond);
    }

    public static void vibrateComplicated(Context context, long[] pattern, int repeate) {

        vibrator = (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);
        // -1不重复，非-1为从pattern的指定下标开始重复
        vibrator.vibrate(pattern, repeate);
    }

    public static void vibrateStop() {

        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
