package com.ralleria.customer.ui.shop.presenter;

import com.ralleria.customer.sdk.model.shop.Shop;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;

/**
 * Receives a shop and a single food item to show.
 */
public interface ShopInfoView {
    public void showShop(Shop shop);
    public void showFood(ShopFood shopFood);
}
