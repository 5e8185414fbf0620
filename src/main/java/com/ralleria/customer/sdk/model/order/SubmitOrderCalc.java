/*
 * Serializable model of an order calculation: the food items, a transaction fee, a total and
 * groups of cost lines.
 */
package com.ralleria.customer.sdk.model.order;

import com.ralleria.customer.sdk.model.shop.order.ShopFood;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubmitOrderCalc implements Serializable {

	public List<ShopFood> items;
	public float transaction_fee;
	public float total_fee;
	public List<List<OrderCalc.OrderFees>> cost_group;

	/**
	 * Flattens cost_group into one list and adds a style_type -110 entry between groups but not
	 * after the last one; [[a,b],[c]] gives [a,b,sep,c] and [[],[c]] gives [sep,c].
	 */
	public List<OrderCalc.OrderFees> getCosts() {
		List<OrderCalc.OrderFees> list = new ArrayList<>();

		// A null cost_group gives an empty list rather than null.
		if (null == cost_group) {
			return list;
		}
		for (int position = 0; position < cost_group.size(); position++) {
			list.addAll(cost_group.get(position));
			// separator entry between groups
			if (position < cost_group.size() - 1) {
				OrderCalc.OrderFees temp = new OrderCalc.OrderFees();
				temp.style_type = -110;
				list.add(temp);
			}
		}
		return list;
	}
}
