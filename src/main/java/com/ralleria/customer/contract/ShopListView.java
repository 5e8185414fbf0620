/*
 * Declares a shop list screen that supplies its keyword, location and city and can refresh itself.
 * It receives sort options, MultiData pages with a page number and more flag, a filter, a title, a
 * hot sale, a hint, errors and an empty state.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.model.HomeBanners;
import com.ralleria.customer.sdk.model.shop.HotSale;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.ui.base.ActivityProvider;
import com.ralleria.customer.ui.homev2.MultiData;

import java.util.List;

public interface ShopListView extends ActivityProvider {
    String getKeyword();

    void setSortOption(HomeBanners data);

    void showError(String error);

    void showEmpty();

    String getLocation();

    String getCity();

    void showMultiData(List<MultiData> data, int page, boolean more);

    void showFilter(ShopV3.Filter filter);

    void refresh();

    void showTitle(String text);

    void showHotSale(HotSale hotSale);

    void showHint(String text);
}
