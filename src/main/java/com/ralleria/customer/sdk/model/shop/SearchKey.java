/*
 * Holds one search keyword with its ordering number and an optional shop id.
 */
package com.ralleria.customer.sdk.model.shop;

/**
 * 关键词
 */

public class SearchKey {
    /**
     * Defaults to 0 when never set.
     */
    private int seq;
    /**
     * A boxed Integer, so a missing shop stays null rather than 0. Callers that unbox getShop_id
     * must check for null first.
     */
    private Integer shop_id;
    private String value;

    public int getSeq() {
        return seq;
    }

    public Integer getShop_id() {
        return shop_id;
    }

    public String getValue() {
        return value;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setShop_id(Integer shop_id) {
        this.shop_id = shop_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "SearchKey{" +
                "seq=" + seq +
                ", shop_id=" + shop_id +
                ", value='" + value + '\'' +
                '}';
    }
}
