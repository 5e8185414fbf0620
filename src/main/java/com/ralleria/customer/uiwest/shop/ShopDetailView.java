/*
 * Contract that a shop detail screen implements so that other code can push shop info, foods,
 * banners, hot-sale data and loading or error states into it. Callers can also read back its
 * food-type and cart counts and whether the shop is open. Cart items are added to the screen
 * through addOrderItem, and spec changes go through updateFoodSpec.
 */
package com.ralleria.customer.uiwest.shop;

import com.ralleria.customer.sdk.model.shop.ShopHotSaleInfo;
import com.ralleria.customer.sdk.model.shop.order.ShopBaseInfo;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.sdk.model.user.EASIPlusBanner;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface ShopDetailView extends ActivityProvider {

    void showShopInfo(ShopBaseInfo shopBaseInfo);

    void setLoading(boolean active);

    void showError(String message);

    void showFoods(List<ShopFood> foods);

    void hideContent();

    int getFoodTypeCount();

    void refreshCart();

    int getCartCount();

    void showPlusBanner(EASIPlusBanner plusBanner, boolean account);

    void showHotSale(ShopHotSaleInfo shopHotSaleInfo);

    boolean isShopOpen();

    void addOrderItem(ShopData.OrderItem orderItem);

    void updateFoodSpec(ShopFood shopFood, int quantity, String orderItemCartId);
}
