/*
 * Reports whether a package is installed and enabled. It answers false for an empty name or for a
 * package the PackageManager cannot find.
 */
package au.com.ralleria.component.utils.util;

import android.content.pm.PackageManager;
import android.text.TextUtils;

final class AppHelper {

    static boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            return Utils.getApp().getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
