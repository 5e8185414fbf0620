/*
 * Connects CouponFragment to its inflated layout and releases it again. The constructor looks up
 * the refresh layout, the add-code row, the code field and the list by id and assigns them to the
 * fragment's fields. It then wires the add button to fragment.onClick through a debouncing
 * listener. unbind nulls those fields and detaches the listener; a second call throws
 * IllegalStateException.
 */
package com.ralleria.customer.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View addCouponButtonView;

  @UiThread
  public CouponFragment_ViewBinding(final CouponFragment fragment, View source) {
    target = fragment;

    View view;
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    fragment.addCouponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_code_add_layout, "field 'addCouponLayout'", LinearLayout.class);
    fragment.mCouponCode = Utils.findRequiredViewAsType(source, R.id.coupon_code, "field 'mCouponCode'", EditText.class);
    fragment.mCouponList = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'mCouponList'", RecyclerView.class);
    // The description string goes into the exception thrown when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.add_coupon_button, "method 'onClick'");
    addCouponButtonView = view;
    // The debouncing listener drops repeated clicks in quick succession, so a double tap submits
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.addCouponLayout = null;
    target.mCouponCode = null;
    target.mCouponList = null;

    addCouponButtonView.setOnClickListener(null);
    addCouponButtonView = null;
  }
}
