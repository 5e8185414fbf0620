package com.ralleria.toshop.model;

/**
 * @desc ToShop订单-按钮
 */
public interface ToShopOrderActionType {
    /**支付*/
    String PAY = "pay";
    /**二维码*/
    String QRCODE = "qrcode";
    /**帮助*/
    String HELP = "help";
    /**退款*/
    String REFUND = "refund";
    /**取消*/
    String CANCEL = "cancel";
    /**再来一单*/
    String PURCHASE_MORE = "purchase_more";
}
