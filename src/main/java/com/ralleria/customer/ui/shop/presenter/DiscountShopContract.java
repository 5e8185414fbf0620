/*
 * Declares the two loads a discount shop screen asks its presenter for.
 */
package com.ralleria.customer.ui.shop.presenter;

public interface DiscountShopContract {
    public void loadHalfShops(int page);
    public void loadShopInfo(int id);
}
