/*
 * Wraps the held fragment's initData call in a Runnable so it can be posted and run later.
 */
package com.ralleria.customer.ui.shop.fragment;

class ShopDetailZhInitRunnable implements Runnable {
  final ShopDetailZhFragment fragment;

  ShopDetailZhInitRunnable(ShopDetailZhFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.initData();
  }
}
