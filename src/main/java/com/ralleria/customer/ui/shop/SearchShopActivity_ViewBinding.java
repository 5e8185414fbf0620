/*
 * Connects SearchShopActivity's annotated view fields and click handler to views inside a source
 * view. The constructor finds each required view by id and casts it to its field's type. It also
 * gives the back and clear buttons click listeners that forward to target.onClick, and keeps both
 * buttons so unbind can detach those listeners. unbind nulls every field and the target, so a
 * second call throws.
 */
package com.ralleria.customer.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchShopActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    private SearchShopActivity target;

    private View backView;
    private View clearView;

    @UiThread
    public SearchShopActivity_ViewBinding(final SearchShopActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with a message naming the field when the id is missing or
        // the view has the wrong type.
        target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchText'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mSearchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'mSearchList'", RecyclerView.class);
        target.mHotList = Utils.findRequiredViewAsType(source, R.id.hot_flow_layout, "field 'mHotList'", TagFlowLayout.class);
        target.mHotTitle = Utils.findRequiredViewAsType(source, R.id.hot_title, "field 'mHotTitle'", TextView.class);
        target.mHistoryTitle = Utils.findRequiredViewAsType(source, R.id.history_title, "field 'mHistoryTitle'", RelativeLayout.class);
        target.mHistoryList = Utils.findRequiredViewAsType(source, R.id.history_flow_layout, "field 'mHistoryList'", TagFlowLayout.class);
        target.mSearchKeyLayout = Utils.findRequiredViewAsType(source, R.id.search_key_layout, "field 'mSearchKeyLayout'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
        backView = view;
        // The debouncing listener lets a rapid double tap reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_button, "method 'onClick'");
        clearView = view;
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
        SearchShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that a second unbind reaches the exception
        // above.
        this.target = null;

        target.mSearchText = null;
        target.refreshLayout = null;
        target.mSearchList = null;
        target.mHotList = null;
        target.mHotTitle = null;
        target.mHistoryTitle = null;
        target.mHistoryList = null;
        target.mSearchKeyLayout = null;

        // Removing the listeners drops their references to the activity.
        backView.setOnClickListener(null);
        backView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
