/*
 * Shared parameter key strings for offline discount status, order id and image name.
 */
package com.ralleria.customer.config;

public class ParamKeys {
    public static String offlineDiscountStatusKey = "OfflineDiscountStatus";
    public static String orderIdKey = "ORDER_ID";
    public static String imageNameKey = "ImageName";
}
