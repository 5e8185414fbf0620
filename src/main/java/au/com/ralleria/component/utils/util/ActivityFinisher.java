/*
 * Finishes an activity only when CommonHelper.isActivityAlive reports it alive.
 */
package au.com.ralleria.component.utils.util;

import android.app.Activity;

final class ActivityFinisher {

    static void finish(Activity activity) {
        if (CommonHelper.isActivityAlive(activity)) {
            activity.finish();
        }
    }
}
