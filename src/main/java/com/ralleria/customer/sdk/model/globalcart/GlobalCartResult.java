/*
 * Sorts shops into can_buy and cannot_buy lists, with a message and boxed invalid_shop_ids.
 */
package com.ralleria.customer.sdk.model.globalcart;

import java.util.List;

public class GlobalCartResult {
    public String message;
    public List<GlobalCartShop> can_buy;
    public List<GlobalCartShop> cannot_buy;
    public Integer[] invalid_shop_ids;
}
