/*
 * Binds the views of DeliveryFeeActivity from its inflated layout into the activity's fields and
 * routes clicks on the finish text to the activity's onClick. The constructor needs the views
 * already present under source, and unbind reverses every binding and may run only once.
 */
package com.ralleria.customer.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class DeliveryFeeActivity_ViewBinding implements Unbinder {
    private DeliveryFeeActivity activity;

    @UiThread
    public DeliveryFeeActivity_ViewBinding(DeliveryFeeActivity target, View source) {
        activity = target;
        // A required lookup throws if the id is missing, and the description names the field and
        // method for that message.
        View leftView = Utils.findRequiredView(source, R.id.tv_finish, "field 'toolbarLeftText' and method 'onClick'");
        target.toolbarLeftText = Utils.castView(leftView, R.id.tv_finish, "field 'toolbarLeftText'", TextView.class);
        toolbarLeftView = leftView;
        // The debouncing listener drops clicks arriving in quick succession, so onClick runs once
        // per burst of taps.
        toolbarLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolbarTitle'", TextView.class);
        target.mDeliveryFee = Utils.findRequiredViewAsType(source, R.id.mDeliveryFee, "field 'mDeliveryFee'", TextView.class);
        target.mDeliveryDistance = Utils.findRequiredViewAsType(source, R.id.mDeliveryDistance, "field 'mDeliveryDistance'", TextView.class);
        target.mDistanceIntro = Utils.findRequiredViewAsType(source, R.id.mDistanceIntro, "field 'mDistanceIntro'", TextView.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryFeeActivity target = activity;
        // A second unbind finds activity already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        activity = null;
        target.toolbarLeftText = null;
        target.toolbarTitle = null;
        target.mDeliveryFee = null;
        target.mDeliveryDistance = null;
        target.mDistanceIntro = null;
        target.mList = null;

        // Clearing the listener stops the view from holding a reference to the activity.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
    }

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View toolbarLeftView;
}
