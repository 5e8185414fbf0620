/*
 * Binds the name, quantity counter and price views of a multiple-choice option row into the
 * holder's fields, then clears them again. The constructor looks up each view in source by
 * resource id and casts it to its declared type. A missing view makes the lookup fail. unbind may
 * run only once.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.ralleria.customer.widget.AmountView;

public class OptionAdapter$MultipleOptionViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private OptionAdapter.MultipleOptionViewHolder target;

  @UiThread
  public OptionAdapter$MultipleOptionViewHolder_ViewBinding(
      OptionAdapter.MultipleOptionViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.item_option_multiple_type_name, "field 'mName'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.item_option_multiple_amount_view, "field 'mCount'", AmountView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_option_multiple_type_price, "field 'mPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionAdapter.MultipleOptionViewHolder target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mCount = null;
    target.mPrice = null;
  }
}
