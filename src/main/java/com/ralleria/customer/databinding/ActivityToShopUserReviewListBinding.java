/*
 * Holds typed references to a RecyclerView and a StateLayout from the
 * activity_to_shop_user_review_list layout, whose root must be a ConstraintLayout. inflate builds
 * the view tree and passes it to bind, which requires review_list, state_layout and toolbar to
 * exist and throws a NullPointerException naming the first absent one; getRoot returns the root.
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

import easi.customer.statelayout.StateLayout;

public final class ActivityToShopUserReviewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Called only by bind, after all three lookups have succeeded.
   */
  private ActivityToShopUserReviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView reviewList, @NonNull StateLayout stateLayout,
      @NonNull SimpleToolBar toolbar) {
    this.rootView = rootView;
    this.reviewList = reviewList;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToShopUserReviewListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order review_list, state_layout, toolbar; for example, with state_layout
    // absent, the break leaves id at R.id.state_layout and the message names that ID.
    missingId: {
      id = R.id.review_list;
      RecyclerView reviewList = rootView.findViewById(id);
      if (reviewList == null) {
        break missingId;
      }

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

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityToShopUserReviewListBinding((ConstraintLayout) rootView, reviewList,
          stateLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityToShopUserReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToShopUserReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.activity_to_shop_user_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
