/*
 * Binds the views of a ShopDetailActivity layout into the activity's fields and sends clicks on
 * twelve of them to its onAction method; unbind undoes both. The constructor looks up each view in
 * source by its R.id and fails at once if one is missing or has the wrong type. It keeps a private
 * reference to every clickable view so that its listener can be removed later, since five of them
 * have no activity field. unbind can succeed only once, because it clears target first and throws
 * if target is already null.
 */
package com.ralleria.customer.uiwest.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.danmu.BarrageView;
import com.ralleria.customer.widget.banner.FixBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import au.com.ralleria.component.design.widget.BaseButton;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ShopDetailActivity target;

  /**
   * This field and the other view fields below exist only so that unbind can detach click
   * listeners; the matching activity fields are cleared separately.
   */
  private View headerCartView;

  private View menuMoreView;

  private View couponShopLayoutView;

  private View share1View;

  private View share2View;

  private View toolGroupOrderView;

  private View cardGroupOrderView;

  /**
   * actionView1 to actionView5 hold toolBack, toolSearch, preBack, shop_detail_search and llRate,
   * in that order. These views trigger onAction but are never stored in the activity.
   */
  private View actionView1;

  private View actionView2;

  private View actionView3;

  private View actionView4;

  private View actionView5;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout lacking any of these ids
   * makes construction throw rather than leave a field null.
   */
  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // Scratch variable reused for each clickable view: the view is found once, cast into the
    // activity field where one exists, kept for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.headerCart, "field 'headerCart' and method 'onAction'");
    // castView checks that the found view is a CardView; the description string only names the
    // field in the error raised on a mismatch.
    target.headerCart = Utils.castView(view, R.id.headerCart, "field 'headerCart'", CardView.class);
    headerCartView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. doClick
    // passes on the clicked view so that onAction can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    // Fields declared as plain View need no type check, so findRequiredView alone is enough.
    target.preToolbar = Utils.findRequiredView(source, R.id.preToolbar, "field 'preToolbar'");
    target.collapsToolbar = Utils.findRequiredView(source, R.id.collapsToolbar, "field 'collapsToolbar'");
    target.toolName = Utils.findRequiredViewAsType(source, R.id.toolName, "field 'toolName'", TextView.class);
    target.llTabMenu = Utils.findRequiredView(source, R.id.llTabMenu, "field 'llTabMenu'");
    target.disCountLayout = Utils.findRequiredView(source, R.id.disCountLayout, "field 'disCountLayout'");
    target.disCountLineLayout = Utils.findRequiredView(source, R.id.disCountLineLayout, "field 'disCountLineLayout'");
    target.shopBg = Utils.findRequiredViewAsType(source, R.id.shopBg, "field 'shopBg'", ImageView.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shopLogo, "field 'shopLogo'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.shopStar = Utils.findRequiredViewAsType(source, R.id.shopStar, "field 'shopStar'", RatingBar.class);
    target.shopScore = Utils.findRequiredViewAsType(source, R.id.shopScore, "field 'shopScore'", TextView.class);
    target.shopSale = Utils.findRequiredViewAsType(source, R.id.shopSale, "field 'shopSale'", TextView.class);
    target.shopDesc1 = Utils.findRequiredViewAsType(source, R.id.shopDesc1, "field 'shopDesc1'", TextView.class);
    target.shopDesc2 = Utils.findRequiredViewAsType(source, R.id.shopDesc2, "field 'shopDesc2'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", RecyclerView.class);
    target.booking = Utils.findRequiredViewAsType(source, R.id.booking, "field 'booking'", TextView.class);
    // WestShopCart is a custom view type, and the cast check applies to it just as it does to
    // platform widgets.
    target.shopCart = Utils.findRequiredViewAsType(source, R.id.shopCart, "field 'shopCart'", WestShopCart.class);
    view = Utils.findRequiredView(source, R.id.menuMore, "field 'menuMore' and method 'onAction'");
    // menuMore is both a field and a click source, so it is cast like headerCart and also kept in
    // menuMoreView.
    target.menuMore = Utils.castView(view, R.id.menuMore, "field 'menuMore'", ImageView.class);
    menuMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    target.tabMenuLayout = Utils.findRequiredViewAsType(source, R.id.tabMenuLayout, "field 'tabMenuLayout'", TabLayout.class);
    target.shopFoods = Utils.findRequiredViewAsType(source, R.id.shopFoods, "field 'shopFoods'", RecyclerView.class);
    target.couponValue = Utils.findRequiredViewAsType(source, R.id.couponValue, "field 'couponValue'", TextView.class);
    target.couponState = Utils.findRequiredViewAsType(source, R.id.couponState, "field 'couponState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.couponShopLayout, "field 'couponShopLayout' and method 'onAction'");
    // couponShopLayout is a plain View field, so the found view is assigned without a cast.
    target.couponShopLayout = view;
    couponShopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    // BarrageView and FixBanner are app widgets bound like any typed field, with no listener
    // attached.
    target.danmaView = Utils.findRequiredViewAsType(source, R.id.danmaView, "field 'danmaView'", BarrageView.class);
    view = Utils.findRequiredView(source, R.id.share1, "field 'share1' and method 'onAction'");
    target.share1 = view;
    share1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share2, "field 'share2' and method 'onAction'");
    target.share2 = view;
    share2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    target.bannerNotice = Utils.findRequiredViewAsType(source, R.id.bannerNotice, "field 'bannerNotice'", FixBanner.class);
    view = Utils.findRequiredView(source, R.id.toolGroupOrder, "field 'toolGroupOrder' and method 'onAction'");
    target.toolGroupOrder = view;
    toolGroupOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardGroupOrder, "field 'cardGroupOrder' and method 'onAction'");
    // cardGroupOrder must be a BaseButton, and its click goes to onAction like the other clickable
    // views.
    target.cardGroupOrder = Utils.castView(view, R.id.cardGroupOrder, "field 'cardGroupOrder'", BaseButton.class);
    cardGroupOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    // Bound only for its click; the description names just the method because no field receives
    // the view.
    view = Utils.findRequiredView(source, R.id.toolBack, "method 'onAction'");
    actionView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolSearch, "method 'onAction'");
    actionView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preBack, "method 'onAction'");
    actionView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detail_search, "method 'onAction'");
    actionView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRate, "method 'onAction'");
    actionView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the clearing below can still reach the
    // activity.
    ShopDetailActivity target = this.target;
    // A second call fails here instead of clearing listeners on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity keeps no references to views after unbinding.
    target.appBarLayout = null;
    target.headerCart = null;
    target.preToolbar = null;
    target.collapsToolbar = null;
    target.toolName = null;
    target.llTabMenu = null;
    target.disCountLayout = null;
    target.disCountLineLayout = null;
    target.shopBg = null;
    target.shopLogo = null;
    target.shopName = null;
    target.shopStar = null;
    target.shopScore = null;
    target.shopSale = null;
    target.shopDesc1 = null;
    target.shopDesc2 = null;
    target.tagFlowLayout = null;
    target.booking = null;
    target.shopCart = null;
    target.menuMore = null;
    target.tabMenuLayout = null;
    target.shopFoods = null;
    target.couponValue = null;
    target.couponState = null;
    target.couponShopLayout = null;
    target.danmaView = null;
    target.share1 = null;
    target.share2 = null;
    target.bannerNotice = null;
    target.toolGroupOrder = null;
    target.cardGroupOrder = null;

    // Listeners are removed from the stored views, including the five action views the activity
    // never held, so later clicks cannot reach the released activity.
    headerCartView.setOnClickListener(null);
    headerCartView = null;
    menuMoreView.setOnClickListener(null);
    menuMoreView = null;
    couponShopLayoutView.setOnClickListener(null);
    couponShopLayoutView = null;
    share1View.setOnClickListener(null);
    share1View = null;
    share2View.setOnClickListener(null);
    share2View = null;
    toolGroupOrderView.setOnClickListener(null);
    toolGroupOrderView = null;
    cardGroupOrderView.setOnClickListener(null);
    cardGroupOrderView = null;
    actionView1.setOnClickListener(null);
    actionView1 = null;
    actionView2.setOnClickListener(null);
    actionView2 = null;
    actionView3.setOnClickListener(null);
    actionView3 = null;
    actionView4.setOnClickListener(null);
    actionView4 = null;
    actionView5.setOnClickListener(null);
    actionView5 = null;
  }
}
