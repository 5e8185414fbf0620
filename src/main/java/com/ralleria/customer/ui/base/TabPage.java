package com.ralleria.customer.ui.base;

import androidx.fragment.app.Fragment;

/**
 * A page shown as one tab of a pager: it gives the fragment to show and the tab's title.
 */
public interface TabPage {
    Fragment asFragment();

    String getTitle();

    /**
     * Opens the list of the entries that can no longer be used.
     */
    void openInvalidList();
}
