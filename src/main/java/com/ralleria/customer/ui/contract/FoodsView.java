/*
 * Contract between the food category page and its presenter: the presenter reads the category id,
 * name and statistics name from the page, then reports filters, banner, hot sale, shop pages, an
 * empty result and load or network failures back to it. setLoadMoreEnabled switches whether the
 * paged list may ask for more, and onLoginStateChanged passes on a change of login state.
 */
package com.ralleria.customer.ui.contract;

import com.jalretra.engine.UiNode;
import com.ralleria.customer.sdk.model.adv.BannerAdv;
import com.ralleria.customer.sdk.model.home.Filter;
import com.ralleria.customer.sdk.model.shop.HotSale;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

/**
 * The food category page: its filters, banner, hot sale strip and paged shop list.
 */
public interface FoodsView extends ActivityProvider {

    String getCateId();

    String getCateName();

    String getStatisticsName();

    void setTitle(String title);

    void showLoading();

    void hideLoading();

    void showToast(String message);

    void onFilterListLoaded(List<Filter> filters);

    void onShopFilterLoaded(ShopV3.Filter filter);

    void onBannerLoaded(BannerAdv banner);

    void onHotSaleLoaded(HotSale hotSale);

    void hideHotSale();

    /**
     * hasMore tells whether another page of shops can be requested after these.
     */
    void onFoodsLoaded(List<ShopV2> shops, boolean hasMore);

    void onEmptyList(List<UiNode> nodes);

    void setLoadMoreEnabled(boolean enabled);

    /**
     * Marks a failed load; flag tells which one.
     */
    void addLoadFlag(int flag, String msg);

    void onLoadFailed(int errorCode, String msg);

    void onNoNetwork();

    void onLoginStateChanged(boolean loggedIn);
}
