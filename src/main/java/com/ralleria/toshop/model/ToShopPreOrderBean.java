package com.ralleria.toshop.model;

import com.ralleria.customer.sdk.toshop.model.ToShopPreOrderDTO;

/**
 * @desc ToShop预订单
 */
public class ToShopPreOrderBean extends ToShopPreOrderDTO implements BaseEntry {
}
