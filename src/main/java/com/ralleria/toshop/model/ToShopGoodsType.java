/*
 * String codes that tell a combo item apart from a voucher item.
 */
package com.ralleria.toshop.model;

/**
 * @desc ToShop商品
 */
public interface ToShopGoodsType {
    String COMBO = "combo";
    String VOUCHER = "voucher";
}
