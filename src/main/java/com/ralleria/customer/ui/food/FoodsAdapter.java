/*
 * Binds shop entries into list rows showing a cover image, a name and distance text, with the shop
 * label hidden on every row.
 */
package com.ralleria.customer.ui.food;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.widget.ShopLabelView;

public class FoodsAdapter extends BaseQuickAdapter<ShopV2,BaseViewHolder> {
    private boolean showLabel = true;

    public FoodsAdapter(int layoutResId){
        super(layoutResId);
    }

    public FoodsAdapter(int layoutResId, boolean showLabel){
        super(layoutResId);
        this.showLabel = showLabel;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopV2 item) {
        ImageView imageView = helper.getView(R.id.item_foodlist_image);
        String imgUrl = item.image;
        // Unlike the category icon, the URL is used as stored on the shop rather than being
        // resized.
        ImageLoader.loadImageWithListener(imageView.getContext(),imgUrl,
                R.drawable.placeholder_375x280,imageView,null);
        helper.setText(R.id.item_foodlist_name, item.name);
        helper.setText(R.id.item_foodlist_address, item.distance_text);
        // setGone shows the address view only when distance_text has content; a null or empty
        // value hides the view.
        helper.setGone(R.id.item_foodlist_address, !TextUtils.isEmpty(item.distance_text));

        ShopLabelView labelView = helper.getView(R.id.shop_label);
        // The label is hidden on each bind, so a recycled row never shows a label.
        labelView.setVisibility(View.GONE);

    }




}
