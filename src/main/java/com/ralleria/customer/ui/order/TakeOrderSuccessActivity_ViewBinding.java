/*
 * Binds TakeOrderSuccessActivity's total text view and gives the back button a click listener that
 * calls back, which leads to onBackPressed.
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

public class TakeOrderSuccessActivity_ViewBinding implements Unbinder {
  private TakeOrderSuccessActivity target;

  /**
   * The back button has no field in the activity, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View viewBack;

  @UiThread
  public TakeOrderSuccessActivity_ViewBinding(final TakeOrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mtotal = Utils.findRequiredViewAsType(source, R.id.finish_radio, "field 'mtotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'back'");
    viewBack = view;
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
    TakeOrderSuccessActivity target = this.target;
    // unbind works once; the next call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtotal = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
