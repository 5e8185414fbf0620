/*
 * Callbacks through which ShopSearchPresenter hands paged results, filtered categories or a
 * failure message to the screen, which also supplies its activity.
 */
package com.ralleria.customer.uiwest.search;

import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface ShopSearchView extends ActivityProvider {
    void showSearchResults(List<ShopFood> results,boolean hasNext);

    void showFilteredCategories(List<ShopData.CategoryData> categories);

    void onFailed(String message);
}
