/*
 * Binds SearchFoodActivity's search box and result list, and routes debounced back-button clicks
 * to the activity's onClick. unbind nulls both fields, detaches the listener, and throws if it is
 * called twice.
 */
package com.ralleria.customer.ui.shop;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class SearchFoodActivity_ViewBinding implements Unbinder {
    private SearchFoodActivity target;

    /**
     * Kept so unbind can remove the listener it set.
     */
    private View viewSearchBack;

    @UiThread
    public SearchFoodActivity_ViewBinding(final SearchFoodActivity target, View source) {
        this.target = target;

        View view;
        target.mSearchText = Utils.findRequiredViewAsType(source, R.id.edt_search_input, "field 'mSearchText'", EditText.class);
        target.mSearchList = Utils.findRequiredViewAsType(source, R.id.lst_searched_food, "field 'mSearchList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.search_back, "method 'onClick'");
        viewSearchBack = view;
        // The debouncing listener drops rapid repeated taps, so finish runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFoodActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchText = null;
        target.mSearchList = null;

        viewSearchBack.setOnClickListener(null);
        viewSearchBack = null;
    }
}
