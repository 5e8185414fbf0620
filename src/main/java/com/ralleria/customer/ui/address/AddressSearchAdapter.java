/*
 * Binds each EASIAddress to a row of the layout given at construction, putting its title and
 * formatted_address into the title and formatted_address text views.
 */
package com.ralleria.customer.ui.address;

import com.ralleria.customer.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.sdk.model.config.EASIAddress;

public class AddressSearchAdapter extends BaseQuickAdapter<EASIAddress, BaseViewHolder> {
    public AddressSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EASIAddress item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.formatted_address, item.formatted_address);
    }
}
