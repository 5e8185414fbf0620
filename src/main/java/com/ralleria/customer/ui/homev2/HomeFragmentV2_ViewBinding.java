/*
 * Connects a HomeFragmentV2 to the views of its inflated layout, and later detaches it. The
 * constructor looks up each required id in source and writes the views, some checked against a
 * class, into the fragment's fields. It sends clicks on eight views to target.onActionClick and
 * keeps those eight in its own fields. unbind reverses the work: it nulls every fragment field it
 * set and removes all eight listeners. A second call to unbind throws IllegalStateException.
 */
package com.ralleria.customer.ui.homev2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.ralleria.customer.widget.DirtyFilterView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import easi.customer.statelayout.StateLayout;

public class HomeFragmentV2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind takes null here as the sign that the
     * bindings were already cleared.
     */
    private HomeFragmentV2 target;

    /**
     * These eight fields exist only so unbind can remove the click listener on each view.
     * cateFilterClickView holds the retry_btn view, and the two addrChange fields hold
     * addr_change_change and addr_change_close.
     */
    private View locationView;
    private View retryView;
    private View cateFilterClickView;
    private View subscribeTopView;
    private View scanView;
    private View cateFilterMoreView;
    private View addrChangeChangeView;
    private View addrChangeCloseView;

    @UiThread
    public HomeFragmentV2_ViewBinding(final HomeFragmentV2 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up the id and checks the class in one step. It throws,
        // quoting this description, when the view is missing or has another type, so the layout
        // must supply a RecyclerView here and an AppBarLayout, ViewGroup, SmartRefreshLayout,
        // DirtyFilterView and StateLayout at the matching ids below.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'recyclerView'", RecyclerView.class);
        // mSuspensionBar, topImg and mErrorView are bound as plain View without a type check, so
        // any view type in the layout fits.
        target.mSuspensionBar = Utils.findRequiredView(source, R.id.group_suspension, "field 'mSuspensionBar'");
        target.topImg = Utils.findRequiredView(source, R.id.top_img, "field 'topImg'");
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.header, "field 'appBarLayout'", AppBarLayout.class);
        target.groupLocation = Utils.findRequiredViewAsType(source, R.id.group_location, "field 'groupLocation'", ViewGroup.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", TextView.class);
        target.mErrorView = Utils.findRequiredView(source, R.id.ll_error, "field 'll_error'");
        // location is both a TextView field and a click source. castView throws if the view found
        // is not a TextView, and the same view is then kept in locationView for unbind.
        view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onActionClick'");
        target.mLocation = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
        locationView = view;
        // The listener captures target. DebouncingOnClickListener ignores a click that follows
        // another within the same main-thread frame, so a quick double tap reaches onActionClick
        // once; the handler receives v and can tell the eight sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
        // ll_loction_err and ll_location_not are the same ids the first home fragment binds, here
        // stored under mLocationErrView and mLocationNotView.
        target.mLocationErrView = Utils.findRequiredView(source, R.id.ll_loction_err, "field 'll_loction_err'");
        target.mLocationNotView = Utils.findRequiredView(source, R.id.ll_location_not, "field 'll_location_not'");
        target.mRefeshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // retry is both a field and a click source, bound the same way as location.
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
        // addrChangeLayout is a plain View and addrChangeMsg a TextView. Their close and change
        // buttons are bound for clicks further down.
        target.addrChangeLayout = Utils.findRequiredView(source, R.id.addr_change_layout, "field 'addrChangeLayout'");
        target.addrChangeMsg = Utils.findRequiredViewAsType(source, R.id.addr_change_msg, "field 'addrChangeMsg'", TextView.class);
        target.dirtyFilterView = Utils.findRequiredViewAsType(source, R.id.dirty_filter, "field 'dirtyFilterView'", DirtyFilterView.class);
        target.cateFilterView = Utils.findRequiredViewAsType(source, R.id.cate_filter, "field 'cateFilterView'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
        // The views from here on have no fragment field and are bound only for their clicks, so
        // each one is kept solely in this class.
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
        // addr_change_change and addr_change_close add two click sources that the first home
        // fragment does not have; both are cleared in unbind.
        view = Utils.findRequiredView(source, R.id.addr_change_change, "method 'onActionClick'");
        addrChangeChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addr_change_close, "method 'onActionClick'");
        addrChangeCloseView = view;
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
        HomeFragmentV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every fragment field written in the constructor is nulled here. A field added to the
        // constructor needs a matching line here, or the fragment keeps a reference to a detached
        // view.
        target.mRecyclerView = null;
        target.mSuspensionBar = null;
        target.topImg = null;
        target.appBarLayout = null;
        target.groupLocation = null;
        target.mSearch = null;
        target.mErrorView = null;
        target.mLocation = null;
        target.mLocationErrView = null;
        target.mLocationNotView = null;
        target.mRefeshLayout = null;
        target.retry = null;
        target.mLocationNotList = null;
        target.addrChangeLayout = null;
        target.addrChangeMsg = null;
        target.dirtyFilterView = null;
        target.cateFilterView = null;
        target.stateLayout = null;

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
        addrChangeChangeView.setOnClickListener(null);
        addrChangeChangeView = null;
        addrChangeCloseView.setOnClickListener(null);
        addrChangeCloseView = null;
    }
}
