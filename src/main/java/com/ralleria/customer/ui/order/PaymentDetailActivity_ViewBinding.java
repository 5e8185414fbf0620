/*
 * Binds PaymentDetailActivity's title and message TextViews and sends close_view clicks through a
 * debouncing listener to its onClick. unbind may run only once; it clears both fields and the
 * listener.
 */
package com.ralleria.customer.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class PaymentDetailActivity_ViewBinding implements Unbinder {
  private PaymentDetailActivity target;

  /**
   * Held only so unbind can detach the listener, since the activity keeps no field for this view.
   */
  private View closeView;

  @UiThread
  public PaymentDetailActivity_ViewBinding(final PaymentDetailActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.pay_detail_title, "field 'mTitle'", TextView.class);
    target.mMsg = Utils.findRequiredViewAsType(source, R.id.pay_detail_msg, "field 'mMsg'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_view, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target first makes a second unbind throw IllegalStateException.
    PaymentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMsg = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
