/*
 * One participant's share of a group order: who they are, their food lines, whether they started
 * the order, and a change flag with its message.
 */
package com.ralleria.customer.sdk.model.grouporder;

import java.util.List;

public class GroupOrderItems {
    public int user_id;
    public String user_type;
    public String user_nick_name;
    public String user_head_icon;
    public List<GroupOrderFoodItem> items;
    public String has_change_message;
    public boolean is_originator;
    public boolean has_change;
    public String create_time;

}
