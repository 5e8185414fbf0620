/*
 * Callback the order list adapter calls when an unpaid order's countdown ends.
 */
package com.ralleria.toshop.orders.adapter;

public interface OrderRefreshListener {
	void onRefresh();
}
