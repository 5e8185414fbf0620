/*
 * Reads and writes string values in one private SharedPreferences file shared by both methods, so
 * keys written here are read back here.
 */
package com.beltenix.cashier.common;

import android.content.Context;
import android.content.SharedPreferences;

public class CashierPrefs {

    public static String getString(Context context, String key, String defaultVal) {
        try {
            // Any exception, such as a null context or a non-string value stored under the key,
            // yields defaultVal instead of propagating.
            return context.getSharedPreferences("easi_cashier_sharedprefs", Context.MODE_PRIVATE).getString(key, defaultVal);
        } catch (Exception e) {
            return defaultVal;
        }
    }

    public static boolean putString(Context context, String key, String val) {
        try {
            SharedPreferences.Editor edit = context.getSharedPreferences("easi_cashier_sharedprefs", Context.MODE_PRIVATE).edit();
            edit.putString(key, val);
            // commit() writes synchronously and reports whether the write succeeded; an exception
            // also yields false.
            return edit.commit();
        } catch (Exception e) {
            return false;
        }
    }
}
