/*
 * Wires a HomeFragmentV3 to its inflated layout. The constructor looks up each required view by
 * id, assigns it to the matching fragment field, and routes clicks on four views to
 * target.onActionClick. unbind must be called once, after the fragment is done with its views; it
 * nulls every field it set and detaches the click listeners. Each lookup throws if its id is
 * missing from source, and the quoted text names the field or method in that error.
 */
package com.ralleria.customer.ui.homev2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.ralleria.customer.widget.shoplego.widget.LegoNestedScrollLayout;
import com.ralleria.customer.widget.sourcefilter.PinSourceFilter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import easi.customer.statelayout.StateLayout;

public class HomeFragmentV3_ViewBinding implements Unbinder {
  private HomeFragmentV3 target;

  /**
   * view1 to view4 hold the four clickable views only so that unbind can remove their listeners.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public HomeFragmentV3_ViewBinding(final HomeFragmentV3 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts the found view, failing with the description string if it
    // is not of the given class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.topImg = Utils.findRequiredView(source, R.id.top_img, "field 'topImg'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout1, "field 'appBarLayout'", AppBarLayout.class);
    target.groupLocation = Utils.findRequiredViewAsType(source, R.id.mGroup_Location, "field 'groupLocation'", ViewGroup.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.mLocation, "field 'location'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This view is both a field and a click target, so it is found once, cast separately with
    // castView, and kept in view1.
    view = Utils.findRequiredView(source, R.id.mAddrChangeMsg, "field 'addrChangeMsg' and method 'onActionClick'");
    target.addrChangeMsg = Utils.castView(view, R.id.mAddrChangeMsg, "field 'addrChangeMsg'", TextView.class);
    view1 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click's reset is still
    // pending on the main thread, so rapid taps do not repeat onActionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'stateLayout'", StateLayout.class);
    target.llAddHeadContainer = Utils.findRequiredViewAsType(source, R.id.ll_add_head_container, "field 'llAddHeadContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LegoNestedScrollLayout.class);
    target.pinSourceFilter = Utils.findRequiredViewAsType(source, R.id.mScrollSourceFilter, "field 'pinSourceFilter'", PinSourceFilter.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", CoordinatorLayout.class);
    // messages, home_address_select and mCart have no field and are bound only for clicks. All of
    // them go to the same onActionClick, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.messages, "method 'onActionClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_address_select, "method 'onActionClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCart, "method 'onActionClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentV3 target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.topImg = null;
    target.appBarLayout = null;
    target.groupLocation = null;
    target.mSearch = null;
    target.location = null;
    target.refreshLayout = null;
    target.addrChangeMsg = null;
    target.stateLayout = null;
    target.llAddHeadContainer = null;
    target.scrollView = null;
    target.pinSourceFilter = null;
    target.clContainer = null;

    // Listeners are removed before the references are dropped, because the views may outlive the
    // binding and would otherwise still call into the fragment.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
