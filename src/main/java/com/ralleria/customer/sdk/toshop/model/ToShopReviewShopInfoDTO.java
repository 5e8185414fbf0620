/*
 * Holds shop details used alongside a review: an int id, name, description, image, a float score
 * and per-cost text.
 */
package com.ralleria.customer.sdk.toshop.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ToShopReviewShopInfoDTO implements Serializable {

    public int shop_id;
    public String shop_name;
    public String shop_describe;
    public String shop_image;
    public float shop_score;
    public String shop_per_cost;
}
