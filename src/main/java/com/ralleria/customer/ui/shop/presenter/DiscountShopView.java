/*
 * Receives DiscountShopPresenter's shop pages, with a more-pages flag, or an error message.
 */
package com.ralleria.customer.ui.shop.presenter;

import com.ralleria.customer.sdk.model.shop.ShopV2;

import java.util.ArrayList;

public interface DiscountShopView {
    public void showError(String msg);
    public void showHalfShops(ArrayList<ShopV2> shops, boolean hasNext);
}
