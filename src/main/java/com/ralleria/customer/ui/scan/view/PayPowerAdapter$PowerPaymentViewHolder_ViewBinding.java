/*
 * Fills the four view fields of a PayPowerAdapter.PowerPaymentViewHolder from a row's root view
 * and clears them in unbind. Each lookup throws if the row layout lacks the id or the view has
 * another type. No click listeners are set here; the adapter adds its own in onBindViewHolder.
 */
package com.ralleria.customer.ui.scan.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class PayPowerAdapter$PowerPaymentViewHolder_ViewBinding implements Unbinder {
  private PayPowerAdapter.PowerPaymentViewHolder target;

  @UiThread
  public PayPowerAdapter$PowerPaymentViewHolder_ViewBinding(PayPowerAdapter.PowerPaymentViewHolder target,
      View source) {
    this.target = target;

    target.mLogo = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mLogo'", ImageView.class);
    target.mLable = Utils.findRequiredViewAsType(source, R.id.payment_label, "field 'mLable'", ImageView.class);
    target.mPaymentName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mPaymentName'", TextView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'mCheck'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPowerAdapter.PowerPaymentViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mLable = null;
    target.mPaymentName = null;
    target.mCheck = null;
  }
}
