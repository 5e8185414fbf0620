/*
 * Binds the delivery fee detail layout: inflate builds the view tree from the layout resource,
 * then bind looks up each required child by id. If a child is absent, bind fails fast with the
 * resource name of the first one missing. The result exposes the state layout, the list and the
 * title text, and getRoot returns the LinearLayout root.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralleria.customer.R;

import easi.customer.statelayout.StateLayout;

public final class ActivityDeliveryFeeDetailV2Binding implements ViewBinding {
    private final @NonNull LinearLayout rootLayout;

    public final @NonNull StateLayout stateLayout;

    public final @NonNull RecyclerView recyclerView;

    public final @NonNull TextView titleView;

    private ActivityDeliveryFeeDetailV2Binding(@NonNull LinearLayout rootView, @NonNull StateLayout stateLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleView, @NonNull Toolbar toolbar,
            @NonNull TextView titleCenter) {
        this.rootLayout = rootView;
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootLayout;
    }

    public static @NonNull ActivityDeliveryFeeDetailV2Binding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching the result to any container.
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityDeliveryFeeDetailV2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root afterwards only when asked, so parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_delivery_fee_detail_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivityDeliveryFeeDetailV2Binding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still names the view that was not
        // found. For example, a missing recyclerView leaves R.id.recyclerView in id, and the
        // exception names that resource.
        int id;
        missingId: {
            id = R.id.stateLayout;
            StateLayout stateLayout = rootView.findViewById(id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.titleToolbar;
            Toolbar titleToolbar = rootView.findViewById(id);
            if (titleToolbar == null) {
                break missingId;
            }

            id = R.id.titleCenter;
            TextView titleCenter = rootView.findViewById(id);
            if (titleCenter == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type throws
            // ClassCastException here.
            return new ActivityDeliveryFeeDetailV2Binding((LinearLayout) rootView, stateLayout,
                    recyclerView, titleView, titleToolbar, titleCenter);
        }
        // getResourceName turns the numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
