/*
 * Callbacks that show the food list, search results, the shop and one food on the old food page.
 */
package com.ralleria.customer.ui.shop.presenter;

import com.ralleria.customer.sdk.model.shop.Shop;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;

import java.util.List;

/**
 * The old food page (ui.shop.FoodDetailActivity) as FoodDetailPresenter drives it.
 */
public interface FoodDetailView {

    void showFoodList(List<ShopFood> foods);

    void showSearchResults(List<ShopFood> foods);

    void showShop(Shop shop);

    void showFood(ShopFood food);
}
