/*
 * Adapts filter items into rows showing a name and a loaded image, with one selected position.
 * setLastSel clears the isSelect flag at the old index, sets it at the new one and redraws every
 * row. convert marks each row's selected state and updates selIndex from whichever bound item is
 * flagged.
 */
package com.ralleria.customer.widget.sourcefilter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.utils.ImageLoader;

import java.util.List;

public class SourceWithImageFilterAdapter extends BaseQuickAdapter<ShopV3.Filter.FilterItem, BaseViewHolder> {

    /**
     * Starts at 0, so the first setLastSel clears item 0's flag.
     */
    private int selIndex;

    public SourceWithImageFilterAdapter(@Nullable List<ShopV3.Filter.FilterItem> data) {
        super(R.layout.item_source_with_image_filter, data);
    }

    public int getSelIndex() {
        return selIndex;
    }

    public void setLastSel(int position) {
        if (selIndex == position) return;
        // Both selIndex and position must be valid indexes into the data, or get throws
        // IndexOutOfBoundsException.
        getData().get(selIndex).isSelect = false;
        getData().get(position).isSelect = true;
        selIndex = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopV3.Filter.FilterItem item) {
        helper.setText(R.id.name, item.name);
        helper.itemView.setSelected(item.isSelect);
        ImageView ivImage = helper.getView(R.id.image);
        ImageLoader.loadImageWithListener(ivImage.getContext(), item.image, R.drawable.ic_default_category_bg, ivImage, null);
        if (item.isSelect) {
            // This keeps selIndex in line with flags that were already set in the data when their
            // rows are bound.
            selIndex = helper.getAdapterPosition();
        }
    }


}
