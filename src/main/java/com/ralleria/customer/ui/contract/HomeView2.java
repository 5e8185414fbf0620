/*
 * Contract between the home page and HomePresenterV2: the presenter reads the chosen category,
 * tag, filter and statistics names from the page, then delivers the placeholder, home cards, task
 * banners, filters and shop pages, with separate error calls for the page and for the shop list.
 */
package com.ralleria.customer.ui.contract;

import com.ralleria.customer.model.HomeCardItem;
import com.ralleria.customer.sdk.model.home.TaskBannerBean;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.ui.base.ActivityProvider;
import com.ralleria.customer.ui.homev2.MultiData;

import java.util.List;

/**
 * The home page as HomePresenterV2 drives it: cards, task banners, filters and the paged shop list.
 */
public interface HomeView2 extends ActivityProvider {

    String getCateId();

    String getTagName();

    String getFilterName();

    String getStatistics();

    void showPlaceholder(String placeholder);

    void showHomeCards(List<HomeCardItem> items);

    void showTaskBanners(List<TaskBannerBean> banners);

    void showLoadError(String msg);

    void showFilters(ShopV3.Filter filter);

    /**
     * page is the page number these shops belong to; hasMore tells whether another page can
     * follow.
     */
    void showShops(List<MultiData> shops, int page, boolean hasMore);

    void showShopListError(String msg);
}
