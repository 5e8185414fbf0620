/*
 * Callbacks that give the old shop page its shop, its order items and its favourite state, and
 * that read its order id.
 */
package com.ralleria.customer.ui.shop.presenter;

import com.ralleria.customer.sdk.model.shop.Shop;
import com.ralleria.customer.sdk.model.shop.order.ShopData;

/**
 * The old shop page (ShopActivity) as ShopPresenter drives it.
 */
public interface ShopView {

    int getOrderId();

    void onShopLoaded(Shop shop);

    void onOrderItemsLoaded(ShopData shopData);

    void updateCollectState(boolean isCollected);
}
