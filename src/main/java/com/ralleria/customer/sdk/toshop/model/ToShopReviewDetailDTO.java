/*
 * Pairs one review with information about its shop, and both are null until set.
 */
package com.ralleria.customer.sdk.toshop.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ToShopReviewDetailDTO implements Serializable {

    public ToShopReviewDTO review;
    public ToShopReviewShopInfoDTO shop_info;
}
