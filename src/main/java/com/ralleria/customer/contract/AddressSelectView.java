/*
 * Declares a screen that shows a list of ReceiveAddress entries and displays text messages.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface AddressSelectView extends ActivityProvider {
    void showAddresses(List<ReceiveAddress> data);

    void showMessage(String text);
}
