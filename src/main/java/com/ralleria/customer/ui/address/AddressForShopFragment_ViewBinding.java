/*
 * Binds AddressForShopFragment's recyclerView and stateLayout from the inflated view and clears
 * both fields on unbind.
 */
package com.ralleria.customer.ui.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

import easi.customer.statelayout.StateLayout;

public class AddressForShopFragment_ViewBinding implements Unbinder {

    private AddressForShopFragment target;

    @UiThread
    public AddressForShopFragment_ViewBinding(AddressForShopFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view
        // has a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AddressForShopFragment target = this.target;
        // Because target is cleared on the first unbind, a second unbind throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.recyclerView = null;
        target.stateLayout = null;
    }
}
