/*
 * Binds the activity_to_shop_review_detail layout, whose root is a ConstraintLayout, to typed
 * references. bind checks three ids in order: the included user list item, the state layout and
 * the toolbar. The included item is wrapped in its own ItemToShopReviewUserListBinding, so callers
 * reach its children through userListItem. The inflate overloads only build the view tree and
 * delegate to bind.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralleria.customer.R;
import com.ralleria.toshop.widget.SimpleToolBar;

import easi.customer.statelayout.StateLayout;

public final class ActivityToShopReviewDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included layout, which bind creates from the view found at
     * user_list_item.
     */
    @NonNull
    public final ItemToShopReviewUserListBinding userListItem;

    @NonNull
    public final StateLayout stateLayout;

    private ActivityToShopReviewDetailBinding(@NonNull ConstraintLayout rootView,
        @NonNull ItemToShopReviewUserListBinding userListItem,
        @NonNull StateLayout stateLayout, @NonNull SimpleToolBar toolbar) {
        this.rootView = rootView;
        this.userListItem = userListItem;
        this.stateLayout = stateLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityToShopReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityToShopReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params, and the explicit addView below controls whether it is attached.
        View root = inflater.inflate(R.layout.activity_to_shop_review_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityToShopReviewDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each break leaves id pointing at the absent view, so the order of the checks decides
        // which id the exception names when several are missing.
        missingId: {
            id = R.id.user_list_item;
            View userListItem = rootView.findViewById(id);
            if (userListItem == null) {
                break missingId;
            }
            // The nested binding is built as soon as its container is found, before the state
            // layout and toolbar are checked. So it is created even when a later lookup then
            // fails.
            ItemToShopReviewUserListBinding binding = ItemToShopReviewUserListBinding.bind(userListItem);

            id = R.id.state_layout;
            StateLayout stateLayout = rootView.findViewById(id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            SimpleToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout. Any other root
            // type raises ClassCastException here rather than the missing-view exception.
            return new ActivityToShopReviewDetailBinding((ConstraintLayout) rootView, binding,
                stateLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
