/*
 * Shows a strip of extra filter chips where at most one is selected and none may be, with selIndex
 * of -1 meaning no selection. setLastSel and unSel keep the isSelect flags and selIndex in step,
 * then rebind every row. convert styles each row from its flag, and when it binds a selected row
 * it records that position and scrolls the list to it.
 */
package com.ralleria.customer.ui.homev2;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopV3;

import java.util.List;

public class FilterExtHomeAdapter extends BaseQuickAdapter<ShopV3.Filter.FilterItem, BaseViewHolder> {

    private Typeface normal = Typeface.SANS_SERIF;
    private Typeface select = Typeface.create(normal, Typeface.BOLD);
    private int selIndex = -1;

    public FilterExtHomeAdapter(Context context, @Nullable List<ShopV3.Filter.FilterItem> data) {
        super(R.layout.item_shop_ext_filter, data);
    }

    public void setLastSel(int position) {
        if (selIndex == position) {
            return;
        }
        // The old index is checked against -1 and against the current list size because the data
        // may have shrunk since it was stored; the new position is used unchecked.
        if (selIndex >= 0 && getData().size() > selIndex)
            getData().get(selIndex).isSelect = false;
        getData().get(position).isSelect = true;
        selIndex = position;
        notifyDataSetChanged();
    }

    public void unSel() {
        if (selIndex >= 0 && getData().size() > selIndex) {
            getData().get(selIndex).isSelect = false;
        }
        selIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopV3.Filter.FilterItem item) {
        helper.setText(R.id.tv_filter_name, item.name);
        helper.itemView.setSelected(item.isSelect);
        TextView name = helper.getView(R.id.tv_filter_name);
        name.setTypeface(item.isSelect ? select : normal);

        if (item.isSelect) {
            selIndex = helper.getAdapterPosition();
            // The scroll is posted so it runs after the current bind pass, and the runnable reads
            // selIndex when it runs, not when it was posted.
            helper.itemView.post(new Runnable() {
                @Override
                public void run() {
                    getRecyclerView().scrollToPosition(selIndex);
                }
            });
        }
    }
}
