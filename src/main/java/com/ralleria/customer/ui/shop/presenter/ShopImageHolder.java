/*
 * Holds a package-visible ShopImageView reference; no methods act on it here.
 */
package com.ralleria.customer.ui.shop.presenter;

public class ShopImageHolder {
    ShopImageView imageView;
}
