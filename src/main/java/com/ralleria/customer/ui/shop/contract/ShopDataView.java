/*
 * A shop-data screen implements this contract and receives either a loaded ShopData or an error
 * message.
 */
package com.ralleria.customer.ui.shop.contract;

import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.ui.base.ActivityProvider;

/**
 * Extending ActivityProvider gives callers access to the hosting activity as well.
 */
public interface ShopDataView extends ActivityProvider {
    public void showError(String error);

    public void showShopData(ShopData shopData);
}
