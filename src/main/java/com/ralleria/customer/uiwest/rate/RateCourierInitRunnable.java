/*
 * Wraps a call to the given courier fragment's initData so that it can be posted or run later as a
 * Runnable.
 */
package com.ralleria.customer.uiwest.rate;

class RateCourierInitRunnable implements Runnable {

    final RateCourierFragment fragment;

    RateCourierInitRunnable(RateCourierFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.initData();
    }
}
