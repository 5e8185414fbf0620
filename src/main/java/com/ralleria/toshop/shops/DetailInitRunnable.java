/*
 * Wraps a call to the detail activity's initData in a Runnable so it can be posted and run later.
 */
package com.ralleria.toshop.shops;

class DetailInitRunnable implements Runnable {
    final ToShopShopDetailActivity activity;

    DetailInitRunnable(ToShopShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initData();
    }
}
