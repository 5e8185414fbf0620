/*
 * Same row typing for a ShopV2: isLab gives LAB first, otherwise the inherited is_can_delivery
 * field picks IN or OUT.
 */
package com.ralleria.customer.model.me;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralleria.customer.sdk.model.shop.ShopV2;

public class FavShopV2 extends ShopV2 implements MultiItemEntity {

    public static final int IN = 0;  // 可配送
    public static final int OUT = 1; // 不可配送
    public static final int LAB = 2; // 标题

    public boolean isLab;

    @Override
    public int getItemType() {
        if (isLab) {
            return LAB;
        }
        if (is_can_delivery) return IN;
        return OUT;
    }
}
