/*
 * Wires the location header's holder to its views. The constructor looks up the need-service text
 * and the search and choose buttons by id and stores them in the holder. unbind nulls all three
 * fields and drops the target.
 */
package com.ralleria.customer.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.ralleria.component.design.widget.BaseButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class NoSupportAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  private NoSupportAdapter.LocationViewHolder target;

  @UiThread
  public NoSupportAdapter$LocationViewHolder_ViewBinding(NoSupportAdapter.LocationViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing view, or one of the wrong type, makes the constructor
    // fail instead of leaving a null field.
    target.mNeedService = Utils.findRequiredViewAsType(source, R.id.need_service, "field 'mNeedService'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", BaseButton.class);
    target.mChoose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'mChoose'", BaseButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoSupportAdapter.LocationViewHolder target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNeedService = null;
    target.mSearch = null;
    target.mChoose = null;
  }
}
