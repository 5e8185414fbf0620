/*
 * Declares a code-entry screen that returns the typed code, can reset it, and shows messages.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.ui.base.ActivityProvider;

public interface CodeView extends ActivityProvider {
    void showMessage(String text);

    String getCode();

    void resetCode();
}
