/*
 * Gson-mapped shop entry for listings that also builds the display text drawn from its fields.
 * getEnFormatTags gathers the non-empty texts, adds a struck-through original delivery fee when
 * present, and appends a dot separator to all but the last entry. The other tag getters collect or
 * join their own subsets of texts. The has* checks and getOperation keep only tags whose text is
 * non-empty. Every getter builds a new list on each call and treats null and empty strings alike,
 * skipping them.
 */
package com.ralleria.customer.sdk.model.shop;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopV2 implements Serializable {

    /**
     * Pattern "0.0" gives exactly one decimal, e.g. 4.56 becomes "4.6" and 5 becomes "5.0". The
     * separator follows the default locale, so some locales print a comma.
     */
    private static final DecimalFormat format = new DecimalFormat("0.0");

    //格式化后的评价分数
    public String getReviewScore() {
        return format.format(review_score);
    }


    public float review_score;// 5.0,
    public int id;//1,
    public String adv_id;//null,
    public String shop_type;//1,
    public String shop_logo_box;// "",
    public String name;
    public String name_en;
    public TagsBean shop_status_text;
    /**
     * Bound from "distance_from_customer"; 0 when absent.
     */
    @SerializedName("distance_from_customer")
    public long distance;
    public String image;//""
    /**
     * Bound from "exclusive_image".
     */
    @SerializedName("exclusive_image")
    public String iconTagUrl;
    public List<ItemsBean> items;
    public boolean is_easi_delivery;//false
    public TagsBean cover_tag;
    public TagsBean operation_tag;
    public TagsBean operation_desc;
    public int is_adv_shop;
    public String delivery_fee_text;
    public String delivery_fee_org_text;
    public String distance_text;
    public String delivery_condition_text;
    public String cuisine;

    public String eta_text;

    public String next_business_time_text;

    public String sales_text;
    public String review_count_text;


    //营业是否在营业时间
    public boolean is_business;

    //是否配送
    public boolean is_can_delivery;//false
    //短期格式化标签
    public String eta_text_simple;
    public String format_text;
    // link to open; when empty the shop opens by its id
    public String jump_url;

    /**
     * Only getEnFormatTags reads this, to decide whether a struck-through fee follows the current
     * fee.
     */
    private String getDeliveryFeeOrgText() {
        return delivery_fee_org_text;
    }

    /**
     * Tags. 商铺标签和配送费被合并在了一起
     */
    public List<CharSequence> getEnFormatTags() {
        // Tags are added in a fixed order: review count, cuisine, ETA, then delivery fee. A null
        // or empty text is skipped, so the list may be empty.
        List<CharSequence> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(review_count_text)) {
            tags.add(review_count_text);
        }
        if (!TextUtils.isEmpty(cuisine)) {
            tags.add(cuisine);
        }
        if (!TextUtils.isEmpty(eta_text)) {
            tags.add(eta_text);
        }
        if (!TextUtils.isEmpty(delivery_fee_text)) {
            String feeStr = delivery_fee_text;
            if (!TextUtils.isEmpty(getDeliveryFeeOrgText())) {
                // The current and original fee are joined by one space, e.g. "X" and "Y" give "X
                // Y". All three spans run from feeStr.length() + 1 to the end, so only "Y" is
                // shrunk, struck through and recoloured.
                SpannableString spannedStr = new SpannableString(feeStr + " " + getDeliveryFeeOrgText());

                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.9f);
                ForegroundColorSpan contentColor = new ForegroundColorSpan(Color.parseColor("#4D1C1C1E"));
                // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the span's start pick up the
                // style, but text added at its end does not.
                spannedStr.setSpan(sizeSpan, feeStr.length() + 1, spannedStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannedStr.setSpan(strikethroughSpan, feeStr.length() + 1, spannedStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannedStr.setSpan(contentColor, feeStr.length() + 1, spannedStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tags.add(spannedStr);
            } else {
                tags.add(feeStr);
            }
        }
        //拼接其间间隔符
        for (int i = 0; i < tags.size() - 1; i++) {
            tags.set(i, tags.get(i) + " \u00B7 ");
        }
        return tags;
    }

    /**
     * Tags. 新样式的标签 cuisine  eta_text_simple delivery_fee_text
     */
    public String getEnRecommendFormatTags() {
        List<String> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(cuisine)) {
            tags.add(cuisine);
        }
        if (!TextUtils.isEmpty(eta_text_simple)) {
            tags.add(eta_text_simple);
        }
        if (!TextUtils.isEmpty(delivery_fee_text)) {
            tags.add(delivery_fee_text);
        }

        // Joins only the non-empty texts, e.g. cuisine "A" and fee "B" with no ETA give "A · B".
        // No texts give "".
        return TextUtils.join(" \u00B7 ", tags);
    }

    public String getRecommendFormatTags() {
        List<String> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(cuisine)) {
            tags.add(cuisine);
        }
        if (!TextUtils.isEmpty(distance_text)) {
            tags.add(distance_text);
        }
        if (!TextUtils.isEmpty(eta_text_simple)) {
            tags.add(eta_text_simple);
        }

        // Separator is two spaces rather than a dot.
        return TextUtils.join("  ", tags);
    }

    //配送条件和配送费的列表
    public List<String> getDelivery() {
        // Condition before fee. The result is never null but may be empty.
        List<String> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(delivery_condition_text)) {
            tags.add(delivery_condition_text);
        }
        if (!TextUtils.isEmpty(delivery_fee_text)) {
            tags.add(delivery_fee_text);
        }
        return tags;
    }

    //店铺距离和配送时间的列表
    public List<String> getDistance() {
        List<String> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(distance_text)) {
            tags.add(distance_text);
        }
        if (!TextUtils.isEmpty(eta_text)) {
            tags.add(eta_text);
        }
        return tags;
    }

    //销量和类型的列表
    public List<String> getSale() {
        List<String> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(sales_text)) {
            tags.add(sales_text);
        }
        if (!TextUtils.isEmpty(cuisine)) {
            tags.add(cuisine);
        }
        return tags;
    }


    /**
     * Display tag. The has* checks look only at text, so a tag with colours but no text counts as
     * absent.
     */
    public static class TagsBean implements Serializable {
        public String text;
        public String color;
        public String bg_color;
        public String border_color;
        public String url;
    }

    public static class ItemsBean implements Serializable {

        public int id;                    //11234,
        public int shop_id;               // 118,
        public String name;
        public double price;              // 1.18,
        public String desc;
        public String image;              // "",
        public double group_price;        // 0,
        public boolean group_buy;         // true
    }

    public List<SaleFood> act_items;

    /**
     * True only when the tag exists and its text is non-empty.
     */
    public boolean hasCoverTag() {
        return cover_tag != null && !TextUtils.isEmpty(cover_tag.text);
    }

    public boolean hasOperationTag() {
        return operation_tag != null && !TextUtils.isEmpty(operation_tag.text);
    }

    public boolean hasOperationDesc() {
        return operation_desc != null && !TextUtils.isEmpty(operation_desc.text);
    }

    public List<TagsBean> getTagsWithStatus() {
        List<TagsBean> list = new ArrayList<>();
        // Status tag first, then the general tags, in a fresh list. Either may be null, and the
        // result may be empty.
        if (shop_status_text != null) {
            list.add(shop_status_text);
        }
        if (tags != null) {
            list.addAll(tags);
        }
        return list;
    }

    public List<TagsBean> tags;

    /**
     * Operation tag before operation description, each added only when its has* check passes.
     */
    public List<TagsBean> getOperation() {
        List<TagsBean> list = new ArrayList<>();
        if (hasOperationTag()) {
            list.add(operation_tag);
        }
        if (hasOperationDesc()) {
            list.add(operation_desc);
        }
        return list;
    }


}
