/*
 * Binds the activity_to_shop_search layout, whose only referenced view is its root FrameLayout.
 * bind does no id lookup: it casts the given view and stores it twice, as both root and content.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralleria.customer.R;

public final class ActivityToShopSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private ActivityToShopSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public static ActivityToShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_to_shop_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToShopSearchBinding bind(@NonNull View rootView) {
    // A null would pass the cast below and yield a binding with a null root, so this check rejects
    // it early with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content is the same object as rootView, so anything done through content also affects the
    // root.
    FrameLayout content = (FrameLayout) rootView;

    return new ActivityToShopSearchBinding((FrameLayout) rootView, content);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
