/*
 * Connects a PaymentOnlineActivity to its layout. The constructor fetches each view by id under
 * source and stores it in the activity's fields. The four clickable views (toolbar left text, pay
 * button, help and terms) each get a debouncing listener that calls the activity's onClick(View).
 * A missing id, or a view of the wrong class, stops binding with IllegalStateException. unbind may
 * run only once; it nulls the fields and detaches the four listeners held in this class.
 */
package com.ralleria.customer.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ralleria.customer.R;

public class PaymentOnlineActivity_ViewBinding implements Unbinder {
  private PaymentOnlineActivity target;

  /**
   * Kept for unbind. paymentTermsView is the only one of these four without a matching activity
   * field.
   */
  private View toolbarLeftTextView;

  private View payOnlineView;

  private View payHelpView;

  private View paymentTermsView;

  @UiThread
  public PaymentOnlineActivity_ViewBinding(final PaymentOnlineActivity target, View source) {
    this.target = target;

    View view;
    // castView keeps the raw view in view, so the same object also receives the listener.
    target.toolbarLeftText = Utils.castView(view = Utils.findRequiredView(source, R.id.toolbar_left_text, "field 'toolbarLeftText' and method 'onClick'"), R.id.toolbar_left_text, "field 'toolbarLeftText'", TextView.class);
    toolbarLeftTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // mTime is cast to the countdown library's CountdownView, so the layout must use exactly that
    // class at this id.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", CountdownView.class);
    target.mTimeCountDown = Utils.findRequiredViewAsType(source, R.id.time_count_down, "field 'mTimeCountDown'", TextView.class);
    target.mMethodList = Utils.findRequiredViewAsType(source, R.id.method_list, "field 'mMethodList'", RecyclerView.class);
    target.mMethodPowerList = Utils.findRequiredViewAsType(source, R.id.method_power_list, "field 'mMethodPowerList'", RecyclerView.class);
    target.mPayOnline = Utils.castView(view = Utils.findRequiredView(source, R.id.pay_online, "field 'mPayOnline' and method 'onClick'"), R.id.pay_online, "field 'mPayOnline'", Button.class);
    payOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPaymentFee = Utils.findRequiredViewAsType(source, R.id.payment_fee, "field 'mPaymentFee'", TextView.class);
    target.mAgree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'mAgree'", CheckBox.class);
    target.mPaymentTerm = Utils.findRequiredViewAsType(source, R.id.payment_term, "field 'mPaymentTerm'", TextView.class);
    // payHelp is a plain View field. It is assigned in a chain so that view also holds it for the
    // listener.
    target.payHelp = view = Utils.findRequiredView(source, R.id.pay_help, "field 'payHelp' and method 'onClick'");
    payHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A click-only view with no activity field, so paymentTermsView is the only reference kept to
    // it.
    view = Utils.findRequiredView(source, R.id.payment_terms, "method 'onClick'");
    paymentTermsView = view;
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
    // Nulling this.target before clearing makes a repeated unbind throw.
    PaymentOnlineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftText = null;
    target.toolbarTitle = null;
    target.mTime = null;
    target.mTimeCountDown = null;
    target.mMethodList = null;
    target.mMethodPowerList = null;
    target.mPayOnline = null;
    target.mPaymentFee = null;
    target.mAgree = null;
    target.mPaymentTerm = null;
    target.payHelp = null;

    // Detaching each listener drops its reference to the activity.
    toolbarLeftTextView.setOnClickListener(null);
    toolbarLeftTextView = null;
    payOnlineView.setOnClickListener(null);
    payOnlineView = null;
    payHelpView.setOnClickListener(null);
    payHelpView = null;
    paymentTermsView.setOnClickListener(null);
    paymentTermsView = null;
  }
}
