/*
 * Binds the activity_to_shop_review_list layout, rooted in a ConstraintLayout, to typed views: a
 * main list, a refresh layout, a state layout, a tab strip and a secondary list. Both inflate
 * overloads build the tree from that layout and pass it to bind. bind resolves six ids in a fixed
 * order and fails on the first absent one. The constructor is private and only bind calls it, so
 * every instance has passed all six checks.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralleria.customer.R;
import com.ralleria.toshop.widget.SimpleToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import easi.customer.statelayout.StateLayout;

public final class ActivityToShopReviewListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateLayout;

    /**
     * tabs is a RecyclerView, so its entries appear only through an adapter that the caller sets
     * on it.
     */
    @NonNull
    public final RecyclerView tabs;

    @NonNull
    public final RecyclerView secondaryList;

    private ActivityToShopReviewListBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView list, @NonNull SmartRefreshLayout refreshLayout,
        @NonNull StateLayout stateLayout, @NonNull RecyclerView tabs,
        @NonNull SimpleToolBar toolbar, @NonNull RecyclerView secondaryList) {
        this.rootView = rootView;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.tabs = tabs;
        this.secondaryList = secondaryList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityToShopReviewListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityToShopReviewListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params. Attaching is left to
        // the check below.
        View root = inflater.inflate(R.layout.activity_to_shop_review_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityToShopReviewListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The labeled block ends lookup at the first gap. If refresh_layout were absent, the block
        // exits right after the second lookup with id equal to R.id.refresh_layout, and the
        // remaining four lookups never run.
        missingId: {
            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = rootView.findViewById(id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.tabs;
            RecyclerView tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            // The toolbar must exist for bind to succeed, even though no field exposes it.
            id = R.id.toolbar;
            SimpleToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.secondary_list;
            RecyclerView secondaryList = rootView.findViewById(id);
            if (secondaryList == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. A layout with a different top element fails
            // here with ClassCastException instead of the missing-view exception.
            return new ActivityToShopReviewListBinding((ConstraintLayout) rootView, list,
                refreshLayout, stateLayout, tabs, toolbar, secondaryList);
        }
        // The id left by the break is converted to its resource name, so the exception names the
        // absent view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
