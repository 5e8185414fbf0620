/*
 * Shows one member's food line in a group order: count, name, an optional description, the price,
 * and an original price that is struck through and hidden when empty.
 */
package com.ralleria.customer.ui.order.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.grouporder.GroupOrderFoodItem;

public class GroupOrderFoodAdapter extends BaseQuickAdapter<GroupOrderFoodItem, BaseViewHolder> {

    public GroupOrderFoodAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupOrderFoodItem item) {
        helper.setText(R.id.tv_group_food_count, String.valueOf(item.count));
        helper.setText(R.id.tv_group_food_name, item.name);
        // The description is shown only when non-empty, and a null description is hidden the same
        // way.
        helper.setGone(R.id.tv_group_food_desc, !TextUtils.isEmpty(item.item_describe));
        helper.setText(R.id.tv_group_food_desc, item.item_describe);
        helper.setText(R.id.tv_group_food_price, item.total_price);
        helper.setText(R.id.tv_group_food_original_price, item.original_total_price);
        helper.setGone(R.id.tv_group_food_original_price, !TextUtils.isEmpty(item.original_total_price));
        TextView tv = helper.getView(R.id.tv_group_food_original_price);
        // setFlags replaces all paint flags, so every original price is drawn with strike-through
        // and anti-aliasing.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
