/*
 * Binds the discount fragment's refresh layout, recycler view and state layout to the given view
 * tree, and nulls them again on unbind.
 */
package com.ralleria.customer.ui.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import easi.customer.statelayout.StateLayout;

public class DeliveryDiscountFragment_ViewBinding implements Unbinder {
  private DeliveryDiscountFragment target;

  @UiThread
  public DeliveryDiscountFragment_ViewBinding(DeliveryDiscountFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a bad layout
    // fails when binding rather than on first use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryDiscountFragment target = this.target;
    // Clearing the target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.stateLayout = null;
  }
}
