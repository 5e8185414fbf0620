/*
 * Binds the coupon container's tab layout and pager to views in the given layout, and clears them
 * on unbind.
 */
package com.ralleria.customer.ui.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.google.android.material.tabs.TabLayout;

public class CouponContainerFragment_ViewBinding implements Unbinder {
  private CouponContainerFragment target;

  @UiThread
  public CouponContainerFragment_ViewBinding(CouponContainerFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TabLayout, so a layout without this id fails at
    // bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.pager2 = Utils.findRequiredViewAsType(source, R.id.pager_2, "field 'pager2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponContainerFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.pager2 = null;
  }
}
