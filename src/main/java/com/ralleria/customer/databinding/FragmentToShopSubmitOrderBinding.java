/*
 * Gives typed access to the views of the fragment_to_shop_submit_order layout, whose root is a
 * StateLayout. inflate builds the tree and passes its root to bind. bind looks up each required
 * child by id in a fixed order and takes the root itself as stateLayout. It then either builds the
 * binding or throws naming the first id it could not find. The constructor keeps the root and the
 * children that have public fields.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralleria.customer.R;
import com.ralleria.toshop.widget.ToShopAmountView;
import com.kproduce.roundcorners.RoundImageView;

import easi.customer.statelayout.StateLayout;

/**
 * Fields are final and set once in the constructor; getRoot and stateLayout both lead to the root
 * StateLayout.
 */
public final class FragmentToShopSubmitOrderBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ToShopAmountView amountView;

  /**
   * Filled from id tsso_content_layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundImageView productImage;

  /**
   * Filled from id recyclerView, a RelativeLayout; the RecyclerView field is itemList, from id
   * item_list.
   */
  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final StateLayout stateLayout;

  /**
   * Filled from id price_text; the price_title view beside it is checked in bind but has no field.
   */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView discountText;

  /**
   * Filled from id action_button.
   */
  @NonNull
  public final TextView shippingText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteText;

  /**
   * Takes every view bind found, in bind's lookup order. Many parameters are TextViews, so a
   * reordering still compiles but puts the wrong view in a field.
   */
  private FragmentToShopSubmitOrderBinding(@NonNull StateLayout rootView,
      @NonNull ToShopAmountView amountView, @NonNull ImageView animPlace,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundImageView productImage,
      @NonNull RelativeLayout addressLayout, @NonNull RelativeLayout couponLayout,
      @NonNull RecyclerView itemList, @NonNull TextView loadingText,
      @NonNull StateLayout stateLayout, @NonNull TextView priceTitle,
      @NonNull TextView priceText, @NonNull TextView totalText,
      @NonNull TextView discountText, @NonNull TextView shippingText,
      @NonNull TextView taxText, @NonNull TextView remarkText, @NonNull TextView payText,
      @NonNull TextView headerText, @NonNull TextView addressText,
      @NonNull TextView phoneText, @NonNull TextView nameText, @NonNull TextView noteText,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.contentLayout = contentLayout;
    this.productImage = productImage;
    this.addressLayout = addressLayout;
    this.couponLayout = couponLayout;
    this.itemList = itemList;
    this.stateLayout = stateLayout;
    this.priceText = priceText;
    this.totalText = totalText;
    this.discountText = discountText;
    this.shippingText = shippingText;
    this.taxText = taxText;
    this.remarkText = remarkText;
    this.payText = payText;
    this.headerText = headerText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.nameText = nameText;
    this.noteText = noteText;
  }

  /**
   * Returns the same object as the stateLayout field, typed as StateLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToShopSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root, not parent; parent only
    // supplies layout params until the manual addView below.
    View root = inflater.inflate(R.layout.fragment_to_shop_submit_order, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToShopSubmitOrderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the id just tried, which the code after the
    // block reports; the first missing view in this order wins.
    missingId: {
      // First lookup: a layout without amount_view fails here before anything else is checked.
      id = R.id.amount_view;
      ToShopAmountView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      // animPlace has no field, nor do loadingText, priceTitle or the three dividers, but each
      // must exist for bind to succeed.
      id = R.id.anim_place;
      ImageView animPlace = rootView.findViewById(id);
      if (animPlace == null) {
        break missingId;
      }

      id = R.id.tsso_content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.product_image;
      RoundImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RelativeLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      RelativeLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as stateLayout. If the root is not a StateLayout,
      // this cast throws ClassCastException once the eight lookups above succeed, before the rest
      // are checked.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.price_title;
      TextView priceTitle = rootView.findViewById(id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.shipping_text;
      TextView shippingText = rootView.findViewById(id);
      if (shippingText == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView taxText = rootView.findViewById(id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.tsso_remark_text;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.pay_text;
      TextView payText = rootView.findViewById(id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.tsso_header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tsso_address_text;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tsso_phone_text;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      // Dividers are looked up as plain View since only their presence is checked.
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      // Repeats the root cast made for stateLayout, so both references point to the same
      // StateLayout.
      return new FragmentToShopSubmitOrderBinding((StateLayout) rootView, amountView, animPlace,
          contentLayout, productImage, addressLayout, couponLayout, itemList, loadingText,
          stateLayout, priceTitle, priceText, totalText, discountText, shippingText, taxText,
          remarkText, payText, headerText, addressText, phoneText, nameText, noteText, divider1,
          divider2, divider3);
    }
    // Reached only through a break. getResourceName expands the numeric id, so a layout lacking
    // note_text fails with a message ending in id/note_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
