/*
 * Runnable that has the fragment's presenter load discount data, reading both the presenter and
 * the query map only when it runs.
 */
package com.ralleria.customer.ui.me;

class DeliveryDiscountLoadTask implements Runnable {

  final DeliveryDiscountFragment fragment;

  DeliveryDiscountLoadTask(DeliveryDiscountFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.presenter.loadDiscountData(fragment.queryMap);
  }
}
