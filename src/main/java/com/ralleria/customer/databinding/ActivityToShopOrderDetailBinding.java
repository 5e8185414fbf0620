/*
 * Inflates or wraps the activity_to_shop_order_detail layout, whose top view is a LinearLayout,
 * and exposes its views as typed final fields, including two nested bindings built from sub-views.
 * The inflate overloads build the tree and call bind, which resolves each required id in a fixed
 * order. For shop_layout and shop_info, bind hands the found view to the matching binding class's
 * bind and keeps that result instead of the raw view. Any absent id ends bind with a
 * NullPointerException naming it.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import au.com.ralleria.component.design.widget.RoundRatioImageView;

import cn.iwgang.countdownview.CountdownView;

import com.kproduce.roundcorners.RoundImageView;
import com.ralleria.customer.R;

import easi.customer.statelayout.StateLayout;

public final class ActivityToShopOrderDetailBinding implements ViewBinding {
  /**
   * Same object given to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final ConstraintLayout statusLayout;

  /**
   * Not a view but a LayoutToShopShopAddressBinding, built in bind from the view under
   * shop_layout.
   */
  @NonNull
  public final LayoutToShopShopAddressBinding shopLayout;

  @NonNull
  public final RoundImageView shopImage;

  /**
   * The casts in bind require exactly these image classes or their subclasses under goods_image
   * and shop_image, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundRatioImageView goodsImage;

  @NonNull
  public final ImageView callImage;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Only the RecyclerView reference is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView deadlineText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView freightText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView payTypeText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView pointText;

  /**
   * There are two CountdownView fields: countdown comes from the countdown id and countdownView
   * from countdown_view, and both are required.
   */
  @NonNull
  public final CountdownView countdown;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView receiverText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final LinearLayout orderInfoLayout;

  /**
   * Binding object built in bind from the shop_info view, the same way shopLayout is built.
   */
  @NonNull
  public final LayoutToShopOrderShopInfoBinding shopInfo;

  @NonNull
  public final TextView totalText;

  /**
   * Parameter order follows the lookup order in bind, not the field order: amountText comes right
   * after toolbar, ahead of couponText. Many parameters share the TextView type, so a swapped
   * argument would still compile and put the wrong view in a field.
   */
  private ActivityToShopOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout priceLayout, @NonNull ConstraintLayout statusLayout,
      @NonNull LayoutToShopShopAddressBinding shopLayout, @NonNull RoundImageView shopImage,
      @NonNull RoundRatioImageView goodsImage, @NonNull ImageView callImage,
      @NonNull ImageView mapImage, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout footerLayout, @NonNull StateLayout stateLayout,
      @NonNull RecyclerView goodsList, @NonNull TextView addressText, @NonNull Toolbar toolbar,
      @NonNull TextView amountText, @NonNull TextView couponText,
      @NonNull TextView createTimeText, @NonNull TextView deadlineText,
      @NonNull TextView discountText, @NonNull TextView freightText, @NonNull TextView headerText,
      @NonNull TextView nameText, @NonNull TextView orderNoText, @NonNull TextView payTypeText,
      @NonNull TextView phoneText, @NonNull TextView pointText, @NonNull CountdownView countdown,
      @NonNull TextView priceText, @NonNull TextView receiverText, @NonNull TextView remarkText,
      @NonNull TextView shopNameText, @NonNull TextView statusText, @NonNull View divider,
      @NonNull CountdownView countdownView, @NonNull LinearLayout orderInfoLayout,
      @NonNull LayoutToShopOrderShopInfoBinding shopInfo, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.priceLayout = priceLayout;
    this.statusLayout = statusLayout;
    this.shopLayout = shopLayout;
    this.shopImage = shopImage;
    this.goodsImage = goodsImage;
    this.callImage = callImage;
    this.mapImage = mapImage;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.stateLayout = stateLayout;
    this.goodsList = goodsList;
    this.addressText = addressText;
    this.couponText = couponText;
    this.createTimeText = createTimeText;
    this.deadlineText = deadlineText;
    this.discountText = discountText;
    this.freightText = freightText;
    this.headerText = headerText;
    this.nameText = nameText;
    this.orderNoText = orderNoText;
    this.payTypeText = payTypeText;
    this.phoneText = phoneText;
    this.pointText = pointText;
    this.countdown = countdown;
    this.priceText = priceText;
    this.receiverText = receiverText;
    this.remarkText = remarkText;
    this.shopNameText = shopNameText;
    this.statusText = statusText;
    this.divider = divider;
    this.amountText = amountText;
    this.countdownView = countdownView;
    this.orderInfoLayout = orderInfoLayout;
    this.shopInfo = shopInfo;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToShopOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the top element are not turned into
    // LayoutParams, and the root stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToShopOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so LayoutParams come from parent while bind still
    // gets the layout's own root for its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_to_shop_order_detail, parent, false);
    // When the flag is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToShopOrderDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the error path after the labeled block knows which id was
    // missing.
    int id;
    missingId: {
      id = R.id.price_layout;
      ConstraintLayout priceLayout = (ConstraintLayout) rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      ConstraintLayout statusLayout = (ConstraintLayout) rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.shop_layout;
      // Looked up as a plain View because it is passed on to a binding class rather than stored
      // directly.
      View shopLayout = rootView.findViewById(id);
      if (shopLayout == null) {
        break missingId;
      }
      // Runs as soon as shop_layout is found, so anything this call throws surfaces before
      // shop_image and the later ids are checked.
      LayoutToShopShopAddressBinding binding_shopLayout = LayoutToShopShopAddressBinding.bind(shopLayout);

      id = R.id.shop_image;
      RoundImageView shopImage = (RoundImageView) rootView.findViewById(id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.goods_image;
      RoundRatioImageView goodsImage = (RoundRatioImageView) rootView.findViewById(id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.call_image;
      ImageView callImage = (ImageView) rootView.findViewById(id);
      if (callImage == null) {
        break missingId;
      }

      id = R.id.map_image;
      ImageView mapImage = (ImageView) rootView.findViewById(id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = (LinearLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      // This binding's StateLayout uses the unprefixed state_layout id, unlike the prefixed
      // state-layout ids in the other bindings here.
      id = R.id.state_layout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.goods_list;
      RecyclerView goodsList = (RecyclerView) rootView.findViewById(id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = (TextView) rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      // Toolbar is required by bind but the constructor drops it, so callers cannot reach it
      // through this binding.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Resolved right after toolbar, which matches the position of amountText in the
      // constructor's parameter list.
      id = R.id.amount_text;
      TextView amountText = (TextView) rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.coupon_text;
      TextView couponText = (TextView) rootView.findViewById(id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.create_time_text;
      TextView createTimeText = (TextView) rootView.findViewById(id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.deadline_text;
      TextView deadlineText = (TextView) rootView.findViewById(id);
      if (deadlineText == null) {
        break missingId;
      }

      id = R.id.tsod_discount_text;
      TextView discountText = (TextView) rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.freight_text;
      TextView freightText = (TextView) rootView.findViewById(id);
      if (freightText == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      // Fills nameText from sop_order_remark, not from a name-like id, while remarkText below
      // comes from remark_text. Check the id, not the field name, before changing what either one
      // shows.
      id = R.id.sop_order_remark;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.order_no_text;
      TextView orderNoText = (TextView) rootView.findViewById(id);
      if (orderNoText == null) {
        break missingId;
      }

      id = R.id.pay_type_text;
      TextView payTypeText = (TextView) rootView.findViewById(id);
      if (payTypeText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = (TextView) rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.point_text;
      TextView pointText = (TextView) rootView.findViewById(id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.countdown;
      CountdownView countdown = (CountdownView) rootView.findViewById(id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.tsod_price_text;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.receiver_text;
      TextView receiverText = (TextView) rootView.findViewById(id);
      if (receiverText == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = (TextView) rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.shop_name_text;
      TextView shopNameText = (TextView) rootView.findViewById(id);
      if (shopNameText == null) {
        break missingId;
      }

      // Fills statusText from tsgf_price_text, while priceText comes from tsod_price_text, so the
      // two price-style ids feed differently named fields.
      id = R.id.tsgf_price_text;
      TextView statusText = (TextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.divider;
      // Accepted as any View class, so no cast can fail here.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.countdown_view;
      CountdownView countdownView = (CountdownView) rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.order_info_layout;
      LinearLayout orderInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      // Same pattern as shop_layout: the raw view goes to LayoutToShopOrderShopInfoBinding.bind,
      // and only the returned binding is kept.
      id = R.id.shop_info;
      View shopInfo = rootView.findViewById(id);
      if (shopInfo == null) {
        break missingId;
      }
      LayoutToShopOrderShopInfoBinding binding_shopInfo = LayoutToShopOrderShopInfoBinding.bind(shopInfo);

      id = R.id.total_text;
      TextView totalText = (TextView) rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check, so a root of another class throws
      // ClassCastException even after every lookup succeeds.
      return new ActivityToShopOrderDetailBinding((LinearLayout) rootView, priceLayout,
          statusLayout, binding_shopLayout, shopImage, goodsImage, callImage, mapImage,
          contentLayout, footerLayout, stateLayout, goodsList, addressText, toolbar, amountText,
          couponText, createTimeText, deadlineText, discountText, freightText, headerText,
          nameText, orderNoText, payTypeText, phoneText, pointText, countdown, priceText,
          receiverText, remarkText, shopNameText, statusText, divider, countdownView,
          orderInfoLayout, binding_shopInfo, totalText);
    }
    // For example, for a layout lacking total_text, id still holds R.id.total_text here, and the
    // message ends with its qualified name in the form package:id/total_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
