/*
 * Binds the to-shop goods detail layout, rooted at a BaseLayout, to typed references for its list,
 * state layout, action button, and name, price and address texts. inflate creates the view tree
 * and passes its root to bind. bind searches for six children by id in a fixed order and builds
 * the binding only when all six are found. Otherwise it throws an exception naming the first
 * missing id, which the caller sees as an unchecked failure.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import au.com.ralleria.component.design.widget.BaseButton;

import com.ralleria.customer.R;
import com.ralleria.feature.baseui.api.widget.BaseLayout;

import easi.customer.statelayout.StateLayout;

public final class FragmentToShopGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final BaseLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from tsgf_state_layout, a child found under the root and not the root itself.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final BaseButton actionButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView addressText;

  private FragmentToShopGoodsDetailBinding(@NonNull BaseLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout,
      @NonNull BaseButton actionButton, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView addressText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.actionButton = actionButton;
    this.nameText = nameText;
    this.priceText = priceText;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public BaseLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToShopGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its own root, not parent, comes back, while a
    // non-null parent still supplies layout params. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_to_shop_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToShopGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, a
    // layout lacking tsgf_price_text passes the first four checks, and the exception reports
    // tsgf_price_text.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tsgf_state_layout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.action_button;
      BaseButton actionButton = (BaseButton) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.tsgf_name_text;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tsgf_price_text;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tsgf_address_text;
      TextView addressText = (TextView) rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any other class throws ClassCastException
      // here after all six lookups have succeeded.
      return new FragmentToShopGoodsDetailBinding((BaseLayout) rootView, recyclerView, stateLayout,
          actionButton, nameText, priceText, addressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
