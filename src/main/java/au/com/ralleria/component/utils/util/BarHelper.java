/*
 * Reads the status bar height in pixels from the system's own dimension resource. getIdentifier
 * returns 0 when that resource is absent, and the height is then 0.
 */
package au.com.ralleria.component.utils.util;

import android.content.res.Resources;

final class BarHelper {

    static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
