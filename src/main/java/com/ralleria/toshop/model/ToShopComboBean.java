/*
 * Adds the BaseEntry marker to the SDK's ToShopComboDTO without adding any members.
 */
package com.ralleria.toshop.model;

import com.ralleria.customer.sdk.toshop.model.ToShopComboDTO;

public class ToShopComboBean extends ToShopComboDTO implements BaseEntry {
}
