/*
 * The text-only version of the filter adapter keeps one selected position the same way: setLastSel
 * moves the isSelect flag and redraws. convert shows the selected item in bold at 17 dip and the
 * others in sans-serif at 14 dip.
 */
package com.ralleria.customer.widget.sourcefilter;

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

public class SourceWithoutImageFilterAdapter extends BaseQuickAdapter<ShopV3.Filter.FilterItem, BaseViewHolder> {
    private int selIndex;

    public SourceWithoutImageFilterAdapter(Context context, @Nullable List<ShopV3.Filter.FilterItem> data) {
        super(R.layout.item_source_without_image_filter, data);
    }


    /**
     * The caller supplies the row layout, and the adapter starts with no data.
     */
    public SourceWithoutImageFilterAdapter(Context context, int layoutResId) {
        super(layoutResId, null);
    }

    public int getSelIndex() {
        return selIndex;
    }
    /**
     * Both typefaces are created once per adapter and reused on every bind.
     */
    private Typeface normal = Typeface.SANS_SERIF;
    private Typeface select = Typeface.create(normal, Typeface.BOLD);
    public void setLastSel(int position) {
        // Reselecting the current position returns without redrawing.
        if (selIndex == position) return;
        // Requires selIndex and position to be inside the data, otherwise get throws
        // IndexOutOfBoundsException.
        getData().get(selIndex).isSelect = false;
        getData().get(position).isSelect = true;
        selIndex = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopV3.Filter.FilterItem item) {
        helper.setText(R.id.tv_name, item.name);
        helper.itemView.setSelected(item.isSelect);
        TextView name=helper.getView(R.id.tv_name);
        name.setTypeface(item.isSelect ? select : normal);
        // The size is in dip, so it scales with screen density but not with the user's font size
        // setting.
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP,item.isSelect?17:14);
        if (item.isSelect) {
            // Items that are flagged as selected in fresh data set selIndex once they are drawn.
            selIndex = helper.getAdapterPosition();
        }
    }


}
