/*
 * Holds one delivery fee discount entry as plain serializable data: an id, the fee and original
 * price kept as strings, the texts for switching and cancelling, a params string and a list of key
 * and value pairs. Getters and setters store and return fields as given, with no parsing or
 * checks, and sub stays null until it is set.
 */
package com.ralleria.customer.model.order;

import java.io.Serializable;
import java.util.List;

public class DeliveryFeeDiscountDTO implements Serializable {
    private String deliveryFee;
    private int id;
    private String cancel_text;
    private String originalPrice;
    private String params;
    private String switch_text;
    private String text;
    private List<SubDTO> sub;

    public String getCancel_text() {
        return cancel_text;
    }

    public void setCancel_text(String cancel_text) {
        this.cancel_text = cancel_text;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getSwitch_text() {
        return switch_text;
    }

    public void setSwitch_text(String switch_text) {
        this.switch_text = switch_text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<SubDTO> getSub() {
        return sub;
    }

    public void setSub(List<SubDTO> sub) {
        this.sub = sub;
    }

    /**
     * One key and value pair from the sub list; both are strings that stay null until set, and the
     * class is nested static so it needs no outer instance.
     */
    public static class SubDTO implements Serializable{
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
