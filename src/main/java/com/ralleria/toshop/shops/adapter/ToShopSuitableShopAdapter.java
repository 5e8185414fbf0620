/*
 * Binds each shop that a voucher applies to: name and address, with fixed row padding and text
 * size. Four child views are registered as click targets for map, address, call and navigate
 * actions, all handled by the caller's child-click listener.
 */
package com.ralleria.toshop.shops.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.toshop.model.ToShopVoucherDetailBean;

public class ToShopSuitableShopAdapter  extends BaseQuickAdapter<ToShopVoucherDetailBean.ShopInfo, BaseViewHolder> {


    public ToShopSuitableShopAdapter() {
        super(R.layout.customer_sheet_toshop_classify_info_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToShopVoucherDetailBean.ShopInfo item) {
        // Padding is set in code on every bind: 12dp above and below, and none at the sides.
        holder.itemView.setPadding(0, DimenUtils.dpToPx(mContext, 12), 0, DimenUtils.dpToPx(mContext, 12));
        holder.setText(R.id.tv_toshop_name, item.getShop_name());
        holder.setText(R.id.tv_toshop_address, item.getShop_addr());

        TextView tvAddress = (TextView) holder.getView(R.id.tv_toshop_address);
        // A DIP unit sets the address to 15dp, so it does not scale with the user's font size the
        // way sp would.
        tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
        holder.addOnClickListener(R.id.ll_toshop_map_position);
        holder.addOnClickListener(R.id.tv_toshop_address);
        // The caller tells the taps apart by view id in its child-click listener.
        holder.addOnClickListener(R.id.call_shop, R.id.navigate_to);
    }



}
