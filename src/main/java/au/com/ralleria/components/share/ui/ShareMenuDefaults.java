/*
 * Gives every share menu item the same default order, -1.
 */
package au.com.ralleria.components.share.ui;

public final class ShareMenuDefaults {

    public static int getDefaultOrder(ShareMenuItem item) {
        return -1;
    }
}
