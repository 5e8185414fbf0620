/*
 * Connects CouponFragmentV2's annotated fields to views found by id in the source view and
 * forwards clicks on two of them to onActionClick. The constructor does every lookup at once, and
 * unbind clears the fields and both listeners; unbind may run only once, since a second call
 * throws.
 */
package com.ralleria.customer.ui.me.new_ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import easi.customer.statelayout.StateLayout;

public class CouponFragmentV2_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the already-cleared marker.
   */
  private CouponFragmentV2 fragment;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View notUseView;

  private View easiPlusMsgView;

  @UiThread
  public CouponFragmentV2_ViewBinding(CouponFragmentV2 fragment, View source) {
    this.fragment = fragment;
    // The required lookups throw when a view is missing or of another type, naming the field in
    // the message.
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    fragment.mAbleCouponList = Utils.findRequiredViewAsType(source, R.id.mAbleCouponList, "field 'mAbleCouponList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.not_use, "field 'notUse' and method 'onActionClick'");
    fragment.notUse = view;
    notUseView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it just handled, so a
    // quick double tap runs onActionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onActionClick(clicked);
      }
    });
    fragment.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    fragment.mEASIPlusLayout = Utils.findRequiredViewAsType(source, R.id.mEASIPlusLayout, "field 'mEASIPlusLayout'", FrameLayout.class);
    fragment.mEASIPlusTitle = Utils.findRequiredViewAsType(source, R.id.mEASIPlusTitle, "field 'mEASIPlusTitle'", TextView.class);
    fragment.mEASIPlusImg = Utils.findRequiredViewAsType(source, R.id.mEASIPlusImg, "field 'mEASIPlusImg'", ImageView.class);
    // This view is looked up as a plain View for the listener and then cast to TextView for the
    // field.
    view = Utils.findRequiredView(source, R.id.mEASIPlusMsg, "field 'mEASIPlusMsg' and method 'onActionClick'");
    fragment.mEASIPlusMsg = Utils.castView(view, R.id.mEASIPlusMsg, "field 'mEASIPlusMsg'", TextView.class);
    easiPlusMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onActionClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragmentV2 fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the fragment first makes any later unbind call throw.
    this.fragment = null;
    fragment.refreshLayout = null;
    fragment.mAbleCouponList = null;
    fragment.notUse = null;
    fragment.stateLayout = null;
    fragment.mEASIPlusLayout = null;
    fragment.mEASIPlusTitle = null;
    fragment.mEASIPlusImg = null;
    fragment.mEASIPlusMsg = null;

    notUseView.setOnClickListener(null);
    notUseView = null;
    easiPlusMsgView.setOnClickListener(null);
    easiPlusMsgView = null;
  }
}
