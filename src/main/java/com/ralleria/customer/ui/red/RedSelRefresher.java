/*
 * Single callback for redrawing the red envelope tabs after a page's title changes.
 */
package com.ralleria.customer.ui.red;

/**
 * Told by a red envelope page when its title changed, so the tabs are drawn again.
 */
public interface RedSelRefresher {

    void refreshPages();
}
