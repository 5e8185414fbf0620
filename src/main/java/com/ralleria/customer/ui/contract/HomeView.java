/*
 * Contract between the older home page and HomePresenter: the presenter sets the search text,
 * hands over the shop list or fills card slots one by one, and reports errors and where the shop
 * section starts.
 */
package com.ralleria.customer.ui.contract;

import com.ralleria.customer.model.HomeCardItem;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

/**
 * The home page of cards and shops as HomePresenter fills it.
 */
public interface HomeView extends ActivityProvider {

    void setSearchText(String text);

    void showShops(List<HomeCardItem> items);

    /**
     * Starts a new round of n card slots, filled later through insertItem.
     */
    void setItemCount(int n);

    void insertItem(int baseIndex, int index, HomeCardItem item);

    void showError(String msg);

    /**
     * Where the shop list starts (fromPosition) and the titles of the sections around it.
     */
    void onPageInfo(int fromPosition, String preTitle, String shopTitle, int preSize);

    void openShop(int position);
}
