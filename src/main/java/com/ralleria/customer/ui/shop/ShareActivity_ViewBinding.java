/*
 * Connects ShareActivity's view fields and its click handler to a layout. The constructor looks up
 * each required view by id, casts the four action views to ImageView, and gives the four actions
 * and the background a debounced listener that forwards to onClickAction. The clickable views are
 * also kept in this object so unbind can remove their listeners after the activity's fields are
 * cleared. unbind may run once only, and a second call throws IllegalStateException.
 */
package com.ralleria.customer.ui.shop;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;
    private View backgroundView;
    private View actionView1;
    private View actionView2;
    private View actionView3;
    private View actionView4;

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes the lookup fail at bind time, with the
        // quoted text naming the field in the error.
        target.shareBg = Utils.findRequiredViewAsType(source, R.id.imageView17, "field 'shareBg'", ImageView.class);
        target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
        // Each view is looked up once and used for both the field and the listener, and the
        // description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.action_1, "field 'action1' and method 'onClickAction'");
        target.action1 = Utils.castView(view, R.id.action_1, "field 'action1'", ImageView.class);
        // Kept here because unbind needs this view to clear its listener after the activity's
        // field has already been set to null.
        actionView1 = view;
        // Butter Knife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double
        // tap calls onClickAction once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAction(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_2, "field 'action2' and method 'onClickAction'");
        target.action2 = Utils.castView(view, R.id.action_2, "field 'action2'", ImageView.class);
        actionView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAction(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_3, "field 'action3' and method 'onClickAction'");
        target.action3 = Utils.castView(view, R.id.action_3, "field 'action3'", ImageView.class);
        actionView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAction(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_4, "field 'action4' and method 'onClickAction'");
        target.action4 = Utils.castView(view, R.id.action_4, "field 'action4'", ImageView.class);
        actionView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAction(clickedView);
            }
        });
        // Dividers are plain Views with no listener, because the activity only changes their
        // visibility.
        target.divider1 = Utils.findRequiredView(source, R.id.divider_1, "field 'divider1'");
        target.divider2 = Utils.findRequiredView(source, R.id.divider_2, "field 'divider2'");
        target.divider3 = Utils.findRequiredView(source, R.id.divider_3, "field 'divider3'");
        target.divider4 = Utils.findRequiredView(source, R.id.divider_4, "field 'divider4'");
        // The background has no field in the activity, only a click binding, so backgroundView is
        // the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.background, "method 'onClickAction'");
        backgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAction(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied into a local so the fields can still be cleared after this.target is
        // nulled, which marks the binding as used.
        ShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareBg = null;
        target.photo = null;
        target.action1 = null;
        target.action2 = null;
        target.action3 = null;
        target.action4 = null;
        target.divider1 = null;
        target.divider2 = null;
        target.divider3 = null;
        target.divider4 = null;

        // Removing the listeners stops these views from holding the anonymous classes that refer
        // back to the activity.
        actionView1.setOnClickListener(null);
        actionView1 = null;
        actionView2.setOnClickListener(null);
        actionView2 = null;
        actionView3.setOnClickListener(null);
        actionView3 = null;
        actionView4.setOnClickListener(null);
        actionView4 = null;
        backgroundView.setOnClickListener(null);
        backgroundView = null;
    }
}
