/*
 * Declares a shop detail screen that shows a ShopEn, pages of ShopFood with a page number and a
 * more flag, and errors.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface ShopDetailView extends ActivityProvider {

    void showShop(ShopEn shopEn);

    void showFoods(List<ShopFood> data, int page, boolean more);

    void showError(String msg);
}
