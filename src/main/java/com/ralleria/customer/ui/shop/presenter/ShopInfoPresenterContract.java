/*
 * Actions of the shop info tab: load its data and open the business page.
 */
package com.ralleria.customer.ui.shop.presenter;

/**
 * What the shop info tab asks of ShopInfoPresenter.
 */
public interface ShopInfoPresenterContract {

    void loadData();

    void openBusinessPage();
}
