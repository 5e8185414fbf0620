/*
 * Names the coupon page's argument keys by aliasing BundleKeys constants, so sender and page use
 * identical strings.
 */
package com.ralleria.customer.args;

import com.ralleria.customer.config.BundleKeys;

/**
 * Argument keys of the coupon page, the same keys it reads from BundleKeys. Some values go by two
 * names: the item fee is also the price, the delivery type the order type, the phone number the
 * phone.
 */
public class CouponArgs {
    public static final String SHOP_ID = BundleKeys.promotionsShopId;
    public static final String ITEM_FEE = BundleKeys.promotionsOrderFee;
    /**
     * The same key as ITEM_FEE, so writing both to one bundle keeps only the later value.
     */
    public static final String PRICE = BundleKeys.promotionsOrderFee;
    public static final String DELIVERY_TYPE = BundleKeys.promotionsDeliveryType;
    /**
     * Shares the DELIVERY_TYPE key, so it is one value under two names.
     */
    public static final String ORDER_TYPE = BundleKeys.promotionsDeliveryType;
    public static final String DISTANCE = BundleKeys.promotionsDeliveryDistance;
    public static final String ADDRESS_ID = BundleKeys.promotionsReceiveAddrId;
    public static final String PHONE_NUMBER = BundleKeys.promotionsReceiveAddrPhone;
    /**
     * Shares the PHONE_NUMBER key.
     */
    public static final String PHONE = BundleKeys.promotionsReceiveAddrPhone;
    public static final String LOCATION = BundleKeys.promotionsReceiveAddrLocation;
    public static final String DELIVERY_TIME = BundleKeys.promotionsReceiveDeliveryTime;
}
