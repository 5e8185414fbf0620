/*
 * Binds the views of a SubmitOrderActivity layout into the activity's fields and sends clicks on
 * eleven of them to onActionClick; unbind reverses both. Views are found in source by integer ids
 * written directly into the calls. Each is required, and the typed ones are checked as
 * LinearLayout, RadioGroup, RadioButton, TextView or RecyclerView. Every clickable view is also
 * kept in a private field so that unbind can remove its listener. unbind can succeed only once,
 * because it nulls target first.
 */
package com.ralleria.customer.uiwest.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which turns any later unbind into an IllegalStateException.
   */
  private SubmitOrderActivity target;

  /**
   * This field and the other view fields below are kept only so that unbind can remove the click
   * listeners they were given.
   */
  private View chooseAddressLayoutView;

  private View addressLayoutView;

  private View chooseCouponView;

  private View bottomCartView;

  private View diningTipView;

  private View deliverTimeInfoView;

  /**
   * actionView1 to actionView5 are click sources with no activity field, so these references are
   * the only way unbind can reach them.
   */
  private View actionView1;

  private View actionView2;

  private View actionView3;

  private View actionView4;

  private View actionView5;

  /**
   * Must run on the UI thread. A missing id or a wrong view type throws during construction, so
   * the activity never sees a partial binding.
   */
  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: the view is found, assigned to the activity field if
    // it has one, kept for unbind, and given a listener.
    View view;
    // The description names both the field and the method, so a missing view reports both uses in
    // its error.
    view = Utils.findRequiredView(source, 2131363850, "field 'chooseAddressLayout' and method 'onActionClick'");
    target.chooseAddressLayout = view;
    chooseAddressLayoutView = view;
    // The debouncing listener drops rapid repeated taps and passes the clicked view to
    // onActionClick, which can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362942, "field 'addressLayout' and method 'onActionClick'");
    target.addressLayout = view;
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363851, "field 'chooseCoupon' and method 'onActionClick'");
    target.chooseCoupon = view;
    chooseCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // Typed lookups check the class as well as presence, so a layout change that swaps a widget
    // type fails here rather than at first use.
    target.selfPickStyle = Utils.findRequiredViewAsType(source, 2131363421, "field 'selfPickStyle'", LinearLayout.class);
    // selfPickStyleGroup and mOrderDeliveryGroup are bound separately from their RadioButtons; the
    // buttons' own fields follow each group.
    target.selfPickStyleGroup = Utils.findRequiredViewAsType(source, 2131363384, "field 'selfPickStyleGroup'", RadioGroup.class);
    target.mPickUpDineIn = Utils.findRequiredViewAsType(source, 2131363333, "field 'mPickUpDineIn'", RadioButton.class);
    target.mPickUpTakeAway = Utils.findRequiredViewAsType(source, 2131363346, "field 'mPickUpTakeAway'", RadioButton.class);
    target.mOrderDeliveryGroup = Utils.findRequiredViewAsType(source, 2131363385, "field 'mOrderDeliveryGroup'", RadioGroup.class);
    target.mDeliveryType = Utils.findRequiredViewAsType(source, 2131363344, "field 'mDeliveryType'", RadioButton.class);
    target.mSelfType = Utils.findRequiredViewAsType(source, 2131363345, "field 'mSelfType'", RadioButton.class);
    target.deliverType = Utils.findRequiredViewAsType(source, 2131362315, "field 'deliverType'", TextView.class);
    target.receiveAddress = Utils.findRequiredViewAsType(source, 2131363918, "field 'receiveAddress'", TextView.class);
    target.addressRemark = Utils.findRequiredViewAsType(source, 2131363919, "field 'addressRemark'", TextView.class);
    target.addressSystemRemark = Utils.findRequiredViewAsType(source, 2131363876, "field 'addressSystemRemark'", TextView.class);
    target.preOrderTip = Utils.findRequiredViewAsType(source, 2131363881, "field 'preOrderTip'", TextView.class);
    target.deliveryTimeText = Utils.findRequiredViewAsType(source, 2131363855, "field 'deliveryTimeText'", TextView.class);
    target.couponCount = Utils.findRequiredViewAsType(source, 2131363843, "field 'couponCount'", TextView.class);
    target.couponShopCount = Utils.findRequiredViewAsType(source, 2131363844, "field 'couponShopCount'", TextView.class);
    target.couponValue = Utils.findRequiredViewAsType(source, 2131363854, "field 'couponValue'", TextView.class);
    target.couponShopValue = Utils.findRequiredViewAsType(source, 2131363853, "field 'couponShopValue'", TextView.class);
    target.bottomPrice = Utils.findRequiredViewAsType(source, 2131363928, "field 'bottomPrice'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, 2131363914, "field 'totalPrice'", TextView.class);
    target.bottomSubmit = Utils.findRequiredViewAsType(source, 2131363922, "field 'bottomSubmit'", TextView.class);
    // bottomCart is a plain View field that also receives clicks, so it is both assigned and
    // stored.
    view = Utils.findRequiredView(source, 2131363626, "field 'bottomCart' and method 'onActionClick'");
    target.bottomCart = view;
    bottomCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    // emptyLayout and diningGap are untyped Views and need no cast.
    target.emptyLayout = Utils.findRequiredView(source, 2131363877, "field 'emptyLayout'");
    target.mOrderRemark = Utils.findRequiredViewAsType(source, 2131364482, "field 'mOrderRemark'", TextView.class);
    target.diningGap = Utils.findRequiredView(source, 2131363878, "field 'diningGap'");
    view = Utils.findRequiredView(source, 2131362771, "field 'diningTip' and method 'onActionClick'");
    target.diningTip = view;
    diningTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363856, "field 'deliverTimeInfo' and method 'onActionClick'");
    target.deliverTimeInfo = view;
    deliverTimeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    target.foodRecycler = Utils.findRequiredViewAsType(source, 2131363873, "field 'foodRecycler'", RecyclerView.class);
    target.priceRecycler = Utils.findRequiredViewAsType(source, 2131363909, "field 'priceRecycler'", RecyclerView.class);
    // Bound only for its click; the description mentions only the method because no field is
    // assigned.
    view = Utils.findRequiredView(source, 2131364491, "method 'onActionClick'");
    actionView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363857, "method 'onActionClick'");
    actionView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363852, "method 'onActionClick'");
    actionView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363160, "method 'onActionClick'");
    actionView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363419, "method 'onActionClick'");
    actionView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the steps below still reach the activity.
    SubmitOrderActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor filled, including the click-source fields, in constructor
    // order.
    target.chooseAddressLayout = null;
    target.addressLayout = null;
    target.chooseCoupon = null;
    target.selfPickStyle = null;
    target.selfPickStyleGroup = null;
    target.mPickUpDineIn = null;
    target.mPickUpTakeAway = null;
    target.mOrderDeliveryGroup = null;
    target.mDeliveryType = null;
    target.mSelfType = null;
    target.deliverType = null;
    target.receiveAddress = null;
    target.addressRemark = null;
    target.addressSystemRemark = null;
    target.preOrderTip = null;
    target.deliveryTimeText = null;
    target.couponCount = null;
    target.couponShopCount = null;
    target.couponValue = null;
    target.couponShopValue = null;
    target.bottomPrice = null;
    target.totalPrice = null;
    target.bottomSubmit = null;
    target.bottomCart = null;
    target.emptyLayout = null;
    target.mOrderRemark = null;
    target.diningGap = null;
    target.diningTip = null;
    target.deliverTimeInfo = null;
    target.foodRecycler = null;
    target.priceRecycler = null;

    // Listeners are detached from all eleven stored views, including the five with no activity
    // field, before those references are dropped.
    chooseAddressLayoutView.setOnClickListener(null);
    chooseAddressLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    chooseCouponView.setOnClickListener(null);
    chooseCouponView = null;
    bottomCartView.setOnClickListener(null);
    bottomCartView = null;
    diningTipView.setOnClickListener(null);
    diningTipView = null;
    deliverTimeInfoView.setOnClickListener(null);
    deliverTimeInfoView = null;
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
