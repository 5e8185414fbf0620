/*
 * Actions of the old shop page: load a shop, add it as a favourite or remove it, and detach.
 */
package com.ralleria.customer.ui.shop.presenter;

/**
 * What the old shop page asks of ShopPresenter.
 */
public interface ShopPresenterContract {

    void detach();

    void removeFavShop(int resId);

    void addFavShop2(int resId);

    void loadShop(int shopId);
}
