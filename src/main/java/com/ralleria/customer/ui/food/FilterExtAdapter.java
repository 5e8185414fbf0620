/*
 * Shows extra filter options as text rows, marking a chosen row with the selected state and bold
 * text and scrolling the list to it. A selIndex of -1 means nothing is chosen; setLastSel and
 * unSel update both the item flags and selIndex, while convert records the position of any flagged
 * row it binds.
 */
package com.ralleria.customer.ui.food;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopV3;

import java.util.List;

public class FilterExtAdapter extends BaseQuickAdapter<ShopV3.Filter.FilterItem, BaseViewHolder> {

    private int selIndex = -1;

    private Typeface normal = Typeface.SANS_SERIF;
    private Typeface select = Typeface.create(normal, Typeface.BOLD);

    public FilterExtAdapter(Context context, @Nullable List<ShopV3.Filter.FilterItem> data) {
        super(R.layout.filter_ext_txt_item, data);
    }

    public void setLastSel(int index){
        if(selIndex==index)
            return;
        // The bounds check guards the stored index, which may point past the end of a list that
        // has since become shorter.
        if(selIndex>=0&&getData().size()>selIndex) {
            getData().get(selIndex).isSelect = false;
        }
        getData().get(index).isSelect = true;
        this.selIndex = index;
        notifyDataSetChanged();
    }

    public void unSel(){
        if(selIndex>=0&&getData().size()>selIndex)
            getData().get(selIndex).isSelect = false;
        this.selIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopV3.Filter.FilterItem item) {
        helper.setText(R.id.filter_text, item.name);
        helper.itemView.setSelected(item.isSelect);
        ((TextView)helper.getView(R.id.filter_text)).setTypeface(item.isSelect ? select : normal);
        if(item.isSelect){
            selIndex = helper.getAdapterPosition();
            // The scroll is posted so it runs after the current layout pass; the runnable reads
            // selIndex when it runs, so it scrolls to the latest recorded position rather than
            // necessarily this row's.
            helper.itemView.post(new Runnable() {
                @Override
                public void run() {
                    getRecyclerView().scrollToPosition(selIndex);
                }
            });
        }
    }
}
