/*
 * Declares a shop info screen that receives three independent pieces: a ShopDes description, a
 * list of ShopBusiness entries and a list of ShopImage entries.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.sdk.model.shop.ShopBusiness;
import com.ralleria.customer.sdk.model.shop.ShopImage;
import com.ralleria.customer.sdk.model.shop.order.ShopDes;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface ShopInfoView extends ActivityProvider {
    void showDescription(ShopDes data);

    void showBusinesses(List<ShopBusiness> data);

    void showImages(List<ShopImage> data);
}
