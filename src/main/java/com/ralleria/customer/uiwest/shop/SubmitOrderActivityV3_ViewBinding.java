/*
 * Connects a SubmitOrderActivityV3 to the views of an inflated hierarchy. The constructor looks up
 * each required view by resource id and stores it in a field of the activity, type-checking it
 * where the field is typed. Some views also get a debounced click listener that forwards to the
 * activity's single onClickAction. The binding keeps its own reference to every view that received
 * a listener so that unbind can later detach them. unbind clears the activity's view fields,
 * removes those listeners and drops the target; it works once per binding, and a second call
 * throws.
 */
package com.ralleria.customer.uiwest.shop;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.ralleria.customer.widget.TradeIn.TradeInView;
import com.xiaweizi.marquee.MarqueeTextView;

/**
 * Callers hold this as an Unbinder and call unbind when the bound views are torn down; until then
 * the activity's view fields stay populated.
 */
public class SubmitOrderActivityV3_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null in unbind, which also serves as the
   * marker that the bindings are already cleared.
   */
  private SubmitOrderActivityV3 target;

  /**
   * Each of the sixteen view fields below holds a view that was given a click listener, so unbind
   * can reset that listener. Ten of these views are also stored in activity fields. The last six
   * assigned in the constructor are held only here, so these fields are the sole handle for
   * detaching them.
   */
  private View view2131363917;

  private View view2131363954;

  private View view2131363979;

  private View view2131363980;

  private View view2131363952;

  private View view2131363953;

  private View view2131363945;

  private View view2131363974;

  private View view2131363955;

  private View view2131363981;

  private View view2131363904;

  private View view2131363977;

  private View view2131363950;

  private View view2131363235;

  private View view2131364642;

  private View view2131362857;

  @UiThread
  public SubmitOrderActivityV3_ViewBinding(SubmitOrderActivityV3 target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a listener, so the view is
    // looked up only once.
    View view;
    // findRequiredView throws an IllegalStateException carrying the description string if the id
    // is absent from source, so a layout without any of these ids fails at binding time rather
    // than later with a null field.
    target.cardUserDelivery = Utils.findRequiredView(source, R.id.card_userinfo_delivery, "field 'cardUserDelivery'");
    target.cardUserPick = Utils.findRequiredView(source, R.id.card_userinfo_pick, "field 'cardUserPick'");
    target.cardDeliveryTime = Utils.findRequiredView(source, R.id.card_delivery_time, "field 'cardDeliveryTime'");
    target.cardOrderInfo = Utils.findRequiredView(source, R.id.card_order_info, "field 'cardOrderInfo'");
    target.headerChooseDelivery = Utils.findRequiredView(source, R.id.header_choose_delivery, "field 'headerChooseDelivery'");
    target.headerChoosePick = Utils.findRequiredView(source, R.id.header_choose_pick, "field 'headerChoosePick'");
    // Found once, then written to both the activity field and the binding field, so the activity
    // and unbind see the same object.
    view = Utils.findRequiredView(source, R.id.header_choose_delivery_2_pick, "field 'headerChooseDelivery2Pick' and method 'onClickAction'");
    target.headerChooseDelivery2Pick = view;
    view2131363917 = view;
    // All listeners forward to the same onClickAction, so the activity has to tell views apart by
    // the clicked view's id. The debouncing base class ignores a further click on any debounced
    // view until the main thread has run its re-enable step. A quick double tap, for example on
    // place order, reaches onClickAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target here is the constructor parameter captured by the listener, so each listener
        // keeps the activity reachable until it is removed in unbind.
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_choose_pick_2_delivery, "field 'headerChoosePick2Delivery' and method 'onClickAction'");
    target.headerChoosePick2Delivery = view;
    view2131363954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    target.emptyLayout = Utils.findRequiredView(source, R.id.layout_empty, "field 'emptyLayout'");
    target.notifyLayout = Utils.findRequiredView(source, R.id.layout_notice, "field 'notifyLayout'");
    // findRequiredViewAsType also checks the view's class and throws if it differs, for example if
    // text_notify were a plain TextView instead of a MarqueeTextView.
    target.notifyView = Utils.findRequiredViewAsType(source, R.id.text_notify, "field 'notifyView'", MarqueeTextView.class);
    target.addressTag = Utils.findRequiredViewAsType(source, R.id.text_address_tag, "field 'addressTag'", TextView.class);
    target.addressStr = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'addressStr'", TextView.class);
    target.addressTip = Utils.findRequiredViewAsType(source, R.id.text_address_tip, "field 'addressTip'", TextView.class);
    target.addressTipSystem = Utils.findRequiredViewAsType(source, R.id.text_address_tip_system, "field 'addressTipSystem'", TextView.class);
    target.addressUserInfo = Utils.findRequiredViewAsType(source, R.id.text_user_info, "field 'addressUserInfo'", TextView.class);
    target.pickAddress = Utils.findRequiredViewAsType(source, R.id.text_stable_pick_address, "field 'pickAddress'", TextView.class);
    target.pickAddressTip = Utils.findRequiredViewAsType(source, R.id.text_stable_pick_tip, "field 'pickAddressTip'", TextView.class);
    // A typed field that also needs a listener is looked up as a plain View first.
    view = Utils.findRequiredView(source, R.id.text_delivery_time_title, "field 'deliveryTimeTitle' and method 'onClickAction'");
    // castView checks the type for the field only; the listener below is attached through the
    // uncast reference, which is the same object.
    target.deliveryTimeTitle = Utils.castView(view, R.id.text_delivery_time_title, "field 'deliveryTimeTitle'", TextView.class);
    view2131363979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_delivery_time_value, "field 'deliveryTimeValue' and method 'onClickAction'");
    target.deliveryTimeValue = Utils.castView(view, R.id.text_delivery_time_value, "field 'deliveryTimeValue'", TextView.class);
    view2131363980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    // Views bound without a listener, like this one, are only held for the activity to update;
    // their clicks, if any, are handled elsewhere.
    target.deliveryTimeTip = Utils.findRequiredViewAsType(source, R.id.text_delivery_time_tip, "field 'deliveryTimeTip'", TextView.class);
    target.paymentType = Utils.findRequiredViewAsType(source, R.id.text_payment_method, "field 'paymentType'", TextView.class);
    target.paymentLayout = Utils.findRequiredView(source, R.id.layout_payment_method, "field 'paymentLayout'");
    view = Utils.findRequiredView(source, R.id.text_submit_pick_time_title, "field 'submitPickTimeTitle' and method 'onClickAction'");
    target.submitPickTimeTitle = Utils.castView(view, R.id.text_submit_pick_time_title, "field 'submitPickTimeTitle'", TextView.class);
    view2131363952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_submit_pick_time_value, "field 'pickTimeValue' and method 'onClickAction'");
    target.pickTimeValue = Utils.castView(view, R.id.text_submit_pick_time_value, "field 'pickTimeValue'", TextView.class);
    view2131363953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    target.pickTimeTip = Utils.findRequiredViewAsType(source, R.id.text_submit_pick_time_tip, "field 'pickTimeTip'", TextView.class);
    target.pickPaymentType = Utils.findRequiredViewAsType(source, R.id.text_pick_payment_method, "field 'pickPaymentType'", TextView.class);
    target.pickPaymentLayout = Utils.findRequiredView(source, R.id.layout_pick_payment_method, "field 'pickPaymentLayout'");
    // The radio group and its two buttons get no listener here, so any checked-change handling for
    // dine-in versus take-away has to be registered by the activity itself.
    target.dineGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_shop_type, "field 'dineGroup'", RadioGroup.class);
    target.dineIn = Utils.findRequiredViewAsType(source, R.id.radio_button_dine_in, "field 'dineIn'", RadioButton.class);
    target.takeAway = Utils.findRequiredViewAsType(source, R.id.radio_button_take_away, "field 'takeAway'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.dine_in_info, "field 'dineInfo' and method 'onClickAction'");
    target.dineInfo = view;
    view2131363945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    target.shopName = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'shopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_user_remark, "field 'userRemark' and method 'onClickAction'");
    target.userRemark = Utils.castView(view, R.id.text_user_remark, "field 'userRemark'", TextView.class);
    view2131363974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    // Only the RecyclerView is bound; adapters and layout managers are not set here and must be
    // attached before items can show.
    target.mFoodsRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mFoodsRecycler'", RecyclerView.class);
    target.mTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTotalFee'", TextView.class);
    target.mTotalFeeBottom = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'mTotalFeeBottom'", TextView.class);
    target.mMinFeeBottom = Utils.findRequiredViewAsType(source, R.id.text_minfee, "field 'mMinFeeBottom'", TextView.class);
    target.mPriceRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview_price, "field 'mPriceRecycler'", RecyclerView.class);
    target.makeLayout = Utils.findRequiredView(source, R.id.layout_make, "field 'makeLayout'");
    // The place-order view goes through the same debounced onClickAction as every other clickable
    // here, so order submission relies on the activity's id dispatch.
    view = Utils.findRequiredView(source, R.id.tv_place_order, "field 'placeOrder' and method 'onClickAction'");
    target.placeOrder = view;
    view2131363955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.utensilslayout, "field 'utensilslayout' and method 'onClickAction'");
    target.utensilslayout = view;
    view2131363981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    target.utensilsValue = Utils.findRequiredViewAsType(source, R.id.tv_utensils, "field 'utensilsValue'", TextView.class);
    target.utensilsTips = Utils.findRequiredViewAsType(source, R.id.utensils_tip, "field 'utensilsTips'", TextView.class);
    target.mTradeInView = Utils.findRequiredViewAsType(source, R.id.tradein_view, "field 'mTradeInView'", TradeInView.class);
    // The description mentions only the method, because this view is wired for clicks but has no
    // activity field; the binding field is the only kept reference.
    view = Utils.findRequiredView(source, R.id.card_user_address_info, "method 'onClickAction'");
    view2131363904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_delivery_time, "method 'onClickAction'");
    view2131363977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_submit_pick_time, "method 'onClickAction'");
    view2131363950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClickAction'");
    view2131363235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    // Same click-only pattern as the views above; its click reaches onClickAction like any other.
    view = Utils.findRequiredView(source, R.id.handle_font_web, "method 'onClickAction'");
    view2131364642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_platform, "method 'onClickAction'");
    view2131362857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before clearing begins. A second
    // unbind call then hits the null check and throws instead of clearing twice.
    SubmitOrderActivityV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are set to null so it stops referencing the detached hierarchy. Activity
    // code that touches these fields after unbind sees null, not a stale view.
    target.cardUserDelivery = null;
    target.cardUserPick = null;
    target.cardDeliveryTime = null;
    target.cardOrderInfo = null;
    target.headerChooseDelivery = null;
    target.headerChoosePick = null;
    target.headerChooseDelivery2Pick = null;
    target.headerChoosePick2Delivery = null;
    target.emptyLayout = null;
    target.notifyLayout = null;
    target.notifyView = null;
    target.addressTag = null;
    target.addressStr = null;
    target.addressTip = null;
    target.addressTipSystem = null;
    target.addressUserInfo = null;
    target.pickAddress = null;
    target.pickAddressTip = null;
    target.deliveryTimeTitle = null;
    target.deliveryTimeValue = null;
    target.deliveryTimeTip = null;
    target.paymentType = null;
    target.paymentLayout = null;
    target.submitPickTimeTitle = null;
    target.pickTimeValue = null;
    target.pickTimeTip = null;
    target.pickPaymentType = null;
    target.pickPaymentLayout = null;
    target.dineGroup = null;
    target.dineIn = null;
    target.takeAway = null;
    target.dineInfo = null;
    target.shopName = null;
    target.userRemark = null;
    target.mFoodsRecycler = null;
    target.mTotalFee = null;
    target.mTotalFeeBottom = null;
    target.mMinFeeBottom = null;
    target.mPriceRecycler = null;
    target.makeLayout = null;
    target.placeOrder = null;
    target.utensilslayout = null;
    target.utensilsValue = null;
    target.utensilsTips = null;
    // Fields of views bound only for clicks have no activity counterpart, so they are not listed
    // above.
    target.mTradeInView = null;

    // Each listener captures the activity, so removing it breaks the view-to-listener-to-activity
    // chain before the binding drops its own reference. Every one of the sixteen fields is
    // assigned in the constructor, so none is null here unless binding threw partway.
    view2131363917.setOnClickListener(null);
    view2131363917 = null;
    view2131363954.setOnClickListener(null);
    view2131363954 = null;
    view2131363979.setOnClickListener(null);
    view2131363979 = null;
    view2131363980.setOnClickListener(null);
    view2131363980 = null;
    view2131363952.setOnClickListener(null);
    view2131363952 = null;
    view2131363953.setOnClickListener(null);
    view2131363953 = null;
    view2131363945.setOnClickListener(null);
    view2131363945 = null;
    view2131363974.setOnClickListener(null);
    view2131363974 = null;
    view2131363955.setOnClickListener(null);
    view2131363955 = null;
    view2131363981.setOnClickListener(null);
    view2131363981 = null;
    view2131363904.setOnClickListener(null);
    view2131363904 = null;
    view2131363977.setOnClickListener(null);
    view2131363977 = null;
    view2131363950.setOnClickListener(null);
    view2131363950 = null;
    view2131363235.setOnClickListener(null);
    view2131363235 = null;
    view2131364642.setOnClickListener(null);
    view2131364642 = null;
    // Last of the sixteen; the binding now holds no references to views or the activity.
    view2131362857.setOnClickListener(null);
    view2131362857 = null;
  }
}
