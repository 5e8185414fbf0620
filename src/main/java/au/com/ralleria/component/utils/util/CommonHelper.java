/*
 * Small static helpers: a lower-case hex MD5 of a string's UTF-8 bytes, and a check that an
 * activity can still show UI.
 */
package au.com.ralleria.component.utils.util;

import android.app.Activity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class CommonHelper {

    /**
     * MD5 of the UTF-8 bytes, as lower-case hex; empty for null.
     */
    static String digestString(String data) {
        if (data == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each signed byte becomes two hex digits, because %x prints a negative byte as
                // its unsigned value: -1 gives "ff" and 10 gives "0a". A 16-byte digest therefore
                // yields a 32-character string.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm gives the same empty result as null input, so callers cannot
            // tell the two apart.
            return "";
        }
    }

    static boolean isActivityAlive(Activity activity) {
        // A null activity, or one that is finishing or already destroyed, counts as not alive.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
