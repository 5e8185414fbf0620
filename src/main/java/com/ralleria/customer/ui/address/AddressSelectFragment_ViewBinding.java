/*
 * Wires the fragment's layout to it. The constructor looks up each required view, assigns the five
 * annotated fields, and gives tv_current, btn_add_address, tv_change_current and tv_change_address
 * a debouncing click listener that forwards to onActionClick. The four clickable views are kept in
 * fields so unbind can detach their listeners. unbind clears every reference and may run only
 * once.
 */
package com.ralleria.customer.ui.address;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

import easi.customer.statelayout.StateLayout;

public class AddressSelectFragment_ViewBinding implements Unbinder {
    private AddressSelectFragment target;

    private View viewTvCurrent;
    private View viewBtnAddAddress;
    private View viewTvChangeCurrent;
    private View viewTvChangeAddress;

    @UiThread
    public AddressSelectFragment_ViewBinding(AddressSelectFragment target, View source) {
        this.target = target;

        View view;
        // tv_current is both a bound field and a click source, so the same view is cast into the
        // field and also gets a listener.
        view = Utils.findRequiredView(source, R.id.tv_current, "field 'tvCurrent' and method 'onActionClick'");
        target.tvCurrent = Utils.castView(view, R.id.tv_current, "field 'tvCurrent'", TextView.class);
        viewTvCurrent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", TextView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
        target.addLayout = Utils.findRequiredView(source, R.id.layout_add_address, "field 'addLayout'");
        // The next three views have no field on the fragment; they are held here only so unbind
        // can remove their listeners.
        view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onActionClick'");
        viewBtnAddAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_current, "method 'onActionClick'");
        viewTvChangeCurrent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_address, "method 'onActionClick'");
        viewTvChangeAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressSelectFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrent = null;
        target.recyclerView = null;
        target.retry = null;
        target.stateLayout = null;
        target.addLayout = null;

        // Listeners are cleared before the references are dropped, so the views no longer point
        // back to the fragment.
        viewTvCurrent.setOnClickListener(null);
        viewTvCurrent = null;
        viewBtnAddAddress.setOnClickListener(null);
        viewBtnAddAddress = null;
        viewTvChangeCurrent.setOnClickListener(null);
        viewTvChangeCurrent = null;
        viewTvChangeAddress.setOnClickListener(null);
        viewTvChangeAddress = null;
    }
}
