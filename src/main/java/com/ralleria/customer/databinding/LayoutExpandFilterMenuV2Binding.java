/*
 * Gives typed access to the views of a filter menu layout. inflate creates the tree and passes its
 * root to bind. bind looks up twelve IDs in sequence and stops at the first one that is absent,
 * throwing with its resource name; otherwise it hands the views to the private constructor. Here
 * delivery_fees_text is a plain TextView, and the layout has neither a refresh layout nor a
 * confirm button.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import au.com.ralleria.component.design.widget.EmptyGoneTextView;

import com.ralleria.customer.R;

import easi.customer.statelayout.StateLayout;

public final class LayoutExpandFilterMenuV2Binding implements ViewBinding {
  /**
   * Root ConstraintLayout returned by getRoot; the cast in bind fails if the inflated root is any
   * other class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under cuisine_recyclerview and paired with stateLayout from cuisine_state_layout, the
   * next lookup.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * recyclerView2 to recyclerView4 map to dietary_recyclerview, feature_recyclerview and
   * payments_recyclerview, in that order.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RecyclerView recyclerView4;

  /**
   * Comes from delivery_fees_detail, while textView2 comes from delivery_fees_text; keep the two
   * apart when editing bind.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Declared as TextView, so any TextView subclass at delivery_fees_text passes the assignment in
   * bind.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EmptyGoneTextView emptyGoneTextView;

  /**
   * Only bind calls this, after checking every lookup, so the values stored here are never null.
   */
  private LayoutExpandFilterMenuV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3,
      @NonNull RecyclerView recyclerView4, @NonNull TextView textView,
      @NonNull RelativeLayout filterLayout, @NonNull FrameLayout frameLayout,
      @NonNull TextView textView2, @NonNull FrameLayout frameLayout2, @NonNull View dividerView,
      @NonNull EmptyGoneTextView emptyGoneTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.textView = textView;
    this.frameLayout = frameLayout;
    this.textView2 = textView2;
    this.frameLayout2 = frameLayout2;
    this.dividerView = dividerView;
    this.emptyGoneTextView = emptyGoneTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandFilterMenuV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that match parent but
    // returns the root itself, which bind needs. The later addView performs the attachment.
    View root = inflater.inflate(R.layout.layout_expand_filter_menu_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandFilterMenuV2Binding bind(@NonNull View rootView) {
    // Updated before each findViewById, so when the block is left by break it names the view that
    // was not found.
    int id;
    // Any missing view breaks out of this block; only the full success path returns from inside
    // it.
    missingId: {
      id = R.id.cuisine_recyclerview;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.cuisine_state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.dietary_recyclerview;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.feature_recyclerview;
      RecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.payments_recyclerview;
      RecyclerView recyclerView4 = rootView.findViewById(id);
      if (recyclerView4 == null) {
        break missingId;
      }

      id = R.id.delivery_fees_detail;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      RelativeLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.delivery_fee_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.delivery_fees_text;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.payments_layout;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.filter_divider;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      EmptyGoneTextView emptyGoneTextView = rootView.findViewById(id);
      if (emptyGoneTextView == null) {
        break missingId;
      }

      return new LayoutExpandFilterMenuV2Binding((ConstraintLayout) rootView, recyclerView,
          stateLayout, recyclerView2, recyclerView3, recyclerView4, textView, filterLayout,
          frameLayout, textView2, frameLayout2, dividerView, emptyGoneTextView);
    }
    // getResourceName turns the failing ID into a readable name, for instance one ending in
    // id/empty_text if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
