/*
 * Result of one payment attempt, built in a single constructor call; its three public fields stay
 * writable afterwards.
 */
package com.ralleria.toshop.model;

/**
 * @desc Toshop订单支付结果
 */
public class ToShopPayResult implements BaseEntry{
    /**订单号*/
    public long id;
    /**是否已支付，支付成功才为true*/
    public boolean paid;
    /**是否可以重新支付，用来区分未支付成功时是否需要重试*/
    public boolean retry;

    public ToShopPayResult(long id, boolean paid, boolean retry) {
        this.id = id;
        this.paid = paid;
        this.retry = retry;
    }
}
