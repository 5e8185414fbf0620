/*
 * Binds the fragment's refresh layout, country list and state layout to its fields by view id, and
 * clears them again on unbind.
 */
package com.ralleria.customer.ui.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import easi.customer.statelayout.StateLayout;

public class SelectCountryFragment_ViewBinding implements Unbinder {
    private SelectCountryFragment target;

    @UiThread
    public SelectCountryFragment_ViewBinding(SelectCountryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when the id is absent or the
        // view has another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mCountryList = Utils.findRequiredViewAsType(source, R.id.country_list, "field 'mCountryList'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCountryFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the view references, so the fragment holds none of them after
        // unbind.
        target.refreshLayout = null;
        target.mCountryList = null;
        target.stateLayout = null;
    }
}
