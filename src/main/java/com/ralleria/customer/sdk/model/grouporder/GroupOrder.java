/*
 * Holds one group order as plain public fields with no logic: its ids and status values, the shop
 * and its threshold amount, the caller's own items, every participant's items and a pre-order
 * block. The nested pre-order block holds order permission, the total and share entries.
 */
package com.ralleria.customer.sdk.model.grouporder;

import java.util.List;

public class GroupOrder {
    public int friends_order_id;
    public int order_status_name;
    public int next_query_sleep_time;

    public String currency_symbol_abbr;
    public String friends_order_status;
    public int shop_id;
    public float shop_threshold_amount;
    public GroupOrderItems self_items;
    public List<GroupOrderItems> user_items_list;
    public GroupOrderPreInfo pre_originator_info;

    /**
     * Pre-order details for the group order; its share_config entries reuse GroupOrderInviteData.
     */
    public static class GroupOrderPreInfo {
        public boolean can_order;
        public String can_order_message;
        public String total_price;
        public String discount_tip;
        public boolean shop_business_status;
        public String shop_business_status_message;
        public List<GroupOrderInviteData> share_config ;
    }

}
