/*
 * Shop record that also carries a list item type for multi-type adapters. The no-argument
 * constructor uses type 0.
 */
package com.ralleria.customer.ui.homev2;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralleria.customer.sdk.model.shop.ShopV2;

public class MultiData extends ShopV2 implements MultiItemEntity {
  private int type;

  public MultiData(int type) {
    this.type = type;
  }

  public MultiData() {
    type = 0;
  }

  @Override public int getItemType() {
    return type;
  }
}
