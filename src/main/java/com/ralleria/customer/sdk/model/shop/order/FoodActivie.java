/*
 * Sentinel prices returned by getActPrice when the promotion cannot price a unit.
 */
package com.ralleria.customer.sdk.model.shop.order;

import java.io.Serializable;

public interface FoodActivie<T> extends Serializable {
    float Nan_LIMIT = -1;//超过活动数量
    float Nan_STOCK = -11;//活动库存不足

    float getActPrice(T t);

    float getOriginActPrice();
}
