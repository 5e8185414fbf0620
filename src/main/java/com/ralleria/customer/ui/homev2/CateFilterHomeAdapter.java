/*
 * Renders a row of category filter chips with a single selected one. Selection is held in two
 * places that must agree. The isSelect flag on each FilterItem drives convert, which shows the row
 * as selected with bold 17dp text, or normal 14dp text otherwise. selIndex is moved by setLastSel
 * and is also overwritten by convert whenever it binds a selected item.
 */
package com.ralleria.customer.ui.homev2;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopV3;

import java.util.List;

public class CateFilterHomeAdapter extends BaseQuickAdapter<ShopV3.Filter.FilterItem, BaseViewHolder> {

    private Typeface normal = Typeface.SANS_SERIF;
    private Typeface select = Typeface.create(normal, Typeface.BOLD);
    /**
     * Starts at 0, so setLastSel treats item 0 as the current selection until a selected row has
     * been bound.
     */
    private int selIndex;

    public CateFilterHomeAdapter(Context context, @Nullable List<ShopV3.Filter.FilterItem> data) {
        super(R.layout.item_shop_cate_filter_small_home, data);
    }

    public CateFilterHomeAdapter(Context context, int layoutResId) {
        super(layoutResId, null);
    }

    public int getSelIndex() {
        return selIndex;
    }

    public void setLastSel(int position) {
        if (selIndex == position) {
            return;
        }
        // The old flag is cleared before the new one is set so that only one item stays flagged;
        // both indices must lie inside getData().
        getData().get(selIndex).isSelect = false;
        getData().get(position).isSelect = true;
        selIndex = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopV3.Filter.FilterItem item) {
        helper.setText(R.id.tv_filter_name, item.name);
        helper.itemView.setSelected(item.isSelect);
        TextView name = helper.getView(R.id.tv_filter_name);
        name.setTypeface(item.isSelect ? select : normal);
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.isSelect ? 17 : 14);
        if (item.isSelect) {
            selIndex = helper.getAdapterPosition();
        }
    }
}
