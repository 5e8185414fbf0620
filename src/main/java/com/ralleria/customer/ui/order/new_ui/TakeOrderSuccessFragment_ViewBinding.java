/*
 * Hooks the order-detail and home views of TakeOrderSuccessFragment to its onClick through
 * debouncing listeners; no fields are bound. Each lookup is required, so a layout without either
 * id fails during construction. unbind removes both listeners and clears the target, and a second
 * call throws IllegalStateException.
 */
package com.ralleria.customer.ui.order.new_ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class TakeOrderSuccessFragment_ViewBinding implements Unbinder {
    private TakeOrderSuccessFragment target;
    /**
     * Kept only so unbind can remove the listeners set on them.
     */
    private View orderDetailView;
    private View homeView;

    @UiThread
    public TakeOrderSuccessFragment_ViewBinding(final TakeOrderSuccessFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.orderDetail, "method 'onClick'");
        orderDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home, "method 'onClick'");
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeOrderSuccessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners stops the views from holding a reference to the fragment.
        orderDetailView.setOnClickListener(null);
        orderDetailView = null;
        homeView.setOnClickListener(null);
        homeView = null;
    }
}
