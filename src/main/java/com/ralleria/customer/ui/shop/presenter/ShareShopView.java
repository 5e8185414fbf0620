/*
 * View contract for ShareShopPresenter; ActivityProvider supplies the root activity used for
 * requests.
 */
package com.ralleria.customer.ui.shop.presenter;

import com.ralleria.customer.sdk.model.shop.ShareShop;
import com.ralleria.customer.ui.base.ActivityProvider;

public interface ShareShopView extends ActivityProvider {
    public void showShareShop(ShareShop shareFoodsAtShop);
    public void onError(String msg);
}
