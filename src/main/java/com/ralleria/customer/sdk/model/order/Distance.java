/*
 * Holds delivery fee data for an order: a FeeDataInfoBean with actual, original and starting fees
 * plus a distance, two lists of FeeDetailBean key/tip/value rows, and a FeeIntroBean with distance
 * texts. The outer class and all three nested beans implement Serializable, so a Distance can be
 * passed whole through Java serialization. Any field type added later must also be Serializable
 * for that to keep working.
 */
package com.ralleria.customer.sdk.model.order;

import java.io.Serializable;
import java.util.List;

public class Distance implements Serializable {

    private FeeDataInfoBean fee_data_info;

    /**
     * fee_detail and fee_setting use the same FeeDetailBean row type, so code that renders one
     * list can render the other.
     */
    private List<FeeDetailBean> fee_detail;

    private FeeIntroBean fee_intro;

    private List<FeeDetailBean> fee_setting;

    public FeeDataInfoBean getFee_data_info() {
        return fee_data_info;
    }

    public List<FeeDetailBean> getFee_detail() {
        return fee_detail;
    }

    public FeeIntroBean getFee_intro() {
        return fee_intro;
    }

    public List<FeeDetailBean> getFee_setting() {
        return fee_setting;
    }

    public void setFee_data_info(FeeDataInfoBean fee_data_info) {
        this.fee_data_info = fee_data_info;
    }

    public void setFee_detail(List<FeeDetailBean> fee_detail) {
        this.fee_detail = fee_detail;
    }

    public void setFee_intro(FeeIntroBean fee_intro) {
        this.fee_intro = fee_intro;
    }

    public void setFee_setting(List<FeeDetailBean> fee_setting) {
        this.fee_setting = fee_setting;
    }

    /**
     * Carries the fee amounts as floats and the distance as an int, and derives one value from
     * them in computeDynamic.
     */
    public static class FeeDataInfoBean implements Serializable {
        private float actual_delivery_fee;
        private float delivery_start_fee;
        private int distance;
        private float original_delivery_fee;

        /**
         * Returns actual minus original fee. For example, actual 3.5 and original 5.0 give -1.5,
         * so a negative result means the actual fee is below the original and 0 means the two
         * match.
         */
        public float computeDynamic() {
            return actual_delivery_fee - original_delivery_fee;
        }

        public float getActual_delivery_fee() {
            return actual_delivery_fee;
        }

        public float getDelivery_start_fee() {
            return delivery_start_fee;
        }

        public int getDistance() {
            return distance;
        }

        public float getOriginal_delivery_fee() {
            return original_delivery_fee;
        }

        public void setActual_delivery_fee(float actual_delivery_fee) {
            this.actual_delivery_fee = actual_delivery_fee;
        }

        public void setDelivery_start_fee(float delivery_start_fee) {
            this.delivery_start_fee = delivery_start_fee;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setOriginal_delivery_fee(float original_delivery_fee) {
            this.original_delivery_fee = original_delivery_fee;
        }
    }

    /**
     * A row of three strings; value stays text, so any amount it holds must be parsed before
     * arithmetic.
     */
    public static class FeeDetailBean implements Serializable {
        private String key;
        private String tip;
        private String value;

        public String getKey() {
            return key;
        }

        public String getTip() {
            return tip;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Two display strings about distance, with plain accessors.
     */
    public static class FeeIntroBean implements Serializable {
        private String distance_text;
        private String distance_tip;

        public String getDistance_text() {
            return distance_text;
        }

        public String getDistance_tip() {
            return distance_tip;
        }

        public void setDistance_text(String distance_text) {
            this.distance_text = distance_text;
        }

        public void setDistance_tip(String distance_tip) {
            this.distance_tip = distance_tip;
        }
    }
}
