/*
 * Binds the name TextView of a single-choice option tile into the holder's mOptionName field and
 * releases it on unbind. The view is found by resource id and cast. unbind runs once: clearing
 * target makes a later call throw.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class OptionAdapter$SingleOptionViewHolder_ViewBinding implements Unbinder {
  private OptionAdapter.SingleOptionViewHolder target;

  @UiThread
  public OptionAdapter$SingleOptionViewHolder_ViewBinding(
      OptionAdapter.SingleOptionViewHolder target, View source) {
    this.target = target;

    target.mOptionName = Utils.findRequiredViewAsType(source, R.id.item_option_single_type_name, "field 'mOptionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionAdapter.SingleOptionViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptionName = null;
  }
}
