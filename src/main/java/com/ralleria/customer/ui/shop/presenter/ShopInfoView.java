package com.ralleria.customer.ui.shop.presenter;

import com.ralleria.customer.sdk.model.shop.ShopImage;

import java.util.List;

/**
 * The shop info tab as ShopInfoPresenter drives it: it gives the shop id and receives the photos.
 */
public interface ShopInfoView {
    public int getShopId();
    public void showShopPhotos(List<ShopImage> data);
}
