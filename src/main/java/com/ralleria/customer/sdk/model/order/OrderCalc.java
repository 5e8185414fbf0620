/*
 * Holds the result of an order price calculation on top of SubmitOrderCalc: totals, coupon and VAT
 * amounts, delivery fee info, delivery and pickup time slots, and a list of fee rows. OrderFees
 * rows implement MultiItemEntity, so a multi-type list adapter picks each row's layout from
 * getItemType, while getStyleType forces one style for coupon and delivery rows. FeeType holds the
 * key strings that both methods compare against.
 */
package com.ralleria.customer.sdk.model.order;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralleria.customer.sdk.model.order.response.DeliveryFeeDetailResponse;
import com.ralleria.customer.sdk.model.shop.DeliveryTime;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderCalc extends SubmitOrderCalc implements Serializable {

    @SerializedName("additional_title")
    public String addTitle;
    @SerializedName("additional_value")
    public String addValue;
    @SerializedName("est_tip")
    public String estTip;
    @SerializedName("pickup_est_tip")
    public String pickupEstTip;
    /**
     * Bound to the key new_total_fee, not to a key matching the field name.
     */
    @SerializedName("new_total_fee")
    public float totalFee;
    @SerializedName("message")
    public String msg;
    @SerializedName("is_clear_coupon")
    public boolean isClearCoupon;
    @SerializedName("is_clear_merchant_coupon")
    public boolean isClearMerchantCoupon;
    @SerializedName("is_replace_delivery_fee")
    public boolean isReplaceDeliveryFee;
    @SerializedName("coupon_count")
    public int couponCount;
    @SerializedName("merchant_coupon_count")
    public int merchantCouponCount;
    @SerializedName("delivery_fee_info")
    public Distance deliveryFeeInfo;
    @SerializedName("coupon_fee")
    public float couponFee;// 优惠券额度
    @SerializedName("merchant_coupon_fee")
    public float merchantCouponFee;// 优惠券额度
    /**
     * coupon_ret and merchant_coupon_ret carry no annotation, so Gson reads them from keys spelled
     * like the fields.
     */
    public Coupon coupon_ret;
    public Coupon merchant_coupon_ret;
    /**
     * Bound to the JSON key total_vat_fee.
     */
    @SerializedName("total_vat_fee")
    public float tatalVatFee;
    @SerializedName("off_discount")
    public float fullOff;// 满减额度
    @SerializedName("delivery_time_data")
    public List<DeliveryTime> deliveryTimeData;
    @SerializedName("pickup_time_data")
    public List<DeliveryTime> pickupTimeData;

    public List<OrderFees> tip_surcharges;

    public interface FeeType {
        String More_Discount_Collected = "more_discount_to_be_collected";//凑单
        String Delivery = "delivery_fee";
        String USER_INVITE = "user_invite";
        String Coupon = "coupon";// 优惠券
        String Merchant_Coupon = "merchant_coupon";// 优惠券
    }

    //费用明细
    public static class OrderFees implements Serializable, MultiItemEntity {

        /**
         * Defaults to an empty string, so a row built without a key falls to type 1 in
         * getItemType.
         */
        public String key = "";
        public String name;
        public String fee_text;
        public float fee;
        /**
         * Kept as raw JSON, unparsed, so its shape is left to whatever reads it.
         */
        public JsonElement data;
        public String desc;
        public int count;
        public String easi_plus_tips;
        public String click;
        public String tip;
        public int style_type;
        public String org_fee_text;
        public DeliveryFeeDetailResponse new_data;//用于配送费明细item

        /**
         * Maps the key to a view type. A null or empty key gives 1, more_discount_to_be_collected
         * gives 0, user_invite gives 2, and any other key, such as delivery_fee, falls through to
         * 1.
         */
        @Override
        public int getItemType() {
            // This check must come before the switch, because switching on a null String throws
            // NullPointerException.
            if (TextUtils.isEmpty(key))
                return 1;
            switch (key) {
                case FeeType.More_Discount_Collected://凑单
                    return 0;
                case FeeType.USER_INVITE:
                    return 2;
            }
            return 1;
        }

        public int getStyleType() {
            // TextUtils.equals is null-safe, so a null key fails all three tests. Coupon,
            // merchant_coupon and delivery_fee rows return 2 whatever style_type holds; every
            // other row returns style_type, which is 0 when unset.
            if (TextUtils.equals(key, FeeType.Coupon) || TextUtils.equals(key, FeeType.Merchant_Coupon)
                    || TextUtils.equals(key, FeeType.Delivery)) {
                return 2;
            }
            return style_type;
        }
    }

    public static class OrderFeeTip implements Serializable {
        public boolean is_required;
        public List<OrderFeeTipItem> item;
        /**
         * Starts at -1, so a response without default_select leaves -1 rather than the int default
         * 0.
         */
        public int default_select = -1;
    }

    public static class OrderFeeTipItem implements Serializable {
        public String name;
        public String type;

        public float max;
        public float min;
        public float value;
        public float fee;

        public boolean is_customize;
        /**
         * isSelect, isInput and tempFee have no annotation either, so Gson also matches them
         * against JSON keys of the same names.
         */
        public boolean isSelect;
        public boolean isInput;
        public float tempFee;
    }

}
