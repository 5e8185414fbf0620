/*
 * Connects PaymentOnlineActivityV2's annotated fields to views found under the given source view.
 * It routes clicks on the confirm, back and terms views to the activity's single onClick through
 * debouncing listeners. Every lookup is required, so the constructor must run after the layout is
 * set, and a missing id fails at once. unbind reverses all of this: it nulls the fields, removes
 * the three listeners and drops the target, so a second call throws.
 */
package com.ralleria.customer.ui.order.new_ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ralleria.customer.R;

public class PaymentOnlineActivityV2_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private PaymentOnlineActivityV2 target;
    /**
     * Kept only so unbind can remove the listeners set on them.
     */
    private View backView;
    private View termsView;
    private View confirmPaymentView;

    @UiThread
    public PaymentOnlineActivityV2_ViewBinding(final PaymentOnlineActivityV2 target, View source) {
        this.target = target;

        View view;
        target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", CountdownView.class);
        target.mMethodList = Utils.findRequiredViewAsType(source, R.id.mMethodList, "field 'mMethodList'", RecyclerView.class);
        target.mMethodPowerList = Utils.findRequiredViewAsType(source, R.id.mMethodPowerList, "field 'mMethodPowerList'", RecyclerView.class);
        // mConfirmPayment is both a field and a click source, so it is found once and then cast.
        // Back and terms are only click sources and are never stored on the activity.
        view = Utils.findRequiredView(source, R.id.mConfirmPayment, "field 'mConfirmPayment' and method 'onClick'");
        target.mConfirmPayment = Utils.castView(view, R.id.mConfirmPayment, "field 'mConfirmPayment'", TextView.class);
        confirmPaymentView = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAgree = Utils.findRequiredViewAsType(source, R.id.mAgree, "field 'mAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.terms, "method 'onClick'");
        termsView = view;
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
        PaymentOnlineActivityV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields removes the activity's references to these views.
        target.mTime = null;
        target.mMethodList = null;
        target.mMethodPowerList = null;
        target.mConfirmPayment = null;
        target.mAgree = null;

        confirmPaymentView.setOnClickListener(null);
        confirmPaymentView = null;
        backView.setOnClickListener(null);
        backView = null;
        termsView.setOnClickListener(null);
        termsView = null;
    }
}
