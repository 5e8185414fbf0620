/*
 * Checks the running API level against Android Q for the picker's choice between uris and paths.
 */
package com.ralleria.component.selector.boxing.utils;

import android.os.Build;

public class AndroidVersions {

    /**
     * From Android Q on, media are addressed by content uri rather than file path.
     */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
