/*
 * Binds the fragment's annotated fields and its click handler to views in an inflated layout under
 * ButterKnife's Unbinder contract. The constructor looks up four required views by id and fails
 * with the field named in the message if a view is missing or has the wrong type. It also wires
 * the menu button to target.onclick. unbind clears every one of these references, and a second
 * call throws.
 */
package com.ralleria.customer.ui.shop.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.google.android.material.tabs.TabLayout;

import easi.customer.statelayout.StateLayout;

public class ShopDetailEnFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which makes a second unbind call throw.
     */
    private ShopDetailEnFragment target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View menuView;

    @UiThread
    public ShopDetailEnFragment_ViewBinding(final ShopDetailEnFragment target, View source) {
        this.target = target;

        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.tlMenu = Utils.findRequiredViewAsType(source, R.id.tl_menu, "field 'tlMenu'", TabLayout.class);
        target.rvFoods = Utils.findRequiredViewAsType(source, R.id.rv_foods, "field 'rvFoods'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);

        menuView = Utils.findRequiredView(source, R.id.shop_menu_list_button, "method 'onclick'");
        // The debouncing listener ignores a tap that follows closely on the one before it.
        menuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetailEnFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl = null;
        target.tlMenu = null;
        target.rvFoods = null;
        target.stateLayout = null;

        // Removing the listener releases the anonymous listener, which holds a reference to
        // target.
        menuView.setOnClickListener(null);
        menuView = null;
    }
}
