/*
 * Declares a screen that lists ReceiveAddress entries, marks one as selected by list index and
 * shows messages.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface ReceiveAddressView extends ActivityProvider {
    void showAddressList(List<ReceiveAddress> data);

    void setSelected(int index);

    void showMessage(String text);
}
