/*
 * Declares a screen that displays a list of history strings.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface HistoryView extends ActivityProvider {
    void showHistory(List<String> history);
}
