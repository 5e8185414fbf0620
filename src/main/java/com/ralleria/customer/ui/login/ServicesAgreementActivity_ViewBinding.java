/*
 * Binds the agreement activity's web container and routes its close, agree and decline views to
 * the single onClick handler; unbind undoes all of it.
 */
package com.ralleria.customer.ui.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class ServicesAgreementActivity_ViewBinding implements Unbinder {
    private ServicesAgreementActivity target;

    /**
     * The click views are kept so that unbind can remove their listeners.
     */
    private View viewClose;

    private View viewAgree;

    private View viewDecline;

    @UiThread
    public ServicesAgreementActivity_ViewBinding(final ServicesAgreementActivity target, View source) {
        this.target = target;

        View view;
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mLinearLayout'", LinearLayout.class);
        // The message names the handler, so a missing view id fails with a readable error.
        view = Utils.findRequiredView(source, R.id.layout_close, "method 'onClick'");
        viewClose = view;
        // DebouncingOnClickListener ignores repeat clicks until the main thread enables clicks
        // again, so a double tap on agree cannot call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree, "method 'onClick'");
        viewAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.decline, "method 'onClick'");
        viewDecline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ServicesAgreementActivity target = this.target;
        // Throws on a second unbind, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearLayout = null;

        // The listeners are removed so that the views no longer reference the activity.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewAgree.setOnClickListener(null);
        viewAgree = null;
        viewDecline.setOnClickListener(null);
        viewDecline = null;
    }
}
