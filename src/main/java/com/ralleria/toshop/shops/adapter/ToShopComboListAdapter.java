/*
 * Binds each combo bean to one row of a list: name, use time, sale price, struck-through original
 * price, discount rate and a thumbnail. The row's root view is registered as a child click target,
 * so taps reach the caller through the adapter's child-click listener.
 */
package com.ralleria.toshop.shops.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.toshop.model.ToShopComboBean;

import com.ralleria.customer.utils.HtmlUtils;

public class ToShopComboListAdapter extends BaseQuickAdapter<ToShopComboBean, BaseViewHolder> {

    public ToShopComboListAdapter() {
        super(R.layout.customer_item_toshop_list);
    }



    @Override
    protected void convert(BaseViewHolder holder, ToShopComboBean toShopComboBean) {
        holder.setText(R.id.tv_combo_name,toShopComboBean.name);
        holder.setText(R.id.tv_use_time,toShopComboBean.use_time);
        holder.setText(R.id.tv_discount_money,toShopComboBean.sale_amount);
        // The original amount is wrapped in an HTML strike tag before being parsed, e.g. "88"
        // becomes "<s>88</s>" and shows as a crossed-out 88.
        holder.setText(R.id.tv_not_discount_money, HtmlUtils.fromHtml("<s>"+toShopComboBean.original_amount+"</s>"));
        holder.setText(R.id.tv_combo_discount,toShopComboBean.discount_rate);
        // The image URL is resized to 100 before loading, and a 75x75 placeholder fills the view
        // until the image arrives.
        ImageLoader.loadImageWithListener(mContext,ImageLoader.getResizedImageUrl(toShopComboBean.image,100),R.drawable.placeholder_75x75,holder.getView(R.id.iv_icon),null);
        holder.addOnClickListener(R.id.item_toshop_root);

    }
}
