/*
 * Holds a DirtyFilterHome view as the root and returns it from getRoot typed as DirtyFilterHome
 * rather than a plain View, so no cast is needed.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralleria.customer.widget.DirtyFilterHome;

public final class LayoutItemHomeFilterBinding implements ViewBinding {
  @NonNull
  private final DirtyFilterHome rootView;

  private LayoutItemHomeFilterBinding(@NonNull DirtyFilterHome rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DirtyFilterHome getRoot() {
    return rootView;
  }
}
