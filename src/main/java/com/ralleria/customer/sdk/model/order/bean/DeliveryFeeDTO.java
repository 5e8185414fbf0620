/*
 * Data model of the delivery-fee page. The top level holds fee strings, the applied discount and
 * two lists of DeliveryFeeTotalDTO rows, with unusable discounts kept apart in NotAvailableDTO.
 * Rows implement MultiItemEntity, so one adapter can show every row kind by itemType. ReasonDTO is
 * shared by rows and unusable discounts for a title with text lines.
 */
package com.ralleria.customer.sdk.model.order.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.ralleria.customer.model.order.DeliveryFeeDiscountDTO;

import java.io.Serializable;
import java.util.List;

/**
 * The delivery-fee page: the fee, its detail rows, the fee breakdown, the applied discount and the
 * discounts that cannot be used.
 */
public class DeliveryFeeDTO implements Serializable {
    /**
     * Fees stay as the server's strings, so nothing is parsed or rounded here.
     */
    private String delivery_fee;
    private String origin_delivery_fee;
    private DeliveryFeeDiscountDTO delivery_fee_discount;
    /**
     * Detail and total share one row type and are told apart by the itemType set later.
     */
    private List<DeliveryFeeTotalDTO> delivery_fee_detail;
    private List<DeliveryFeeTotalDTO> delivery_fee_total;
    private NotAvailableDTO not_available;

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public String getOrigin_delivery_fee() {
        return origin_delivery_fee;
    }

    public DeliveryFeeDiscountDTO getDelivery_fee_discount() {
        return delivery_fee_discount;
    }

    public List<DeliveryFeeTotalDTO> getDelivery_fee_detail() {
        return delivery_fee_detail;
    }

    public List<DeliveryFeeTotalDTO> getDelivery_fee_total() {
        return delivery_fee_total;
    }

    public NotAvailableDTO getNot_available() {
        return not_available;
    }

    /**
     * One row of the page. itemType is set by the page (0 breakdown, 1 detail, 2 and 3 section
     * heads, 4 unusable discount), not by the server.
     */
    public static class DeliveryFeeTotalDTO implements Serializable, MultiItemEntity {
        /**
         * Defaults to 0, the breakdown type, until setItemType changes it.
         */
        private int itemType;
        private String key;
        private String value;
        private String type;
        private String tips;
        private String title;
        private String text_one;
        /**
         * reason is a title with text lines; sub holds the key/value pairs under the row.
         */
        private ReasonDTO reason;
        private List<SubDTO> sub;

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getType() {
            return type;
        }

        public String getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        public String getText_one() {
            return text_one;
        }

        public ReasonDTO getReason() {
            return reason;
        }

        public List<SubDTO> getSub() {
            return sub;
        }

        /**
         * A key/value pair nested under a row.
         */
        public static class SubDTO implements Serializable {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }

    public static class ReasonDTO implements Serializable {
        private String title;
        private List<String> data;

        public String getTitle() {
            return title;
        }

        public List<String> getData() {
            return data;
        }
    }

    public static class NotAvailableDTO implements Serializable {
        private String title;
        private List<DataDTO> data;

        public String getTitle() {
            return title;
        }

        public List<DataDTO> getData() {
            return data;
        }

        /**
         * The page turns these into rows through JSON, so type is written under the row's
         * itemType key.
         */
        public static class DataDTO implements Serializable {
            private String title;
            private String text_one;
            private ReasonDTO reason;
            /**
             * The same name holds when parsing, so an incoming itemType, not type, fills this
             * field.
             */
            @SerializedName("itemType")
            private int type;

            /**
             * There are setters only: the object is built or changed here and then written out as
             * JSON.
             */
            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
