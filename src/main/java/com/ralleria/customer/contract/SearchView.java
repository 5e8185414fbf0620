/*
 * Declares a search screen whose keyword can be both set and read, with error and tip display.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.ui.base.ActivityProvider;

public interface SearchView extends ActivityProvider {
    void showError(String text);

    void showTip(String tip);

    void setKeyword(String keyword);
    String getKeyword();
}
