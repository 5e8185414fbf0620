/*
 * Defers the list fragment's initData into a Runnable, which the error retry posts with a delay.
 */
package com.ralleria.toshop.shops;

class ListInitRunnable implements Runnable {
    final ToShopListFragment fragment;

    ListInitRunnable(ToShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.initData();
    }
}
