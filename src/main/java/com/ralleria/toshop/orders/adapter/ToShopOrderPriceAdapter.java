/*
 * Fills the price breakdown rows, one row per money list entry, putting each entry's left and
 * right strings into the row's left and right text views.
 */
package com.ralleria.toshop.orders.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.toshop.model.ToShopPreOrderDTO;

public class ToShopOrderPriceAdapter extends BaseQuickAdapter<ToShopPreOrderDTO.MoneyList, BaseViewHolder> {
	public ToShopOrderPriceAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(BaseViewHolder holder, ToShopPreOrderDTO.MoneyList moneyList) {
		holder.setText(R.id.leftText, moneyList.getLeft());
		holder.setText(R.id.rightText, moneyList.getRight());
	}
}
