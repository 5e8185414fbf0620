/*
 * Binds an address layout rooted in a ConstraintLayout. bind requires six child ids in order and
 * throws a NullPointerException naming the first one that is missing. The resulting binding
 * exposes the root, the address text and the distance text.
 */
package com.ralleria.customer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralleria.customer.R;

import au.com.ralleria.component.design.widget.EmptyGoneTextView;

public final class LayoutToShopShopAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final EmptyGoneTextView distanceText;

  private LayoutToShopShopAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView wayText, @NonNull View lineView, @NonNull ImageView locationIcon,
      @NonNull TextView addressText, @NonNull EmptyGoneTextView distanceText,
      @NonNull EmptyGoneTextView countText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.distanceText = distanceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToShopShopAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.way_text;
      TextView wayText = rootView.findViewById(R.id.way_text);
      if (wayText == null) {
        break missingId;
      }

      // line_view is looked up as a plain View, so a view of any class under that id passes.
      id = R.id.line_view;
      View lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = rootView.findViewById(R.id.location_icon);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = rootView.findViewById(R.id.address_text);
      if (addressText == null) {
        break missingId;
      }

      // distance_text and count_text use the au.com.ralleria EmptyGoneTextView imported above, so
      // a view of another class at these ids throws ClassCastException.
      id = R.id.distance_text;
      EmptyGoneTextView distanceText = rootView.findViewById(R.id.distance_text);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.count_text;
      EmptyGoneTextView countText = rootView.findViewById(R.id.count_text);
      if (countText == null) {
        break missingId;
      }

      // The root is cast only once all six lookups have succeeded; a root other than a
      // ConstraintLayout throws here.
      return new LayoutToShopShopAddressBinding((ConstraintLayout) rootView, wayText, lineView,
          locationIcon, addressText, distanceText, countText);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
