/*
 * Binds PaymentSuccessH5Activity's total TextView and makes back_view call its back method through
 * a debouncing listener. unbind may run only once; it clears the field and the listener.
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

public class PaymentSuccessH5Activity_ViewBinding implements Unbinder {
  private PaymentSuccessH5Activity target;

  private View backView;

  @UiThread
  public PaymentSuccessH5Activity_ViewBinding(final PaymentSuccessH5Activity target, View source) {
    this.target = target;

    View view;
    target.mtotal = Utils.findRequiredViewAsType(source, R.id.totalfee, "field 'mtotal'", TextView.class);
    // Unlike the other bindings here, this click calls the no-argument back() rather than an
    // onClick(View), so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is nulled first so a second call throws IllegalStateException.
    PaymentSuccessH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtotal = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
