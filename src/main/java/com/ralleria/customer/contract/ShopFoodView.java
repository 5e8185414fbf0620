/*
 * Declares a food list screen where each page of ShopFood arrives with first-page and has-more
 * flags. The adapter's LoadStatus and the end of loading are set separately.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.ActivityProvider;
import com.ralleria.customer.ui.shop.adapter.StaggerShopFoodAdapter;

import java.util.List;

public interface ShopFoodView extends ActivityProvider {

    void showFoodList(List<ShopFood> foods, boolean isFirstPage, boolean hasMore);

    void setLoadStatus(StaggerShopFoodAdapter.LoadStatus noMore);

    void hideLoading();
}
