/*
 * Screen size in pixels, read from the application's resources display metrics on every call.
 */
package au.com.ralleria.component.utils.util;

final class ScreenHelper {

    static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    static int getScreenHeight() {
        return Utils.getApp().getResources().getDisplayMetrics().heightPixels;
    }
}
