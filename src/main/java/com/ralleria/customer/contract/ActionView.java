/*
 * Declares display callbacks for a position-indexed list screen: item text, check state, empty,
 * retry, toast and warning.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.ui.base.ActivityProvider;

public interface ActionView extends ActivityProvider {
    void showItem(int pos, String text);

    void showEmpty();

    void showRetry();

    void setChecked(int pos, boolean checked);

    void showToast(String text);

    void showWarning(String text);
}
