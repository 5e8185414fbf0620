/*
 * Shows each menu bean's name in a single text view, bold when the bean is selected and regular
 * otherwise.
 */
package com.ralleria.toshop.shops.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.toshop.model.ToShopGoodsMenuBean;

public class ToShopGoodsMenuAdapter extends BaseQuickAdapter<ToShopGoodsMenuBean, BaseViewHolder> {

    private Typeface normal;
    private Typeface select;

    public ToShopGoodsMenuAdapter() {
        super(R.layout.customer_shop_goods_item);
        // Both typefaces are created once here and reused on every bind, so convert only chooses
        // between them and never allocates a new one.
        normal = Typeface.SANS_SERIF;
        select = Typeface.create(normal, Typeface.BOLD);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToShopGoodsMenuBean toShopGoodsMenuBean) {
        TextView tvName = holder.getView(R.id.tv_goods_menu_name);
        tvName.setText(toShopGoodsMenuBean.getName());
        tvName.setTypeface(toShopGoodsMenuBean.isSelected() ? select : normal);
    }
}
