/*
 * Wires RateActivity's fields and click handler to the inflated layout in ButterKnife's style. The
 * constructor looks up four required views into the activity's fields and routes clicks on three
 * views to onAction through debouncing listeners. unbind reverses this and may run only once.
 */
package com.ralleria.customer.uiwest.rate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

import easi.customer.statelayout.StateLayout;

public class RateActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private RateActivity target;

    /**
     * Kept only so that unbind can detach their listeners.
     */
    private View rateFinishView;
    private View backView;
    private View viewBackView;

    @UiThread
    public RateActivity_ViewBinding(RateActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'",
            ViewPager2.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'",
            TextView.class);
        target.rateThanks = Utils.findRequiredView(source, R.id.rateThanks, "field 'rateThanks'");
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'",
            StateLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onAction'");
        backView = view;
        // The debouncing listener drops a repeat click that arrives while a previous click is
        // still pending, so one tap cannot trigger onAction twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rateFinish, "method 'onAction'");
        rateFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_back, "method 'onAction'");
        viewBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RateActivity target = this.target;
        if (target == null) {
            // A second unbind fails fast instead of working on a detached target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields and listeners drops the references to views.
        target.viewPager = null;
        target.indicator = null;
        target.rateThanks = null;
        target.stateLayout = null;

        backView.setOnClickListener(null);
        backView = null;
        rateFinishView.setOnClickListener(null);
        rateFinishView = null;
        viewBackView.setOnClickListener(null);
        viewBackView = null;
    }
}
