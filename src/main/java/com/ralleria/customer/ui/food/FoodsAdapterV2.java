/*
 * Binds shop entries through a shared ShopItemBinder, choosing the English or default binding
 * according to isEn. The binder is created when the first view holder is made, because it needs
 * the parent's Context, and convert relies on that having already happened.
 */
package com.ralleria.customer.ui.food;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.ui.homev2.ShopItemBinder;

public class FoodsAdapterV2 extends BaseQuickAdapter<ShopV2,BaseViewHolder> {

    private ShopItemBinder bindHelper;
    private boolean isEn = false;

    /**
     * This constructor stores isEn, so the English binder is used when it is true.
     */
    public FoodsAdapterV2(int layoutResId, boolean isEn) {
        super(layoutResId);
        this.isEn = isEn;
    }

    public FoodsAdapterV2(boolean isEn) {
        // When no layout is given, isEn also picks the matching English or default shop row
        // layout.
        super(isEn ? R.layout.v2_nearby_shop_item_en:R.layout.v2_nearby_shop_item);
        this.isEn = isEn;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopV2 item) {
        if(isEn){
            bindHelper.bindShopDetailEn(helper, item);
        }else {
            bindHelper.bindShopDetail(helper, item);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binder is created once and then reused for every later holder and bind.
        if (bindHelper == null) {
            bindHelper = new ShopItemBinder(parent.getContext());
        }
        return super.onCreateViewHolder(parent, viewType);
    }

}
