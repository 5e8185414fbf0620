/*
 * BaseQuickAdapter inflates the layout passed to the constructor for each row and calls convert
 * once per MeOption, so that layout must contain views with the ids title and icon.
 */
package com.ralleria.customer.ui.me.new_ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.home.MeOption;
import com.ralleria.customer.utils.ImageLoader;

/**
 * Grid of the server-sent menu entries on the Me tab: an icon over a title. Taps are handled by
 * the fragment, which opens the entry's url.
 */
public class MeOptionAdapter extends BaseQuickAdapter<MeOption, BaseViewHolder> {

    public MeOptionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeOption item) {
        helper.setText(R.id.title, item.title);
        // Loading the icon is left to ImageLoader, using the item's icon value.
        ImageLoader.loadImage(item.icon, helper.getView(R.id.icon));
    }
}
