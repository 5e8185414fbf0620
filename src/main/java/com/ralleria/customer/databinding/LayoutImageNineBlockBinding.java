/*
 * Binds a FrameLayout tree: inflate builds it and hands the root to bind. bind finds a text view
 * and a RecyclerView by ID and throws, naming the first one that is missing.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralleria.customer.R;
import com.beltenix.cashier.ui.widget.EmptyGoneTextView;

public final class LayoutImageNineBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the text ID, typed as the EmptyGoneTextView imported here, so a view of another
   * class at that ID fails the assignment in bind.
   */
  @NonNull
  public final EmptyGoneTextView emptyGoneTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutImageNineBlockBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyGoneTextView emptyGoneTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyGoneTextView = emptyGoneTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageNineBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root rather than parent; the root is added
    // to parent afterwards only when asked.
    View root = inflater.inflate(R.layout.layout_image_nine_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageNineBlockBinding bind(@NonNull View rootView) {
    // Holds the ID being tried, so the error path reports the exact lookup that broke out; text is
    // checked before recyclerview.
    int id;
    missingId: {
      id = R.id.text;
      EmptyGoneTextView emptyGoneTextView = rootView.findViewById(id);
      if (emptyGoneTextView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException even
      // when both children were found.
      return new LayoutImageNineBlockBinding((FrameLayout) rootView, emptyGoneTextView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
