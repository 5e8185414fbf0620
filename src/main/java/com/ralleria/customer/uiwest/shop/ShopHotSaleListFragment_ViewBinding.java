/*
 * Binds the fragment's four annotated views and clears them again. The constructor looks up each
 * id in the given root view and assigns the matching fragment field, failing if a view is missing
 * or of the wrong type; unbind nulls the same fields.
 */
package com.ralleria.customer.uiwest.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.shop.widget.MultiShopCart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import easi.customer.statelayout.StateLayout;

public class ShopHotSaleListFragment_ViewBinding implements Unbinder {
    private ShopHotSaleListFragment target;

    @UiThread
    public ShopHotSaleListFragment_ViewBinding(ShopHotSaleListFragment target, View source) {
        this.target = target;

        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mHotSaleList = Utils.findRequiredViewAsType(source, R.id.hot_sale_list, "field 'mHotSaleList'", RecyclerView.class);
        target.multiShopCart = Utils.findRequiredViewAsType(source, R.id.multi_shop_cart, "field 'multiShopCart'", MultiShopCart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopHotSaleListFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateLayout = null;
        target.refreshLayout = null;
        target.mHotSaleList = null;
        target.multiShopCart = null;
    }
}
