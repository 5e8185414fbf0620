/*
 * Connects a shop detail screen's layout to a ShopDetailActivityEast instance. The constructor
 * looks up each view by ID in the given root view, casts it where the target field has a narrower
 * type, and stores it on the target. It also attaches click listeners to twelve views, and every
 * one of them forwards to target.onAction. unbind reverses this: it nulls the target's view
 * fields, detaches each listener and drops its own references, and it may run only once per
 * binding.
 */
package com.ralleria.customer.ui.shop;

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
import com.ralleria.customer.ui.shop.widget.ShopCart;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

import au.com.ralleria.component.design.widget.BaseButton;

public class ShopDetailActivityEast_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind, so a null here means the bindings are
   * already cleared.
   */
  private ShopDetailActivityEast target;

  /**
   * This and the other private View fields hold each view that got a click listener, so unbind can
   * detach those listeners even for views the target keeps no field for, such as share1, star_btn
   * and option_img2.
   */
  private View viewHeaderCart;

  private View viewStar2;

  private View viewCouponShopLayout;

  private View viewShare2;

  private View viewOptionImg;

  private View viewToolGroupOrder;

  private View viewCardGroupOrder;

  private View viewShare1;

  private View viewShare3;

  private View viewStarBtn;

  private View viewStarBtn2;

  private View viewOptionImg2;

  /**
   * Must run on the UI thread. Each required lookup throws if its ID is absent from source, and
   * the quoted description naming the field and method goes into that error message. A failure
   * partway leaves earlier target fields already assigned.
   */
  @UiThread
  public ShopDetailActivityEast_ViewBinding(final ShopDetailActivityEast target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appBarLayout'", AppBarLayout.class);
    // Clickable views follow one sequence: find the view once, cast it for the target field, keep
    // the raw reference for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.header_cart, "field 'headerCart' and method 'onAction'");
    target.headerCart = Utils.castView(view, R.id.header_cart, "field 'headerCart'", CardView.class);
    viewHeaderCart = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onAction only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this one handler, and onAction gets the clicked view so it can
        // tell them apart by ID.
        target.onAction(v);
      }
    });
    // These views are stored with no cast because the target fields accept a plain View.
    target.preToolbar = Utils.findRequiredView(source, R.id.pre_toolbar, "field 'preToolbar'");
    target.collapsToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'collapsToolbar'");
    target.disCountLayout = Utils.findRequiredView(source, R.id.discount_include, "field 'disCountLayout'");
    target.disCountLineLayout = Utils.findRequiredView(source, R.id.shop_line, "field 'disCountLineLayout'");
    target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.star2, "field 'mStar2' and method 'onAction'");
    target.mStar2 = Utils.castView(view, R.id.star2, "field 'mStar2'", ImageView.class);
    viewStar2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    target.shopBg = Utils.findRequiredViewAsType(source, R.id.shop_bg, "field 'shopBg'", ImageView.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopStar = Utils.findRequiredViewAsType(source, R.id.shop_star, "field 'shopStar'", RatingBar.class);
    target.shopScore = Utils.findRequiredViewAsType(source, R.id.shop_score, "field 'shopScore'", TextView.class);
    target.shopSale = Utils.findRequiredViewAsType(source, R.id.shop_sale, "field 'shopSale'", TextView.class);
    target.shopDesc1 = Utils.findRequiredViewAsType(source, R.id.shop_desc1, "field 'shopDesc1'", TextView.class);
    target.shopDesc2 = Utils.findRequiredViewAsType(source, R.id.shop_desc2, "field 'shopDesc2'", TextView.class);
    // The discount tags are held as a RecyclerView despite the field name; the cast checks the
    // layout's actual type against RecyclerView.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.discount_tag_layout, "field 'tagFlowLayout'", RecyclerView.class);
    target.booking = Utils.findRequiredViewAsType(source, R.id.shop_booking, "field 'booking'", TextView.class);
    target.shopFoods = Utils.findRequiredViewAsType(source, R.id.shop_foods, "field 'shopFoods'", RecyclerView.class);
    target.shopMenus = Utils.findRequiredViewAsType(source, R.id.shop_menus, "field 'shopMenus'", RecyclerView.class);
    target.mShopCart = Utils.findRequiredViewAsType(source, R.id.shop_cart, "field 'mShopCart'", ShopCart.class);
    target.couponValue = Utils.findRequiredViewAsType(source, R.id.coupon_value, "field 'couponValue'", TextView.class);
    target.couponState = Utils.findRequiredViewAsType(source, R.id.coupon_state, "field 'couponState'", TextView.class);
    // The coupon area is both kept on the target and made clickable, with no cast because
    // couponShopLayout is a plain View.
    view = Utils.findRequiredView(source, R.id.coupon_shop_layout, "field 'couponShopLayout' and method 'onAction'");
    target.couponShopLayout = view;
    viewCouponShopLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    target.danmaView = Utils.findRequiredViewAsType(source, R.id.danma_view, "field 'danmaView'", BarrageView.class);
    view = Utils.findRequiredView(source, R.id.share2, "field 'share2' and method 'onAction'");
    target.share2 = view;
    viewShare2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_img, "field 'optionImg' and method 'onAction'");
    target.optionImg = Utils.castView(view, R.id.option_img, "field 'optionImg'", ImageView.class);
    viewOptionImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    target.bannerNotice = Utils.findRequiredViewAsType(source, R.id.banner_notice, "field 'bannerNotice'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tool_group_order, "field 'toolGroupOrder' and method 'onAction'");
    target.toolGroupOrder = view;
    viewToolGroupOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_group_order, "field 'cardGroupOrder' and method 'onAction'");
    // castView throws if the view under card_group_order is not a BaseButton, so a change to the
    // layout's widget type fails here at bind time.
    target.cardGroupOrder = Utils.castView(view, R.id.card_group_order, "field 'cardGroupOrder'", BaseButton.class);
    viewCardGroupOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    // The share1 view gets only a click handler and no target field, so this private reference is
    // the only thing that lets unbind remove its listener later.
    view = Utils.findRequiredView(source, R.id.share1, "method 'onAction'");
    viewShare1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share3, "method 'onAction'");
    viewShare3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    // Both star buttons and both option images route to the same onAction as star2 and option_img,
    // so the handler has to tell all of them apart by view ID.
    view = Utils.findRequiredView(source, R.id.star_btn, "method 'onAction'");
    viewStarBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_btn2, "method 'onAction'");
    viewStarBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    // The last binding; once it is set, every private View field is non-null, which unbind relies
    // on when it calls setOnClickListener(null) with no null checks.
    view = Utils.findRequiredView(source, R.id.option_img2, "method 'onAction'");
    viewOptionImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
  }

  /**
   * Subclasses that override must call super, so these bindings are always cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so the field can be cleared first while the fields below are still
    // nulled through the local.
    ShopDetailActivityEast target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the activity instance stop holding the view tree, for
    // example after the views are destroyed.
    target.appBarLayout = null;
    target.headerCart = null;
    target.preToolbar = null;
    target.collapsToolbar = null;
    target.disCountLayout = null;
    target.disCountLineLayout = null;
    target.mStar = null;
    target.mStar2 = null;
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
    target.shopFoods = null;
    target.shopMenus = null;
    target.mShopCart = null;
    target.couponValue = null;
    target.couponState = null;
    target.couponShopLayout = null;
    target.danmaView = null;
    target.share2 = null;
    target.optionImg = null;
    target.bannerNotice = null;
    target.toolGroupOrder = null;
    target.cardGroupOrder = null;

    // The anonymous listeners capture the target, so detaching them breaks the
    // view-to-listener-to-activity chain; the private reference is then cleared too.
    viewHeaderCart.setOnClickListener(null);
    viewHeaderCart = null;
    viewStar2.setOnClickListener(null);
    viewStar2 = null;
    viewCouponShopLayout.setOnClickListener(null);
    viewCouponShopLayout = null;
    viewShare2.setOnClickListener(null);
    viewShare2 = null;
    viewOptionImg.setOnClickListener(null);
    viewOptionImg = null;
    viewToolGroupOrder.setOnClickListener(null);
    viewToolGroupOrder = null;
    viewCardGroupOrder.setOnClickListener(null);
    viewCardGroupOrder = null;
    // Views bound only for clicks are cleared the same way even though the target never held them.
    viewShare1.setOnClickListener(null);
    viewShare1 = null;
    viewShare3.setOnClickListener(null);
    viewShare3 = null;
    viewStarBtn.setOnClickListener(null);
    viewStarBtn = null;
    viewStarBtn2.setOnClickListener(null);
    viewStarBtn2 = null;
    viewOptionImg2.setOnClickListener(null);
    viewOptionImg2 = null;
  }
}
