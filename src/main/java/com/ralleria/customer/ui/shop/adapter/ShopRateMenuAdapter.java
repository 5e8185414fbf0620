/*
 * Binds the review filter chips of a shop and keeps one filter marked selected through the isSel
 * flag stored on the filter objects themselves.
 */
package com.ralleria.customer.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopReview;

public class ShopRateMenuAdapter extends BaseQuickAdapter<ShopReview.RateFilter, BaseViewHolder> {

    /**
     * The filter last passed to resetSelView; null until the first call.
     */
    private ShopReview.RateFilter selView;

    public ShopRateMenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Clears the flag on the previous filter and sets it on the new one; it does not refresh rows,
     * so the caller must notify the adapter for the change to show.
     */
    public void resetSelView(ShopReview.RateFilter curView) {

        if (selView != null) {
            selView.isSel = false;
        }
        curView.isSel = true;
        selView = curView;
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopReview.RateFilter item) {
        helper.setText(R.id.text, item.text);
        // Taps on the text reach the adapter's item-child click listener, where the caller can
        // pick the filter.
        helper.addOnClickListener(R.id.text);
        helper.itemView.setSelected(item.isSel);
    }
}
