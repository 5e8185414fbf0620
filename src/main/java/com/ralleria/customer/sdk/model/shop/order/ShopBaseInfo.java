/*
 * Shop details plus its menu categories; only shop_info carries @Expose for Gson.
 */
package com.ralleria.customer.sdk.model.shop.order;

import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class ShopBaseInfo implements Serializable {
    @Expose
    public ShopEn shop_info;
    public List<LevelCategory> categories;
    public String items_show_style;
}
