/*
 * Binds the header TextView of an option group row into the holder's mHeader field and releases it
 * on unbind. The view is looked up in source by its resource id and cast to TextView. After the
 * first unbind, target is null and any later call throws.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class OptionAdapter$OptionHeaderViewHolder_ViewBinding implements Unbinder {
  private OptionAdapter.OptionHeaderViewHolder target;

  @UiThread
  public OptionAdapter$OptionHeaderViewHolder_ViewBinding(
      OptionAdapter.OptionHeaderViewHolder target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.item_option_header, "field 'mHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionAdapter.OptionHeaderViewHolder target = this.target;
    // Throws on a repeated unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
  }
}
