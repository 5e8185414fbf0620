/*
 * Binds each ShopBusiness row to the layout given at construction, showing its date and its
 * business times.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.text.TextUtils;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopBusiness;

public class BusinessAdapter extends BaseQuickAdapter<ShopBusiness, BaseViewHolder> {
    public BusinessAdapter(@LayoutRes int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBusiness item) {
        helper.setText(R.id.txtDay, item.getDate());
        // Times are joined one per line, so two entries "a" and "b" give "a\nb", and an empty list
        // shows "". getBusiness must not return null, since isEmpty is called on it.
        String businessTime = item.getBusiness().isEmpty() ? "" : TextUtils.join("\n", item.getBusiness());
        helper.setText(R.id.txtTime, businessTime);
    }
}
