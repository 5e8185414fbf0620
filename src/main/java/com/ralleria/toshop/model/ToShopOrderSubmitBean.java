package com.ralleria.toshop.model;

import com.ralleria.customer.sdk.toshop.model.ToShopOrderSubmitDTO;

/**
 * @desc ToShop订单提交
 */
public class ToShopOrderSubmitBean extends ToShopOrderSubmitDTO implements BaseEntry {
}
