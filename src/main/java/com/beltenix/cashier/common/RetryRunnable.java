/*
 * Builds the seed the cashier device id is hashed from, combining ANDROID_ID with the caller's
 * random seed.
 */
package com.beltenix.cashier.common;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Builds the seed the cashier device id is hashed from.
 */
public class RetryRunnable {

    /**
     * Puts the device's ANDROID_ID in front of the given random seed, so ids made on one device
     * share that part; without an ANDROID_ID the seed is returned alone.
     */
    public static String wrap(Context context, String seed) {
        String androidId = null;
        if (context != null) {
            // A null context skips the lookup, so the seed comes back alone.
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // TextUtils.isEmpty covers both a null and an empty ANDROID_ID. Example: id "abc" and seed
        // "123" give "abc123".
        return TextUtils.isEmpty(androidId) ? seed : androidId + seed;
    }
}
