/*
 * String codes for a goods item's sale status: FOR_SALE plus the three shelf states.
 */
package com.ralleria.toshop.model;

/**
 * @desc ToShop商品
 */
public interface ToShopGoodsStatus {
    /**
     * ·shelf_on：上架
     * ·shelf_off：下架
     * ·deleted：删除
     */
    String FOR_SALE = "for_sale";
    String SHELF_ON = "shelf_on";
    String SHELF_OFF = "shelf_off";
    String DELETED = "deleted";
}
