/*
 * Minimal screen contract: presenters reach the screen's activity only through getRootActivity.
 */
package com.beltenix.cashier.ui.base;

import android.app.Activity;

/**
 * What every cashier screen gives its presenter: the activity that requests, dialogs and strings
 * are bound to.
 */
public interface BaseView {
    Activity getRootActivity();
}
