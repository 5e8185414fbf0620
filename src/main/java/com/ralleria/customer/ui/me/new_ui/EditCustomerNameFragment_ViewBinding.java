/*
 * Binds EditCustomerNameFragment's name input and clear icon. The constructor fills mCustomerName
 * and sends debounced clear-icon clicks to target.onClick. unbind, allowed once, nulls the field
 * and detaches the listener.
 */
package com.ralleria.customer.ui.me.new_ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class EditCustomerNameFragment_ViewBinding implements Unbinder {
  private EditCustomerNameFragment target;

  private View viewClear;

  @UiThread
  public EditCustomerNameFragment_ViewBinding(final EditCustomerNameFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view found there is not an EditText.
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.id_edit_customer_name_input_layout_edit, "field 'mCustomerName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    viewClear = view;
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
    EditCustomerNameFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomerName = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
