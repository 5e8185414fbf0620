/*
 * View binding for a layout whose LinearLayout root holds a shop address text and a phone image;
 * bind finds both once and exposes them as final fields, and getRoot returns the root.
 */
package com.ralleria.customer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralleria.customer.R;

/**
 * Binding for the shop info block of the to-store order detail: the shop address and the call
 * button.
 */
public final class LayoutToShopOrderShopInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final ImageView shopPhone;

  private LayoutToShopOrderShopInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shopAddress, @NonNull ImageView shopPhone) {
    this.rootView = rootView;
    this.shopAddress = shopAddress;
    this.shopPhone = shopPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToShopOrderShopInfoBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so the error can name the view that was missing.
    int id;
    // Breaking out of the labelled block skips the return and reaches the exception, so each
    // lookup needs just one null check.
    missingId: {
      id = R.id.shop_address;
      TextView shopAddress = rootView.findViewById(id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_phone;
      ImageView shopPhone = rootView.findViewById(id);
      if (shopPhone == null) {
        break missingId;
      }

      // The root is cast here; a root that is not a LinearLayout fails with ClassCastException.
      return new LayoutToShopOrderShopInfoBinding((LinearLayout) rootView, shopAddress, shopPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
