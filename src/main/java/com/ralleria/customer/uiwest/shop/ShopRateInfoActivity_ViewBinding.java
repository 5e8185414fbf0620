/*
 * Binds ShopRateInfoActivity's tab layout, view pager and action button from a root view, and
 * undoes that binding in unbind. Every lookup is required, so a missing view or a wrong type fails
 * in the constructor.
 */
package com.ralleria.customer.uiwest.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.google.android.material.tabs.TabLayout;

public class ShopRateInfoActivity_ViewBinding implements Unbinder {
  private ShopRateInfoActivity target;

  private View action;

  @UiThread
  public ShopRateInfoActivity_ViewBinding(final ShopRateInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.action, "method 'onAction'");
    action = view;
    // Debounced listener that forwards taps on the action view to onAction, which goes back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAction(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRateInfoActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    // Detaching the listener drops its reference to the activity.
    action.setOnClickListener(null);
    action = null;
  }
}
