/*
 * Wires RefundOrderListFragment's two view fields to views found by id under the given root, and
 * clears them again on unbind.
 */
package com.ralleria.customer.ui.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefundOrderListFragment_ViewBinding implements Unbinder {
  private RefundOrderListFragment target;

  @UiThread
  public RefundOrderListFragment_ViewBinding(RefundOrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // that drops either view fails here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mOrderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundOrderListFragment target = this.target;
    // unbind works only once per binding; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mOrderList = null;
  }
}
