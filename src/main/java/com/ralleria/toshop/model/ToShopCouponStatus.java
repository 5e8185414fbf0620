package com.ralleria.toshop.model;

/**
 * @desc ToShop核销码
 */
public class ToShopCouponStatus {
    /**可用*/
    public static final String USABLE = "usable";
    /**退款中*/
    public static final String REFUNDING = "refunding";
    /**退款*/
    public static final String REFUND = "refund";
    /**已使用*/
    public static final String USED = "used";
    /**已过期*/
    public static final String EXPIRED = "expired";

}
