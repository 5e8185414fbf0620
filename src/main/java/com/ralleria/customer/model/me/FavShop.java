/*
 * Favourite shop entry for a multi-type list: getItemType returns LAB when isLab is set, else IN
 * or OUT from the shop's delivery flag.
 */
package com.ralleria.customer.model.me;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralleria.customer.sdk.model.shop.Shop;

public class FavShop extends Shop implements MultiItemEntity {
    public static final int IN = 0;  // 可配送
    public static final int OUT = 1; // 不可配送
    public static final int LAB = 2; // 标题

    public boolean isLab;

    @Override
    public int getItemType() {
        if (isLab) {
            return LAB;
        }
        if (getIsCanDelivery()) return IN;
        return OUT;
    }
}
