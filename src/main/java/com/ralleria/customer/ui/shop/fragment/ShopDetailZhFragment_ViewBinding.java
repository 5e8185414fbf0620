/*
 * Finds the menu list, food list and state layout in the given view by their ids and assigns them
 * to the fragment's fields, failing when a view is missing or of another type. unbind clears those
 * fields and the held fragment, so binding and unbinding happen once each.
 */
package com.ralleria.customer.ui.shop.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

import easi.customer.statelayout.StateLayout;

public class ShopDetailZhFragment_ViewBinding implements Unbinder {
  private ShopDetailZhFragment target;

  @UiThread
  public ShopDetailZhFragment_ViewBinding(ShopDetailZhFragment target, View source) {
    this.target = target;

    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.rvFoods = Utils.findRequiredViewAsType(source, R.id.rv_foods, "field 'rvFoods'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailZhFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMenu = null;
    target.rvFoods = null;
    target.stateLayout = null;
  }
}
