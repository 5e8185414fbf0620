/*
 * Binds each option row: the name is bold when the option is checked, and the description appears
 * only when the option's value is non-empty.
 */
package com.ralleria.customer.uiwest.shop;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.model.OptionItem;

public class ShopDetailMenuListAdapter extends BaseQuickAdapter<OptionItem, BaseViewHolder> {
    private Typeface normal = Typeface.SANS_SERIF;
    /**
     * Bold variant of the sans-serif face, built once and reused for every checked row.
     */
    private Typeface select = Typeface.create(normal, Typeface.BOLD);

    public ShopDetailMenuListAdapter() {
        super(R.layout.item_shop_detail_menu_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, OptionItem item) {
        TextView tvName = helper.getView(R.id.menu_item_name);
        tvName.setText(item.getName());
        tvName.setTypeface(item.isChecked() ? select : normal);
        // The value is set even when its view is hidden, so an empty value leaves the row showing
        // only the name.
        helper.setGone(R.id.menu_item_desc, !TextUtils.isEmpty(item.getValue()));
        helper.setText(R.id.menu_item_desc, item.getValue());
    }
}
