/*
 * Binds a toolbar layout whose FrameLayout root holds an icon image and a title text. inflate
 * builds the tree and calls bind, which checks both ids and throws an exception naming the first
 * one that is absent.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralleria.customer.R;

public final class LayoutToShopSimpleToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  private LayoutToShopSimpleToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout root, @NonNull ImageView iconImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent, because the view is added with addView after
   * inflating rather than by the inflater.
   */
  @NonNull
  public static LayoutToShopSimpleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_to_shop_simple_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToShopSimpleToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id check, so a root that is not a FrameLayout throws
      // ClassCastException even when both children exist.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(R.id.icon_image);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      // The same FrameLayout fills both the rootView and root parameters.
      return new LayoutToShopSimpleToolbarBinding(root, root, iconImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
