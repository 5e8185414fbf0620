/*
 * Connects a DeliveryFeeViewHolder's three TextView fields to the views with ids promo_title,
 * promo_price and promo_intro inside the given row view, and clears them again on unbind. The
 * constructor must run with the row view before the holder's fields are read, and unbind may be
 * called only once.
 */
package com.ralleria.customer.ui.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class DeliveryFeeAdapter$DeliveryFeeViewHolder_ViewBinding implements Unbinder {
  private DeliveryFeeAdapter.DeliveryFeeViewHolder target;

  @UiThread
  public DeliveryFeeAdapter$DeliveryFeeViewHolder_ViewBinding(
      DeliveryFeeAdapter.DeliveryFeeViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of the wrong type fails here, with the
    // quoted field name in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.promo_title, "field 'mTitle'", TextView.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.promo_price, "field 'mDetail'", TextView.class);
    target.mIntro = Utils.findRequiredViewAsType(source, R.id.promo_intro, "field 'mIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryFeeAdapter.DeliveryFeeViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDetail = null;
    target.mIntro = null;
  }
}
