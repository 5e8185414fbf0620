/*
 * The constructor assigns the activity's view fields from the given root and puts a debounced
 * listener on four ids, all ending in onClick. unbind nulls the fields, removes the listeners, and
 * may run only once.
 */
package com.ralleria.customer.ui.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.BaseButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Generated view binder. It fills the activity's view fields and routes the close, invite, lock
 * and unlock buttons to onClick.
 */
public class GroupOrderActivity_ViewBinding implements Unbinder {
  private GroupOrderActivity target;

  /**
   * Same order as the ids array in the constructor; kept so unbind can remove exactly these
   * listeners, then set to null.
   */
  private View[] clickViews;

  @UiThread
  public GroupOrderActivity_ViewBinding(final GroupOrderActivity target, View source) {
    this.target = target;

    target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
    target.lockLayout = Utils.findRequiredViewAsType(source, R.id.lock_layout, "field 'lockLayout'", FrameLayout.class);
    target.orderListLayout = Utils.findRequiredViewAsType(source, R.id.order_list_layout, "field 'orderListLayout'", FrameLayout.class);
    target.orderDiscount = Utils.findRequiredViewAsType(source, R.id.order_discount, "field 'orderDiscount'", TextView.class);
    target.subOrderLayout = Utils.findRequiredViewAsType(source, R.id.sub_order_layout, "field 'subOrderLayout'", LinearLayout.class);
    target.shopBusiness = Utils.findRequiredViewAsType(source, R.id.shop_business, "field 'shopBusiness'", TextView.class);
    // sub_order is both a field and a click target, which is why its lookup message names both.
    target.subOrder = Utils.findRequiredViewAsType(source, R.id.sub_order, "field 'subOrder' and method 'onClick'", BaseButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.orderTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_total_price, "field 'orderTotalPrice'", TextView.class);
    // sub_order_v2 is only tapped, never stored in a field. onClick gets the tapped view and has
    // to tell the four apart from it.
    int[] ids = {R.id.toolbar_close, R.id.show_invite_dialog, R.id.sub_order, R.id.sub_order_v2};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // The debouncing listener drops a quick second tap, so one double tap calls onClick once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling the field first makes a second unbind throw instead of
    // clearing twice.
    GroupOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderList = null;
    target.lockLayout = null;
    target.orderListLayout = null;
    target.orderDiscount = null;
    target.subOrderLayout = null;
    target.shopBusiness = null;
    target.subOrder = null;
    target.refreshLayout = null;
    target.orderTotalPrice = null;

    // Runs after the fields are cleared; the views are still reachable through this array.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
