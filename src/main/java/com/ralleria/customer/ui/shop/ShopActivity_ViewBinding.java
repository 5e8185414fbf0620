/*
 * Connects ShopActivity's view fields to their layout ids under a root view, and routes clicks on
 * the back, search text, search icon and star views to the activity's onClick. The constructor
 * looks up every view, and a required view that is missing or of the wrong type causes an
 * exception. The four clickable views are kept so that unbind can remove their listeners. unbind
 * clears every field and may run only once.
 */
package com.ralleria.customer.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.shop.widget.ShopCart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ShopActivity target;

  /**
   * These four clickable views are held only so that unbind can detach their listeners.
   */
  private View viewSearchText;

  private View viewSearchIc;

  private View viewBack;

  private View viewStar;

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, then cast into the field and given a
    // listener.
    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mShopcart = Utils.findRequiredViewAsType(source, R.id.mShopcart, "field 'mShopcart'", ShopCart.class);
    target.mShopTips = Utils.findRequiredViewAsType(source, R.id.mShopTips, "field 'mShopTips'", TextView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.mShopName, "field 'mShopName'", TextView.class);
    // The description names both the field and the method, so a lookup failure reports which
    // binding needs this id.
    view = Utils.findRequiredView(source, R.id.mSearchText, "field 'mSearchText' and method 'onClick'");
    target.mSearchText = Utils.castView(view, R.id.mSearchText, "field 'mSearchText'", TextView.class);
    viewSearchText = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearchIc, "field 'mSearchIc' and method 'onClick'");
    target.mSearchIc = Utils.castView(view, R.id.mSearchIc, "field 'mSearchIc'", ImageView.class);
    viewSearchIc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mShopPhoto = Utils.findRequiredViewAsType(source, R.id.mShopPhoto, "field 'mShopPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStar, "field 'mStar' and method 'onClick'");
    target.mStar = Utils.castView(view, R.id.mStar, "field 'mStar'", ImageView.class);
    viewStar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBusinessTips = Utils.findRequiredViewAsType(source, R.id.mBusinessTips, "field 'mBusinessTips'", TextView.class);
    target.mBooking = Utils.findRequiredViewAsType(source, R.id.mBooking, "field 'mBooking'", TextView.class);
    target.mBookingDown = Utils.findRequiredViewAsType(source, R.id.mBooking_down, "field 'mBookingDown'", TextView.class);
    target.mShopImgSmall = Utils.findRequiredViewAsType(source, R.id.mShopImgSmall, "field 'mShopImgSmall'", ImageView.class);
    target.mShopStar = Utils.findRequiredViewAsType(source, R.id.mShopStar, "field 'mShopStar'", RatingBar.class);
    target.mShopScore = Utils.findRequiredViewAsType(source, R.id.mShopScore, "field 'mShopScore'", TextView.class);
    target.mShopData = Utils.findRequiredViewAsType(source, R.id.mShopData, "field 'mShopData'", TextView.class);
    // Bound as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.discoutLayout = Utils.findRequiredViewAsType(source, R.id.discoutLayout, "field 'discoutLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.mShopcart = null;
    target.mShopTips = null;
    target.mShopName = null;
    target.mSearchText = null;
    target.mSearchIc = null;
    target.mShopPhoto = null;
    target.mBack = null;
    target.mStar = null;
    target.mBusinessTips = null;
    target.mBooking = null;
    target.mBookingDown = null;
    target.mShopImgSmall = null;
    target.mShopStar = null;
    target.mShopScore = null;
    target.mShopData = null;
    target.viewLine = null;
    target.discoutLayout = null;

    // Relies on the constructor having set all four views; they are nulled after their listeners
    // are removed.
    viewSearchText.setOnClickListener(null);
    viewSearchText = null;
    viewSearchIc.setOnClickListener(null);
    viewSearchIc = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewStar.setOnClickListener(null);
    viewStar = null;
  }
}
