/*
 * Connects a HomeFragment to the views of its inflated layout, and later detaches it. The
 * constructor looks up each required id in source and writes the views into the fragment's fields.
 * It routes clicks on six of those views to target.onActionClick and keeps the six in its own
 * fields. unbind reverses all of this: it clears the fragment's view fields and removes the six
 * listeners. A second call to unbind throws IllegalStateException.
 */
package com.ralleria.customer.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind takes null here as the sign that the
     * bindings were already cleared.
     */
    private HomeFragment target;

    /**
     * Each of these six fields is kept only so unbind can take off the click listener set on that
     * view; cateFilterClickView holds the retry_btn view.
     */
    private View locationView;
    private View retryView;
    private View cateFilterClickView;
    private View subscribeTopView;
    private View scanView;
    private View cateFilterMoreView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source and quotes this description in
        // the message, so every id bound here must exist in the layout; castView then also throws
        // if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onActionClick'");
        target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
        locationView = view;
        // The listener captures target. DebouncingOnClickListener ignores a click that follows
        // another within the same main-thread frame, so a quick double tap reaches onActionClick
        // once; the handler gets v and can tell the six sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
        // ll_loction_err, ll_location_not and ll_error are bound as plain View, so any view type
        // in the layout fits these fields.
        target.ll_loction_err = Utils.findRequiredView(source, R.id.ll_loction_err, "field 'll_loction_err'");
        target.ll_location_not = Utils.findRequiredView(source, R.id.ll_location_not, "field 'll_location_not'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onActionClick'");
        target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
        target.mLocationNotList = Utils.findRequiredViewAsType(source, R.id.location_not_list, "field 'mLocationNotList'", RecyclerView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", TextView.class);
        target.ll_error = Utils.findRequiredView(source, R.id.ll_error, "field 'll_error'");
        // retry_btn, subscribe_top, scan and cate_filter_more have no fragment field and are bound
        // only for their clicks.
        view = Utils.findRequiredView(source, R.id.retry_btn, "method 'onActionClick'");
        cateFilterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.subscribe_top, "method 'onActionClick'");
        subscribeTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan, "method 'onActionClick'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cate_filter_more, "method 'onActionClick'");
        cateFilterMoreView = view;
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
        // The target is read and nulled before any field is touched, so a repeated call fails at
        // the check instead of working on cleared state.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.location = null;
        target.ll_loction_err = null;
        target.ll_location_not = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.retry = null;
        target.mLocationNotList = null;
        target.mSearch = null;
        target.ll_error = null;

        // Removing the listeners drops their captured references to the fragment, which the views
        // would otherwise keep after the fragment's fields are cleared.
        locationView.setOnClickListener(null);
        locationView = null;
        retryView.setOnClickListener(null);
        retryView = null;
        cateFilterClickView.setOnClickListener(null);
        cateFilterClickView = null;
        subscribeTopView.setOnClickListener(null);
        subscribeTopView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        cateFilterMoreView.setOnClickListener(null);
        cateFilterMoreView = null;
    }
}
