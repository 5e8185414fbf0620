/*
 * Looks up the six child views of a payment-method row and stores them in the holder's fields,
 * then clears them again on unbind. The constructor does every lookup at once, and each lookup
 * fails if the id is missing or the view is not of the requested type. unbind may run only once:
 * it drops the holder reference, so a second call throws.
 */
package com.ralleria.customer.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class PaymentListAdapterV2$PaymentMethodViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private PaymentListAdapterV2.PaymentMethodViewHolder target;

  @UiThread
  public PaymentListAdapterV2$PaymentMethodViewHolder_ViewBinding(
      PaymentListAdapterV2.PaymentMethodViewHolder target, View source) {
    this.target = target;

    target.mLogo = Utils.findRequiredViewAsType(source, R.id.lv_payment_item_logo, "field 'mLogo'", ImageView.class);
    target.mPaymentName = Utils.findRequiredViewAsType(source, R.id.lv_payment_name, "field 'mPaymentName'", TextView.class);
    target.mPaymentDescription = Utils.findRequiredViewAsType(source, R.id.lv_payment_item_desc, "field 'mPaymentDescription'", TextView.class);
    target.mPaymentDiscount = Utils.findRequiredViewAsType(source, R.id.lv_payment_item_discount, "field 'mPaymentDiscount'", TextView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.lv_payment_item_checked, "field 'mCheck'", RelativeLayout.class);
    target.mPaymentTFee = Utils.findRequiredViewAsType(source, R.id.lv_payment_item_tfee, "field 'mPaymentTFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the reference be cleared below while its fields are still nulled one by
    // one.
    PaymentListAdapterV2.PaymentMethodViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so any later unbind call reaches the exception above.
    this.target = null;

    target.mLogo = null;
    target.mPaymentName = null;
    target.mPaymentDescription = null;
    target.mPaymentDiscount = null;
    target.mCheck = null;
    target.mPaymentTFee = null;
  }
}
