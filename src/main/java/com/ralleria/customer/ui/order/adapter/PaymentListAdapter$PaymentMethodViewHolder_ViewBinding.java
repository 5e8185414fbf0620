/*
 * Wires the payment row holder's five views by id and clears them again. The constructor looks up
 * each view in the given row and assigns it to the matching holder field; findRequiredViewAsType
 * fails if an id is missing or has another type. unbind() nulls the same fields. A second unbind()
 * throws IllegalStateException because the target reference is cleared on the first call.
 */
package com.ralleria.customer.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class PaymentListAdapter$PaymentMethodViewHolder_ViewBinding implements Unbinder {
  private PaymentListAdapter.PaymentMethodViewHolder target;

  @UiThread
  public PaymentListAdapter$PaymentMethodViewHolder_ViewBinding(PaymentListAdapter.PaymentMethodViewHolder target,
      View source) {
    this.target = target;

    target.mLogo = Utils.findRequiredViewAsType(source, R.id.iv_payment_logo, "field 'mLogo'", ImageView.class);
    target.mPaymentName = Utils.findRequiredViewAsType(source, R.id.txt_payment_name, "field 'mPaymentName'", TextView.class);
    target.mPaymentTFee = Utils.findRequiredViewAsType(source, R.id.txt_payment_tfee, "field 'mPaymentTFee'", TextView.class);
    target.mPaymentDescription = Utils.findRequiredViewAsType(source, R.id.txt_payment_description, "field 'mPaymentDescription'", TextView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.cb_payment_check, "field 'mCheck'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentListAdapter.PaymentMethodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call reaches the check above and throws.
    this.target = null;

    target.mLogo = null;
    target.mPaymentName = null;
    target.mPaymentTFee = null;
    target.mPaymentDescription = null;
    target.mCheck = null;
  }
}
