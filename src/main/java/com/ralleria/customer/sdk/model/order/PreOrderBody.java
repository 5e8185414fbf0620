package com.ralleria.customer.sdk.model.order;

import com.ralleria.customer.sdk.model.user.Coupon;

/**
 * Full pre-order request; fields set to 1 by default ask the server to pick coupons and delivery
 * fee discounts itself.
 */
public class PreOrderBody<T> extends PreItemBody<T> {
    public int shop_is_registered_for_gst; // shop 1:yes 0:no
    public int payment_type;
    public String delivery_time;
    public Coupon coupon;
    public Coupon merchant_coupon;
    public int is_auto_calc_coupon = 1;
    public int is_auto_calc_merchant_coupon = 1;

    public String delivery_fee_discount_send_id;
    /**
     *  0 : Not set Auto Delivery Fee Discount, Android,iOS set it true default.
     *  1 : Set Auto Delivery Fee Discount, Others platform use it
     * */
    public int is_auto_delivery_fee_discount = 1;
    /**
     * 0 means no friends order.
     */
    public	int friends_order_id = 0;	//wechat mini program
    public int pickup_type = 0;	//wechat mini program，0:none 1:No-face-to-face pickup

    /**
     * Transient fields are skipped by Gson and Java serialization, so none of these reach the
     * request body.
     */
    @Deprecated public transient float off_discount;
    @Deprecated public transient float shop_order_fee_discount;
    @Deprecated public transient float delivery_fee_discount;
    @Deprecated public transient float delivery_fee_discount_condition;
    @Deprecated public transient int delivery_fee_discount_type;
    @Deprecated public transient float delivery_fee;
    public PreOrderBody(int code) { super(code); }

    public PreOrderBody(int code, String message) {
        super(code, message);
    }
}
