/*
 * Declares a screen that shows a list of GlobalCartShop entries and separate success and error
 * messages.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.sdk.model.globalcart.GlobalCartShop;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface GlobalCartView extends ActivityProvider {
    void showSuccessMessage(String message);

    void showGlobalCart(List<GlobalCartShop> data);

    void showErrorMessage(String message);
}
