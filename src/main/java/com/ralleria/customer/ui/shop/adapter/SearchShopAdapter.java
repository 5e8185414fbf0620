/*
 * Binds search-result rows for Shop items. Each row gets the shop image, name, description and
 * distance text, and the distance view is shown only when that text is non-empty.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.Shop;
import com.ralleria.customer.utils.ImageLoader;

public class SearchShopAdapter extends BaseQuickAdapter<Shop, SearchShopAdapter.SearchShopViewHolder> {

    private Context context;

    /**
     * Only this constructor sets context; rows bound after the one-argument constructor load
     * images with the row view's context.
     */
    public SearchShopAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(SearchShopViewHolder helper, Shop shop) {
        // Falls back to the row's own context when the adapter was built without one.
        ImageLoader.loadImageWithListener(context != null ? context : helper.itemView.getContext(), shop.getImage(), R.drawable.dining_picture_fail, helper.getView(R.id.search_shop_logo), null);
        helper.setText(R.id.search_shop_title, shop.getName());
        helper.setText(R.id.shop_distance, shop.getDistance_text());
        // setGone(id, true) shows the view and false removes it, so an empty distance text
        // collapses the view.
        helper.setGone(R.id.shop_distance, !TextUtils.isEmpty(shop.getDistance_text()));
        helper.setText(R.id.shop_sub_title, shop.getDesc());
    }

    public SearchShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Holder with no fields of its own; rows use BaseViewHolder's lookups by id.
     */
    public class SearchShopViewHolder extends BaseViewHolder {

        public SearchShopViewHolder(View view) {
            super(view);
        }
    }
}
