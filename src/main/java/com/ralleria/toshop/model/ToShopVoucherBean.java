package com.ralleria.toshop.model;

import com.ralleria.customer.sdk.toshop.model.ToShopVoucherDTO;

/**
 * @desc ToShop券
 */
public class ToShopVoucherBean extends ToShopVoucherDTO implements BaseEntry {
}
