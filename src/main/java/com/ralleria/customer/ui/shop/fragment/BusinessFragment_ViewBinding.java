package com.ralleria.customer.ui.shop.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class BusinessFragment_ViewBinding implements Unbinder {
  private BusinessFragment target;

  @UiThread
  public BusinessFragment_ViewBinding(BusinessFragment target, View source) {
    this.target = target;

    // Looks up the RecyclerView by id and assigns it to the fragment's field, throwing if the
    // layout has no such view or it has another type.
    target.mBusinessList = Utils.findRequiredViewAsType(source, R.id.business_list, "field 'mBusinessList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessFragment target = this.target;
    // A second unbind has no target left and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field stops the fragment from holding the old view after unbinding.
    target.mBusinessList = null;
  }
}
