/*
 * Declares a screen that shows a list of ReceiveForShop entries or an empty state.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.model.ReceiveForShop;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface ReceiveForShopView extends ActivityProvider {
    void showReceiveList(List<ReceiveForShop> result);

    void showEmpty();
}
