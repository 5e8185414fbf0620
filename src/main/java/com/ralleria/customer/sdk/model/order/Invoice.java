/*
 * Describes one invoice row: shop name, order id, create time and month as strings, order,
 * delivery and invoice amounts as doubles, plus a currency symbol and a boolean check flag. Fields
 * without @SerializedName are matched to JSON keys by their own names, so renaming such a private
 * field changes the key it reads.
 */
package com.ralleria.customer.sdk.model.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Invoice implements Serializable {


    /**
     * Mapped to the key currency_symbol. The "$" initializer survives only when the object is
     * built through the no-arg constructor and the data lacks that key.
     */
    @SerializedName("currency_symbol")
    public String currencySymbol = "$";
    /**
     * Starts false and is read through isCheck. Having no annotation, it would also be filled from
     * a JSON key named check if one arrives.
     */
    private boolean check = false;
    private double invoice_fee;
    private String invoice_label;
    private String order_create_time;
    private double order_delivery_fee;
    private double order_fee;
    private int order_id;
    private String order_month;
    private String shop_name;

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public double getInvoice_fee() {
        return invoice_fee;
    }

    public String getInvoice_label() {
        return invoice_label;
    }

    public String getOrder_create_time() {
        return order_create_time;
    }

    public double getOrder_delivery_fee() {
        return order_delivery_fee;
    }

    public double getOrder_fee() {
        return order_fee;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_month() {
        return order_month;
    }

    public String getShop_name() {
        return shop_name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setInvoice_fee(double invoice_fee) {
        this.invoice_fee = invoice_fee;
    }

    public void setInvoice_label(String invoice_label) {
        this.invoice_label = invoice_label;
    }

    public void setOrder_create_time(String order_create_time) {
        this.order_create_time = order_create_time;
    }

    public void setOrder_delivery_fee(double order_delivery_fee) {
        this.order_delivery_fee = order_delivery_fee;
    }

    public void setOrder_fee(double order_fee) {
        this.order_fee = order_fee;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setOrder_month(String order_month) {
        this.order_month = order_month;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
}
