/*
 * Gives typed access to the views of one layout, so callers need no lookups of their own. inflate
 * builds the view tree and passes its root to bind. bind looks up each required child by ID in a
 * fixed order and calls the private constructor only when every lookup succeeds. If a lookup
 * fails, it throws with the first missing ID's name, so a partly filled binding is never returned.
 * getRoot hands back the ConstraintLayout that was bound.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import easi.customer.statelayout.StateLayout;

public final class LayoutExpandFilterMenuBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under cuisine_recyclerview; every public field is final and assigned once by the
   * constructor.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * The numbered RecyclerViews follow lookup order: 2 is dietary_recyclerview, 3 is
   * feature_recyclerview and 4 is payments_recyclerview.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RecyclerView recyclerView4;

  /**
   * Found under delivery_fees_detail, which is a different ID from textView2's delivery_fees_text.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as CheckedTextView, so bind throws ClassCastException if the layout puts a plain
   * TextView at delivery_fees_text.
   */
  @NonNull
  public final CheckedTextView textView2;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * Found under filter_divider and kept as a plain View, so any widget class at that ID is
   * accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final EmptyGoneTextView emptyGoneTextView;

  /**
   * Found under smart_refresh_layout; this field and confirmButton are the last two lookups in
   * bind.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView confirmButton;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LayoutExpandFilterMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3,
      @NonNull RecyclerView recyclerView4, @NonNull TextView textView,
      @NonNull RelativeLayout filterLayout, @NonNull FrameLayout frameLayout,
      @NonNull CheckedTextView textView2, @NonNull FrameLayout frameLayout2,
      @NonNull View dividerView, @NonNull EmptyGoneTextView emptyGoneTextView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView confirmButton) {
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
    this.smartRefreshLayout = smartRefreshLayout;
    this.confirmButton = confirmButton;
  }

  /**
   * Returns the same ConstraintLayout on every call, typed narrower than View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflate would otherwise return parent instead of the new root,
    // and bind needs that root. parent is still passed so the root gets layout params that match
    // it.
    View root = inflater.inflate(R.layout.layout_expand_filter_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandFilterMenuBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the ID that failed.
    int id;
    // Labeled block: each null result breaks to the error path after it, and only the success path
    // returns from inside.
    missingId: {
      id = R.id.cuisine_recyclerview;
      // findViewById checks the root and its descendants and returns null for an absent ID.
      // Assigning the result to the declared type casts it.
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
      CheckedTextView textView2 = rootView.findViewById(id);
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

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view, which lets every field be non-null.
      return new LayoutExpandFilterMenuBinding((ConstraintLayout) rootView, recyclerView,
          stateLayout, recyclerView2, recyclerView3, recyclerView4, textView, filterLayout,
          frameLayout, textView2, frameLayout2, dividerView, emptyGoneTextView, smartRefreshLayout,
          confirmButton);
    }
    // Maps the failing numeric ID to a name of the form package:type/entry. For example, it ends
    // in id/confirm_button when that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The problem surfaces here, with the ID's name, rather than later at some field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
