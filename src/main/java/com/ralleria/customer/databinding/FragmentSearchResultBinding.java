/*
 * Binds the search result layout, whose root is a StateLayout holding a RecyclerView. inflate
 * builds the tree and bind looks up the list by id, throwing with the id's resource name if the
 * list is absent.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralleria.customer.R;

import easi.customer.statelayout.StateLayout;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as the root, because bind casts rootView instead of searching for a
   * child, so no id check covers it.
   */
  @NonNull
  public final StateLayout stateLayout;

  private FragmentSearchResultBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the layout root is returned instead of parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_result_recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      StateLayout stateLayout = (StateLayout) rootView;

      return new FragmentSearchResultBinding((StateLayout) rootView, recyclerView, stateLayout);
    }
    // This line is reached only through the break, when id still holds
    // search_result_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
