/*
 * A BaseQuickAdapter over String items whose row layout id is given at construction. convert binds
 * nothing, so each row shows the layout as inflated.
 */
package com.ralleria.customer.ui.red;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RedSelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public RedSelAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, String o) {

    }
}
