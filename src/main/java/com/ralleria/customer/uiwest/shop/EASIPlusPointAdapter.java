/*
 * Recycler adapter for point-to-coupon rows. It chooses the layout from each item's type: 1 gives
 * the start layout and 2 the normal one. Both layouts receive the same three texts from the item.
 */
package com.ralleria.customer.uiwest.shop;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.user.EASIPlusBonus;

import java.util.List;

public class EASIPlusPointAdapter extends BaseMultiItemQuickAdapter<EASIPlusBonus, BaseViewHolder> {

    public EASIPlusPointAdapter(List<EASIPlusBonus> data) {
        super(data);
        addItemType(1, R.layout.customer_view_easi_bonus_item_start);
        addItemType(2, R.layout.customer_view_easi_bonus_item_normal);
    }

    @Override
    protected void convert(BaseViewHolder helper, EASIPlusBonus item) {
        helper.setText(R.id.tv_coupon, item.coupon_info);
        helper.setText(R.id.tv_points, item.bonus_info);
        helper.setText(R.id.tv_exchange, item.bonus_amount_info);
    }
}
