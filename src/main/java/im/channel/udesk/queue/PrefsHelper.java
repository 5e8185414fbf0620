/*
 * Stores and reads single strings in a named private SharedPreferences file; writes are applied
 * asynchronously and any write error is only printed.
 */
package im.channel.udesk.queue;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefsHelper {

    public static void putString(Context context, String prefFile, String key, String value) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(prefFile, 0).edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getString(Context context, String prefFile, String key) {
        String value = context.getSharedPreferences(prefFile, 0).getString(key, "");
        // Callers never receive null: a missing or empty value comes back as an empty string.
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
