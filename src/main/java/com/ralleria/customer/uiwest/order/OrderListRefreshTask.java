/*
 * Runnable that calls refreshData on the OrderListFragment it holds, each time it is run.
 */
package com.ralleria.customer.uiwest.order;

class OrderListRefreshTask implements Runnable {
    final OrderListFragment fragment;

    OrderListRefreshTask(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.refreshData();
    }
}
