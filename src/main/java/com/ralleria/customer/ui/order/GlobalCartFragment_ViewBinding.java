/*
 * Binds GlobalCartFragment's refresh layout, shop list and state layout fields to the views with
 * matching ids under the given root view, and clears those fields again on unbind.
 */
package com.ralleria.customer.ui.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import easi.customer.statelayout.StateLayout;

public class GlobalCartFragment_ViewBinding implements Unbinder {
  private GlobalCartFragment target;

  @UiThread
  public GlobalCartFragment_ViewBinding(GlobalCartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type, so a mismatched layout fails here at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.shopList = Utils.findRequiredViewAsType(source, R.id.shop_list, "field 'shopList'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalCartFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws. Each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.shopList = null;
    target.stateLayout = null;
  }
}
