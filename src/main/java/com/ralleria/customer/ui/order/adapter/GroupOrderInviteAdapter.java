/*
 * Binds each group-order invite to a list row, showing its title and content and an avatar icon
 * chosen from the invite's icon_type.
 */
package com.ralleria.customer.ui.order.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.grouporder.GroupOrderInviteData;
import com.ralleria.customer.utils.GroupOrderInviteUtils;

import java.util.List;

public class GroupOrderInviteAdapter extends BaseQuickAdapter<GroupOrderInviteData, BaseViewHolder> {

    public GroupOrderInviteAdapter(int layoutResId, @Nullable List<GroupOrderInviteData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupOrderInviteData item) {
        helper.setText(R.id.tv_account_name, item.title);
        helper.setText(R.id.tv_content, item.content);
        // The int from GroupOrderInviteUtils.getIcon is used as a drawable resource id for the
        // avatar.
        helper.setImageResource(R.id.iv_user_head, GroupOrderInviteUtils.getIcon(item.icon_type));
    }

}
