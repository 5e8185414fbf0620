/*
 * Wraps the held fragment's initData call in a Runnable so it can be posted and run later.
 */
package com.ralleria.customer.ui.shop.fragment;

class DiscountShopInitRunnable implements Runnable {
  final DiscountShopFragment fragment;

  DiscountShopInitRunnable(DiscountShopFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.initData();
  }
}
