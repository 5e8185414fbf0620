/*
 * Wraps a call to the given shop fragment's initData so that it can be posted or run later as a
 * Runnable.
 */
package com.ralleria.customer.uiwest.rate;

class RateShopInitRunnable implements Runnable {

    final RateShopFragment fragment;

    RateShopInitRunnable(RateShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.initData();
    }
}
