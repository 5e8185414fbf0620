/*
 * Gives typed access to the views of the fragment_top_shop_list layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up each required
 * child by id in order, then either constructs the binding or throws naming the first missing id.
 * The root is also passed to the constructor as scrollContainer, and getRoot returns it.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralleria.customer.R;
import com.ralleria.customer.widget.shoplego.widget.LegoNestedScrollLayout;
import com.ralleria.toshop.widget.ExpandFilterMenuLayoutV2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import easi.customer.statelayout.StateLayout;

public final class FragmentTopShopListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same LinearLayout also reaches the constructor as scrollContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from id ll_add_head_container.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Filled from id scrollView. scrollLayout below is a second LegoNestedScrollLayout from id
   * scroll_layout, so the two are distinct views.
   */
  @NonNull
  public final LegoNestedScrollLayout scrollView;

  /**
   * An ImageView from id tsl_back_image, separate from the TextView back.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ExpandFilterMenuLayoutV2 filterMenu;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Filled from id tsl_title_text; tvTitle comes from tv_title.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout autoHeaderContainer;

  @NonNull
  public final TextView back;

  @NonNull
  public final LegoNestedScrollLayout scrollLayout;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments must follow bind's call order. The repeated types here (two LegoNestedScrollLayouts,
   * several LinearLayouts and TextViews) let a swap compile while wiring the wrong view.
   */
  private FragmentTopShopListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout topLayout, @NonNull LinearLayout contentLayout,
      @NonNull LegoNestedScrollLayout scrollView, @NonNull LinearLayout scrollContainer,
      @NonNull ImageView backImage, @NonNull ExpandFilterMenuLayoutV2 filterMenu,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView emptyImage,
      @NonNull StateLayout stateLayout, @NonNull TextView titleText,
      @NonNull LinearLayout autoHeaderContainer, @NonNull TextView back,
      @NonNull LegoNestedScrollLayout scrollLayout, @NonNull TextView search,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.backImage = backImage;
    this.filterMenu = filterMenu;
    this.refreshLayout = refreshLayout;
    this.emptyImage = emptyImage;
    this.stateLayout = stateLayout;
    this.titleText = titleText;
    this.autoHeaderContainer = autoHeaderContainer;
    this.back = back;
    this.scrollLayout = scrollLayout;
    this.search = search;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root rather than parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_top_shop_list, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopShopListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id still holding the id just tried, so the message names
    // the first view missing in this order.
    missingId: {
      // topLayout has no field but must exist for bind to succeed.
      id = R.id.top_layout;
      FrameLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.ll_add_head_container;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LegoNestedScrollLayout scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // No lookup here: the root is cast to LinearLayout. If the root is another type, this throws
      // ClassCastException once the three lookups above succeed.
      LinearLayout scrollContainer = (LinearLayout) rootView;

      id = R.id.tsl_back_image;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.filter_menu;
      ExpandFilterMenuLayoutV2 filterMenu = rootView.findViewById(id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.tsl_state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tsl_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.auto_header_container;
      LinearLayout autoHeaderContainer = rootView.findViewById(id);
      if (autoHeaderContainer == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LegoNestedScrollLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTopShopListBinding((LinearLayout) rootView, topLayout, contentLayout,
          scrollView, scrollContainer, backImage, filterMenu, refreshLayout, emptyImage, stateLayout,
          titleText, autoHeaderContainer, back, scrollLayout, search, tvTitle);
    }
    // Reached only through a break. A layout without tv_title, the last lookup, fails with a
    // message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
