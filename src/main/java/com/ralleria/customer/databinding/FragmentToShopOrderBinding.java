/*
 * Binds the to-shop order layout, a LinearLayout holding a TabLayout and a ViewPager, so callers
 * can use both as typed fields. inflate builds the tree and bind finds the two children by id, or
 * throws naming the one that is missing.
 */
package com.ralleria.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralleria.customer.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentToShopOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A classic ViewPager found under view_pager, not a ViewPager2.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentToShopOrderBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its own root is returned instead of parent. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_to_shop_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToShopOrderBinding bind(@NonNull View rootView) {
    int id;
    // tso_tab_layout is checked before view_pager, so when both are absent the exception names
    // tso_tab_layout.
    missingId: {
      id = R.id.tso_tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root means a layout whose root is not a LinearLayout throws ClassCastException
      // here, after both lookups have passed.
      return new FragmentToShopOrderBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
