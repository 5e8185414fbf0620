/*
 * Lists filter menu entries, showing the tip view and a bold title only on the row whose layout
 * position equals checkItemPosition; the items' own isSelect flags are not consulted.
 */
package com.ralleria.customer.ui.food;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopV3;

public class FilterMenuAdapter extends BaseQuickAdapter<ShopV3.Filter.FilterItem, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is marked before any call to setChecked.
     */
    private int checkItemPosition = 0;

    public FilterMenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Every row is rebound because both the previously checked row and the newly checked row must
     * change.
     */
    public void setChecked(int checkItemPosition){
        this.checkItemPosition = checkItemPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopV3.Filter.FilterItem item ) {
        final int pos = helper.getLayoutPosition();
        helper.setText(R.id.tv_title, item.name);
        helper.setVisible(R.id.tv_tip, pos == checkItemPosition);
        if(pos == checkItemPosition) {
            helper.setTypeface(R.id.tv_title, Typeface.defaultFromStyle(Typeface.BOLD));
        }
        else{
            helper.setTypeface(R.id.tv_title, Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
