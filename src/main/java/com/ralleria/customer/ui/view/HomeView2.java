/*
 * Callbacks the home presenter uses to read the chosen category and sort, and to show cards, task
 * banners, filters, pages of shops and errors.
 */
package com.ralleria.customer.ui.view;

import com.ralleria.customer.model.HomeCardItem;
import com.ralleria.customer.sdk.model.home.TaskBannerBean;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.ui.base.ActivityProvider;
import com.ralleria.customer.ui.homev2.MultiData;

import java.util.List;

/**
 * The home page with cards, task banners, filters and the paged shop list.
 */
public interface HomeView2 extends ActivityProvider {

    String getCateId();

    String getCateName();

    String getSortName();

    String getSortValue();

    void setSearchHint(String hint);

    void onShopsLoaded(List<HomeCardItem> items);

    void showTaskBanner(List<TaskBannerBean> banners);

    void onLoadError(String msg);

    void onFilterLoaded(ShopV3.Filter filter);

    /**
     * One page of shops; page tells which page it is, and canLoadMore whether another follows.
     */
    void onShopPageLoaded(List<MultiData> shops, int page, boolean canLoadMore);

    void onShopError(String msg);
}
