/*
 * Reports whether the app locale reads right to left, and inflates layouts without a parent, both
 * through the application from Utils.getApp().
 */
package au.com.ralleria.component.utils.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;

public class LayoutUtils {

    public static boolean isLayoutRtl() {
        // Below API 17 this is always false; from API 24 the first entry of the locale list
        // decides, and before that the single locale field does.
        return Build.VERSION.SDK_INT >= 17
                && TextUtils.getLayoutDirectionFromLocale(
                Build.VERSION.SDK_INT >= 24
                        ? Utils.getApp().getResources().getConfiguration().getLocales().get(0)
                        : Utils.getApp().getResources().getConfiguration().locale)
                == View.LAYOUT_DIRECTION_RTL;
    }

    public static View inflateLayout(@LayoutRes int resource) {
        // With a null root, the XML root's layout params are not applied until the view is added
        // to a parent.
        return ((LayoutInflater) Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(resource,null);
    }
}
