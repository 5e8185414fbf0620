/*
 * Lists the members of a group order, each row showing the member's avatar, nickname and a nested
 * list of their food lines through GroupOrderFoodAdapter. The originator's row also shows a choice
 * label and a second text, whose wording depends on whether the member has items yet. Delete and
 * description taps go to the adapter's child click listener.
 */
package com.ralleria.customer.ui.order.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.grouporder.GroupOrderItems;
import com.ralleria.customer.utils.ImageLoader;

public class GroupOrderAdapter extends BaseQuickAdapter<GroupOrderItems, BaseViewHolder> {

    public GroupOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupOrderItems item) {
        ImageView userHeader = helper.getView(R.id.iv_user_icon);
        //set icon
        ImageLoader.loadImageWithListener(mContext, item.user_head_icon, R.drawable.portrait_placeholder, userHeader, null);
        //set name
        helper.setText(R.id.tv_name, item.user_nick_name);
        // Both originator views are shown only for the originator; other members see neither.
        helper.setGone(R.id.tv_group_order_choice, item.is_originator);
        helper.setGone(R.id.view_gloabl_cart_item_structure, item.is_originator);
        // The originator is offered editing, and every other member a details view.
        helper.setText(R.id.tv_group_order_desc, item.is_originator ? mContext.getString(R.string.group_order_edit_purchase) : mContext.getString(R.string.group_order_see_details));
        // A null item list counts as an empty one, for the originator and the others alike.
        if (item.items == null || item.items.isEmpty()) {
            helper.setGone(R.id.tv_group_order_desc, false);
            // This text is written for every row but is visible only on the originator's, where no
            // items means only editing is offered and some items lead to inviting friends.
            helper.setText(R.id.view_gloabl_cart_item_structure, mContext.getString(R.string.group_order_edit_purchase_only));
        } else {
            helper.setGone(R.id.tv_group_order_desc, true);
            helper.setText(R.id.view_gloabl_cart_item_structure, mContext.getString(R.string.group_order_invite_friends));
        }
        // tv_valid appears only when has_change is true and carries has_change_message.
        helper.setGone(R.id.tv_valid, item.has_change);
        helper.setText(R.id.tv_valid, item.has_change_message);
        RecyclerView recyclerView = helper.getView(R.id.global_cart_shop_recycler);
        // A new nested adapter is built on every bind, so a recycled row never shows the previous
        // member's food.
        BaseQuickAdapter groupOrderFoodAdapter = new GroupOrderFoodAdapter(R.layout.item_order_group_food);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(groupOrderFoodAdapter);
        // bindToRecyclerView comes before setEmptyView because an empty view given by layout id is
        // inflated against the bound RecyclerView; with no items, view_empty_content is shown.
        groupOrderFoodAdapter.bindToRecyclerView(recyclerView);
        groupOrderFoodAdapter.setEmptyView(R.layout.view_empty_content);
        groupOrderFoodAdapter.setNewData(item.items);
        helper.addOnClickListener(R.id.delete_customer);
        helper.addOnClickListener(R.id.tv_group_order_desc);
    }
}
