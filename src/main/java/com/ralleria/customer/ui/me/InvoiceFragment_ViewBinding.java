/*
 * Binds the invoice fragment's views to its fields and routes clicks on the make-invoice button to
 * the fragment's onClick, then undoes both on unbind. The button view is kept in a field so unbind
 * can remove its listener.
 */
package com.ralleria.customer.ui.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import easi.customer.statelayout.StateLayout;

public class InvoiceFragment_ViewBinding implements Unbinder {
  private InvoiceFragment target;

  private View makeInvoiceView;

  @UiThread
  public InvoiceFragment_ViewBinding(final InvoiceFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of a different type, naming
    // the field in the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mInvoiceList = Utils.findRequiredViewAsType(source, R.id.invoice_list, "field 'mInvoiceList'", RecyclerView.class);
    target.mAllRadioButton = Utils.findRequiredViewAsType(source, R.id.all_radio_button, "field 'mAllRadioButton'", CheckBox.class);
    target.mInvoiceNum = Utils.findRequiredViewAsType(source, R.id.invoice_num, "field 'mInvoiceNum'", TextView.class);
    target.mInvoicePrice = Utils.findRequiredViewAsType(source, R.id.invoice_price, "field 'mInvoicePrice'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.mSelectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'mSelectLayout'", LinearLayout.class);
    // Only presence is checked here, since the click handler takes a plain View.
    view = Utils.findRequiredView(source, R.id.make_invoice_button, "method 'onClick'");
    makeInvoiceView = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled, so
    // rapid taps do not call onClick several times.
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
    InvoiceFragment target = this.target;
    // A repeated unbind throws here, before makeInvoiceView is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mInvoiceList = null;
    target.mAllRadioButton = null;
    target.mInvoiceNum = null;
    target.mInvoicePrice = null;
    target.stateLayout = null;
    target.mSelectLayout = null;

    // Detaching the listener drops its reference to the fragment.
    makeInvoiceView.setOnClickListener(null);
    makeInvoiceView = null;
  }
}
