/*
 * Actions of the shop search page: the first load, paged searches, opening a shop and clearing the
 * history.
 */
package com.ralleria.customer.ui.shop.presenter;

/**
 * What the shop search page asks of SearchShopPresenter.
 */
public interface SearchActions {

    void openShopByKeyword(int shopId, int index, String seed);

    void loadInitialData();

    /**
     * A negative s keeps the search source of the previous call.
     */
    void searchShops(String keyword, int page, int s);

    void openShopDetail(int shopId, int source, int index, String sourceName);

    void showClearHistoryDialog();
}
