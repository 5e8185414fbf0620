/*
 * Binds each other-info pair as a single row, with the left text in tv_name and the right text in
 * tv_price.
 */
package com.ralleria.customer.uiwest.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.ItemMenu;

public class OrderDetailFoodOtherInfoAdapter extends BaseQuickAdapter<ItemMenu.OtherInfoBean, BaseViewHolder> {

    public OrderDetailFoodOtherInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMenu.OtherInfoBean item) {
        // Both texts are set on every bind, so a recycled row never keeps old values.
        helper.setText(R.id.tv_name, item.getLeft_text());
        helper.setText(R.id.tv_price, item.getRight_text());
    }

}
