/*
 * Callback that receives a shop's image list for display.
 */
package com.ralleria.customer.ui.shop.presenter;

import com.ralleria.customer.sdk.model.shop.ShopImage;

import java.util.List;

public interface ShopImageView {
    public void showImages(List<ShopImage> shopImages);
}
