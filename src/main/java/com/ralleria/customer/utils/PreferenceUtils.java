/*
 * Stores strings in one private preferences file, forever_sp, which both methods share; exceptions
 * are logged under TAG instead of being thrown.
 */
package com.ralleria.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PreferenceUtils {

    public static final String TAG = "z";


    /**
     * Returns an empty string for a missing key but null when reading throws, so callers must
     * check for both.
     */
    public static String getForeverString(Context context, String key) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "forever_sp", Context.MODE_PRIVATE);
            return sharedPreferences.getString(key, "");
        } catch (Exception e) {
            Log.d(TAG, e.toString());
            return null;
        }
    }

    /**
     * commit writes synchronously and returns true only when the write succeeds.
     */
    public static boolean putForeverString(Context context, String key, String value) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(
                    "forever_sp", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            return editor.commit();
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return false;
    }

}
