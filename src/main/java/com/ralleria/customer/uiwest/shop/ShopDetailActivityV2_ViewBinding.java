/*
 * Binds six views of the shop detail screen into fields of ShopDetailActivityV2 and later releases
 * them. The constructor looks up each view in the source by id and checks its type. A missing or
 * wrongly typed view therefore fails when binding, not on first use. unbind must follow the
 * constructor and run only once: it clears the stored target first, so a second call throws.
 */
package com.ralleria.customer.uiwest.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.shop.widget.MultiShopCart;
import com.ralleria.customer.ui.shop.widget.ShopHeaderView;
import com.ralleria.customer.ui.shop.widget.ShopHotSaleView;
import com.ralleria.customer.ui.shop.widget.ShopNestedScrollLayout;
import com.ralleria.customer.ui.shop.widget.ShopToolBarView;

import easi.customer.statelayout.StateLayout;

public class ShopDetailActivityV2_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as already cleared.
     */
    private ShopDetailActivityV2 target;

    @UiThread
    public ShopDetailActivityV2_ViewBinding(ShopDetailActivityV2 target, View source) {
        this.target = target;

        target.shopToolBarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'shopToolBarView'", ShopToolBarView.class);
        target.shopHeaderView = Utils.findRequiredViewAsType(source, R.id.shop_header, "field 'shopHeaderView'", ShopHeaderView.class);
        target.shopHotSaleView = Utils.findRequiredViewAsType(source, R.id.shop_hot_sale, "field 'shopHotSaleView'", ShopHotSaleView.class);
        target.shopNestedScrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'shopNestedScrollLayout'", ShopNestedScrollLayout.class);
        target.multiShopCart = Utils.findRequiredViewAsType(source, R.id.multi_shop_cart, "field 'multiShopCart'", MultiShopCart.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity's fields can still be nulled after this.target is
        // cleared.
        ShopDetailActivityV2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.shopToolBarView = null;
        target.shopHeaderView = null;
        target.shopHotSaleView = null;
        target.shopNestedScrollLayout = null;
        target.multiShopCart = null;
        target.stateLayout = null;
    }
}
