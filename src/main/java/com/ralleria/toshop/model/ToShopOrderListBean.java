package com.ralleria.toshop.model;

import com.ralleria.customer.sdk.toshop.model.ToShopOrderListDTO;

/**
 * @desc ToShop订单列表
 */
public class ToShopOrderListBean extends ToShopOrderListDTO implements BaseEntry {
}
