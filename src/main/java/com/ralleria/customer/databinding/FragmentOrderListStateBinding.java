/*
 * Binds the order-list-state layout, whose root is a SmartRefreshLayout, to typed references.
 * inflate builds the view tree and passes its root to bind. bind looks up the StateLayout and
 * RecyclerView by id and wraps them with the root in one instance whose fields never change. A
 * missing view stops bind with an exception that names its id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import easi.customer.statelayout.StateLayout;

public final class FragmentOrderListStateBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * This is the same object as the root, because bind casts rootView itself instead of searching
   * for a child.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentOrderListStateBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull StateLayout stateLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the layout's own root comes back instead of the
    // parent, and a non-null parent still supplies layout params. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_order_list_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListStateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and holds the last one tried. A break out of the block
    // therefore reports the first view that is missing.
    missingId: {
      id = R.id.order_list_state_layout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.order_list_recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentOrderListStateBinding((SmartRefreshLayout) rootView, stateLayout,
          refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
