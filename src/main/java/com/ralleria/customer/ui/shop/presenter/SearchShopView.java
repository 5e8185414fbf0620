/*
 * Callbacks that fill the shop search page with hot keys, history, a hint and pages of shops, and
 * that read its keyword.
 */
package com.ralleria.customer.ui.shop.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralleria.customer.model.SearchHistory;
import com.ralleria.customer.sdk.model.shop.SearchKey;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop search page (SearchShopActivity) as SearchShopPresenter drives it.
 */
public interface SearchShopView {

    /**
     * showShops and appendShops both carry hasMore, which tells whether another page exists.
     */
    void appendShops(ArrayList<? extends MultiItemEntity> data, boolean hasMore);

    void showHotKeys(List<SearchKey> searchKeys);

    void setHint(String value);

    void showShops(ArrayList<? extends MultiItemEntity> data, boolean hasMore);

    void showLoadError();

    void showHistory(List<SearchHistory> searchHistories);

    String getKeyword2();
}
