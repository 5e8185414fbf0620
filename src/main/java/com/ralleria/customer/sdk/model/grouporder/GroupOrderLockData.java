/*
 * Pairs a group order's id and shop id with an OrderPreSult payload, plus a change flag with its
 * message and a tobacco-alcohol flag.
 */
package com.ralleria.customer.sdk.model.grouporder;

import com.ralleria.customer.sdk.model.order.OrderPreSult;

public class GroupOrderLockData {
    public int friends_order_id;
    public int shop_id;
    public OrderPreSult pre_data;
    public boolean is_change;
    public String change_message;
    public boolean is_tobacco_alcohol;
}
