/*
 * Extends Shop with review, rating, notice, share and order fields, so a ShopEn can stand wherever
 * a Shop is expected.
 */
package com.ralleria.customer.sdk.model.shop;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class ShopEn extends Shop implements Serializable {

    public String notice_msg;
    public String notice_msg_scheme;
    @Expose
    public float avg_score;
    @Expose
    public String ratings;
    @Expose
    public List<String> review_list;
    @Expose
    public int reviews_count;
    @Expose
    public boolean share_shop;
    @Expose
    public String average_amount;
    @Expose
    public String image_main;

    public String item_list_query_param;
    public int last_friends_order_id;
    public boolean open_friends_order;
}
