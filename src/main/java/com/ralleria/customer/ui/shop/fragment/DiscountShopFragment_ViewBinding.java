/*
 * Connects DiscountShopFragment to its layout: the constructor finds the refresh layout, list and
 * state layout by id and assigns them to the fragment's fields, and unbind clears them. Each
 * instance can be unbound once.
 */
package com.ralleria.customer.ui.shop.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import easi.customer.statelayout.StateLayout;

public class DiscountShopFragment_ViewBinding implements Unbinder {
  private DiscountShopFragment target;

  @UiThread
  public DiscountShopFragment_ViewBinding(DiscountShopFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the fragment never
    // gets a partly bound set of fields.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountShopFragment target = this.target;
    // The target is cleared first, so a second call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the old views be released once the fragment no longer shows
    // them.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.stateLayout = null;
  }
}
