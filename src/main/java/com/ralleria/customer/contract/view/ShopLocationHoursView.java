/*
 * View contract of the page: callers fill it through three calls, one each for the description,
 * the images and the business entries, and reach the activity through ActivityProvider.
 */
package com.ralleria.customer.contract.view;

import com.ralleria.customer.sdk.model.shop.ShopBusiness;
import com.ralleria.customer.sdk.model.shop.ShopImage;
import com.ralleria.customer.sdk.model.shop.order.ShopDes;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

/**
 * The shop's location and opening hours page.
 */
public interface ShopLocationHoursView extends ActivityProvider {

    void showDescription(ShopDes shopDes);

    void showImages(List<ShopImage> images);

    void showBusinesses(List<ShopBusiness> businesses);
}
