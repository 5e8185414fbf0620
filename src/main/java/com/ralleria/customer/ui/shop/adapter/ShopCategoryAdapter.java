/*
 * Shows category names in a side list, where the row at mIndex gets a highlight background,
 * colour, bold text and a visible line, and every other row gets the plain style.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;

public class ShopCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int mIndex;

    /**
     * Rebinds all rows so that the previously highlighted row is restored to the plain style.
     */
    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;
        notifyDataSetChanged();
    }

    public ShopCategoryAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.tv_category, item);
        TextView textView = helper.getView(R.id.tv_category);
        if (helper.getAdapterPosition() == mIndex) {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.ui_color_F6F6F8));
            helper.setTextColor(R.id.tv_category, mContext.getResources().getColor(R.color.ui_color_DA121A));
            helper.setVisible(R.id.line, true);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.ui_color_F5F6F7));
            helper.setTextColor(R.id.tv_category, mContext.getResources().getColor(R.color.ui_color_151D2D));
            helper.setVisible(R.id.line, false);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
