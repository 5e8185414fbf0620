/*
 * Wraps one call to onPermissionsReady on the held OrderDetailActivity as a Runnable, so it can be
 * handed to anything that accepts one.
 */
package com.ralleria.customer.uiwest.order;

class OrderDetailRefreshTask implements Runnable {
    final OrderDetailActivity activity;

    OrderDetailRefreshTask(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.onPermissionsReady();
    }
}
