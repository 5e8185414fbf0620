/*
 * Shows each shop label as an item_tag row holding only its event_name in tv_tag, with list
 * storage, recycling and updates handled by BaseQuickAdapter.
 */
package com.ralleria.customer.uiwest.shop;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.Shop;

import java.util.List;

public class TagFlowAdapter extends BaseQuickAdapter<Shop.ShopLabel, BaseViewHolder> {

    public TagFlowAdapter(@Nullable List<Shop.ShopLabel> data) {
        super(R.layout.item_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Shop.ShopLabel item) {
        helper.setText(R.id.tv_tag, item.event_name);
    }
}
