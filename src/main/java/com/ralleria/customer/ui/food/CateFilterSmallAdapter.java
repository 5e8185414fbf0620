/*
 * Renders category filters as text chips whose selected state shows through the view's selected
 * flag, wider horizontal padding and a bold face. Selection is kept in each item's isSelect flag
 * plus selIndex; setLastSel rewrites the flags and refreshes the whole list, while convert only
 * reads them.
 */
package com.ralleria.customer.ui.food;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.utils.DimenUtils;

import java.util.List;

public class CateFilterSmallAdapter extends BaseQuickAdapter<ShopV3.Filter.FilterItem, BaseViewHolder> {

    private Typeface normal = Typeface.SANS_SERIF;
    private Typeface select = Typeface.create(normal, Typeface.BOLD);
    private int pad16;
    private int pad10;
    private int selIndex;
    public CateFilterSmallAdapter(Context context, @Nullable List<ShopV3.Filter.FilterItem> data) {
        super(R.layout.cate_filter_small_item, data);
        // Both paddings are converted to pixels once from the construction Context, so convert can
        // apply them without needing a Context.
        pad16 = DimenUtils.dpToPx(context, 16);
        pad10 = DimenUtils.dpToPx(context, 10);
    }

    public void setLastSel(int index){
        // Returns early only when the index is both remembered and still flagged, so calling again
        // with the same index restores the flag if it has been cleared.
        if(selIndex==index && getData().get(index).isSelect)
            return;
        // Like the other category adapter, selIndex starts at 0 and is only changed here; convert
        // never updates it, so preselected data is not tracked and every item is cleared here.
        for (ShopV3.Filter.FilterItem item : getData()) {
            item.isSelect = false;
        }
        getData().get(index).isSelect = true;
        this.selIndex = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopV3.Filter.FilterItem item) {
        helper.setText(R.id.filter_text, item.name);
        helper.itemView.setSelected(item.isSelect);
        // Selected text gets 16dp on each side and others 10dp; both branches set padding because
        // a recycled holder keeps whatever padding its previous item used.
        if(item.isSelect){
            helper.getView(R.id.filter_text).setPadding(pad16, 0, pad16, 0);
        }
        else{
            helper.getView(R.id.filter_text).setPadding(pad10, 0, pad10, 0);
        }
        ((TextView)helper.getView(R.id.filter_text)).setTypeface(item.isSelect ? select : normal);
    }
}
