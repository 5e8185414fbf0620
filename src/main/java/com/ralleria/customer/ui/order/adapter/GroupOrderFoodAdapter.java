package com.ralleria.customer.ui.order.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.sdk.model.grouporder.GroupOrderFoodItem;

/**
 * One food line inside a group order participant.
 */
public class GroupOrderFoodAdapter extends BaseQuickAdapter<GroupOrderFoodItem, BaseViewHolder> {

    public GroupOrderFoodAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupOrderFoodItem item) {
        // Views are looked up by raw resource ids, so these must match the ids in
        // item_order_group_food.
        helper.setText(2131364361, String.valueOf(item.count));
        helper.setText(2131364363, item.name);
        helper.setGone(2131364364, !TextUtils.isEmpty(item.item_describe));
        helper.setText(2131364364, item.item_describe);
        helper.setText(2131364365, item.total_price);
        helper.setText(2131364536, item.original_total_price);
        // The original price shows only when it is set, and it is drawn struck through.
        helper.setGone(2131364536, !TextUtils.isEmpty(item.original_total_price));
        TextView tv = helper.getView(2131364536);
        // These flags replace the paint's other flags and keep only strike-through and
        // anti-aliasing.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
