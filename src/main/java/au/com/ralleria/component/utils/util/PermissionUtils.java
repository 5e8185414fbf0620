/*
 * Checks a permission against the system settings for the application from Utils.getApp. It may
 * only be called on Android M or newer.
 */
package au.com.ralleria.component.utils.util;

import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

final class PermissionUtils {

    /**
     * Whether the app may draw over other apps.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    static boolean isGranted() {
        // Settings.canDrawOverlays exists only from M, so callers must check the SDK level before
        // calling.
        return Settings.canDrawOverlays(Utils.getApp());
    }
}
