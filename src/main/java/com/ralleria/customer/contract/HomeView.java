/*
 * Declares the home screen contract in both directions. The view supplies keyword, city and
 * location strings and can refresh itself. Callers push a title, a banner, filters, shop pages
 * with a more flag, a hot sale, the selected filter and ViewData2 tags.
 */
package com.ralleria.customer.contract;

import com.jalretra.engine.ViewData2;
import com.ralleria.customer.sdk.model.adv.BannerAdv;
import com.ralleria.customer.sdk.model.home.Filter;
import com.ralleria.customer.sdk.model.shop.HotSale;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface HomeView extends ActivityProvider {
    String getKeyword();

    void finishLoading();

    String getCity();

    String getLocation();

    void refresh();

    void showEmpty();

    void setTitle(String title);

    void showBanner(BannerAdv banner);

    void showFilters(List<Filter> filters);

    void showShops(List<ShopV2> data, boolean more);

    void showHotSale(HotSale hotSale);

    void showSelectedFilter(ShopV3.Filter filter);

    /**
     * Sort order and sort type each take a numeric id together with its display name, so the view
     * can show the label without looking it up.
     */
    void setSortOrder(int id, String name);

    void setSortType(int id, String name);

    void showTags(List<ViewData2> result);
}
