package com.ralleria.customer.ui.contract;

import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

/**
 * The activity shop list page as ActivitiesPresenter drives it.
 */
public interface ActivitiesView extends ActivityProvider {

    String getCateId();

    String getCateName();

    String getStatisticsName();

    void setTitle(String title);

    void onFilterLoaded(ShopV3.Filter filter);

    /**
     * One page of shops with the activity's banner image and name; hasMore tells whether another
     * page follows.
     */
    void onPageLoaded(List<ShopV2> shops, String activityImg, String activityName, boolean hasMore);

    /**
     * flag tells which load failed; msg may be empty.
     */
    void onLoadError(int flag, String msg);
}
