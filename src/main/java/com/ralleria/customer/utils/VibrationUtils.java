/*
 * Vibrates the device once for 50 ms if the system vibrator service is available.
 */
package com.ralleria.customer.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibrationUtils {


    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(50);
        }
    }
}
