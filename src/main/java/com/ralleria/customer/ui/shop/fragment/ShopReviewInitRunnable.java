/*
 * Runs the review fragment's initData when posted; the error retry posts it after 1500 ms.
 */
package com.ralleria.customer.ui.shop.fragment;

class ShopReviewInitRunnable implements Runnable {
  final ShopReviewFragment fragment;

  ShopReviewInitRunnable(ShopReviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.initData();
  }
}
