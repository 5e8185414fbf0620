/*
 * Runnable that, when run, calls onPermissionsReady on the shop detail activity it was built with.
 */
package com.ralleria.customer.uiwest.shop;

class ShopDetailRefreshTask implements Runnable {

    final ShopDetailActivityV2 activity;

    ShopDetailRefreshTask(ShopDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onPermissionsReady();
    }
}
