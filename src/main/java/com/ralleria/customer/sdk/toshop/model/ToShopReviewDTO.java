/*
 * Holds one review as flat public fields: reviewer name and icon, text, time, cost text, a float
 * score with its own display text, a high-quality flag and a list of image strings.
 */
package com.ralleria.customer.sdk.toshop.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ToShopReviewDTO implements Serializable {
    public String review_id;
    public String review_score_text;
    public String review_source;
    public String user_name;
    public String user_head_icon;
    public String per_cost;
    public String review_context;
    public String review_time;
    public float review_score;
    public boolean high_quality_review;
    public List<String> review_images;
}
