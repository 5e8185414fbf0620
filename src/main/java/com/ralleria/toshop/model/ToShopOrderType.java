package com.ralleria.toshop.model;

/**
 * @desc ToShop订单类型
 */
public interface ToShopOrderType {
    /**全部*/
    String COMPLETE = "complete";
    /**待支付*/
    String UNPAID = "unpaid";
    /**进行中*/
    String UNDERWAY = "underway";
    /**售后中 + 已完成*/
    String AFTER_SALES = "after_sales";
}
