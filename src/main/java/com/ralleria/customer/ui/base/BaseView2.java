package com.ralleria.customer.ui.base;

/**
 * Common type of the list pages that a presenter reaches through their activity.
 */
public interface BaseView2 extends ActivityProvider {
}
