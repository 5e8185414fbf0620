/*
 * Inflates or wraps the activity_to_shop_goods_detail layout, whose top view is a BaseLayout, and
 * exposes twelve of its views as typed final fields. The inflate overloads build the tree and pass
 * it to bind. bind resolves fourteen ids in a fixed order and throws NullPointerException naming
 * the first one absent. Two of them, the CoordinatorLayout under tsgd_content_layout and the
 * Toolbar, must exist for bind to succeed, but the constructor does not keep them. The pager here
 * is the androidx ViewPager, not ViewPager2.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralleria.feature.baseui.api.widget.BaseLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ralleria.customer.R;

import easi.customer.statelayout.StateLayout;

public final class ActivityToShopGoodsDetailBinding implements ViewBinding {
  /**
   * Same object passed to bind, cast to BaseLayout, so bind throws ClassCastException if the
   * layout's top view is any other class.
   */
  @NonNull
  private final BaseLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TabLayout toolbarTab;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Receives contentLayout and toolbar from bind but assigns neither, so there are two more
   * parameters than fields. Keep parameter order aligned with the call in bind.
   */
  private ActivityToShopGoodsDetailBinding(@NonNull BaseLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Space spacer, @NonNull ImageView cartImage,
      @NonNull LinearLayout headerLayout, @NonNull TabLayout toolbarTab,
      @NonNull StateLayout stateLayout, @NonNull LinearLayout bottomLayout,
      @NonNull CoordinatorLayout contentLayout, @NonNull ImageView backImage,
      @NonNull Toolbar toolbar, @NonNull ImageView moreImage, @NonNull ViewPager viewPager,
      @NonNull ImageView shareImage, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.spacer = spacer;
    this.cartImage = cartImage;
    this.headerLayout = headerLayout;
    this.toolbarTab = toolbarTab;
    this.stateLayout = stateLayout;
    this.bottomLayout = bottomLayout;
    this.backImage = backImage;
    this.moreImage = moreImage;
    this.viewPager = viewPager;
    this.shareImage = shareImage;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public BaseLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToShopGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToShopGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so LayoutParams come from parent while the
    // returned view stays the layout's own root, which the BaseLayout cast in bind needs. Passing
    // true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_to_shop_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToShopGoodsDetailBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so after an early exit the error path can name it.
    int id;
    missingId: {
      // The id name differs from the field it feeds: appBarLayout1 fills the appBar field.
      id = R.id.appBarLayout1;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.spacer;
      // The cast requires a Space, so a different widget under spacer throws ClassCastException
      // here, before the null test.
      Space spacer = (Space) rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.cart_image;
      ImageView cartImage = (ImageView) rootView.findViewById(id);
      if (cartImage == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = (LinearLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_tab;
      TabLayout toolbarTab = (TabLayout) rootView.findViewById(id);
      if (toolbarTab == null) {
        break missingId;
      }

      // Resolved by the tsgf-prefixed id, unlike the tsgd-prefixed content, back image and pager
      // ids below. Renaming any of them in the layout means updating the matching constant here.
      id = R.id.tsgf_state_layout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tsgd_content_layout;
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tsgd_back_image;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.more_image;
      ImageView moreImage = (ImageView) rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.tsgd_view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = (ImageView) rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      // tab_layout and toolbar_tab are distinct ids that fill separate TabLayout fields, and both
      // are required.
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityToShopGoodsDetailBinding((BaseLayout) rootView, appBar, spacer,
          cartImage, headerLayout, toolbarTab, stateLayout, bottomLayout, contentLayout,
          backImage, toolbar, moreImage, viewPager, shareImage, tabLayout);
    }
    // Turns the id left from the last lookup into its qualified resource name. For example, a
    // layout lacking share_image produces a message ending in id/share_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
