/*
 * Receives the ShopData that ShopListPresenter loads; also provides the root activity.
 */
package com.ralleria.customer.ui.shop.presenter;

import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.ui.base.ActivityProvider;

public interface ShopListView extends ActivityProvider {
    public void showShopData(ShopData shopData);
}
