/*
 * Shows category filter entries as rows with a name, a resized icon and a selected look, and
 * remembers which position is selected. Each item's isSelect flag drives the selected state:
 * setLastSel moves the flag from the remembered row to the new one, and convert copies the
 * position of any flagged row it binds back into selIndex.
 */
package com.ralleria.customer.ui.food;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.utils.ImageLoader;

import java.util.List;

public class CateFilterAdapter extends BaseQuickAdapter<ShopV3.Filter.FilterItem, BaseViewHolder> {

    public int getSelIndex() {
        return selIndex;
    }

    private int selIndex;
    public CateFilterAdapter(@Nullable List<ShopV3.Filter.FilterItem> data) {
        super(R.layout.shop_category_default_item, data);
    }

    /**
     * Clears isSelect at the remembered index, sets it at the new one, then rebinds every row;
     * passing the current index again does nothing.
     */
    public void setLastSel(int index){
        if(selIndex==index)
            return;
        getData().get(selIndex).isSelect = false;
        getData().get(index).isSelect = true;
        this.selIndex = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopV3.Filter.FilterItem item) {
        helper.setText(R.id.filter_text,item.name);
        helper.itemView.setSelected(item.isSelect);
        ImageView imageView = helper.getView(R.id.shop_category_icon);
        String imgUrl = ImageLoader.getResizedImageUrl(item.image,100);
        ImageLoader.loadImageWithListener(imageView.getContext(),imgUrl,
                R.drawable.placeholder_s,imageView,null);
        if(item.isSelect){
            selIndex = helper.getAdapterPosition();
        }
    }
}
