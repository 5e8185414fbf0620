package com.ralleria.customer.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

/**
 * Binds the web page's container, title, toolbar and menu text, and routes the back and menu
 * views to onActionClick.
 */
public class BaseWebActivity_ViewBinding implements Unbinder {
    private BaseWebActivity target;

    private View viewBack;
    private View viewMenuAction;

    @UiThread
    public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
        this.target = target;

        View view;
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mLinearLayout'", LinearLayout.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.menu_action, "field 'mToolbarMenu' and method 'onActionClick'");
        target.mToolbarMenu = Utils.castView(view, R.id.menu_action, "field 'mToolbarMenu'", TextView.class);
        viewMenuAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onActionClick'");
        viewBack = view;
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
        BaseWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearLayout = null;
        target.mTitleTextView = null;
        target.mToolbar = null;
        target.mToolbarMenu = null;

        viewMenuAction.setOnClickListener(null);
        viewMenuAction = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
