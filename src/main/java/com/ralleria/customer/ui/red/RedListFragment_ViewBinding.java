/*
 * ButterKnife binding for RedListFragment. The constructor finds the refresh layout and recycler
 * view in the source view and stores them on the fragment's fields. unbind clears them once.
 */
package com.ralleria.customer.ui.red;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedListFragment_ViewBinding implements Unbinder {
    private RedListFragment target;

    @UiThread
    public RedListFragment_ViewBinding(RedListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedListFragment target = this.target;
        // A second unbind throws, because the first one nulled target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
