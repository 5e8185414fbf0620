/*
 * Connects a FoodsFragmentV2 to its inflated views. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and routes clicks from the back button, address source
 * and search views to the fragment's onClick. unbind reverses this by clearing the fields and
 * listeners, and it can be called only once per binding.
 */
package com.ralleria.customer.ui.food;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.ralleria.customer.widget.shoplego.widget.LegoNestedScrollLayout;
import com.ralleria.customer.widget.sourcefilter.PinSourceFilter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import easi.customer.statelayout.StateLayout;

public class FoodsFragmentV2_ViewBinding implements Unbinder {
  private FoodsFragmentV2 target;

  /**
   * The three clickable views are kept so unbind can remove their listeners; the address source
   * and search views have no field on the fragment.
   */
  private View viewActionBack;

  private View viewAddressSource;

  private View viewSearch;

  @UiThread
  public FoodsFragmentV2_ViewBinding(final FoodsFragmentV2 target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException, naming the field in its message, when
    // the id is absent from source. A layout missing any of these views therefore fails at bind
    // time, and the AsType forms also cast the view to the field's type.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LegoNestedScrollLayout.class);
    target.pinSourceFilter = Utils.findRequiredViewAsType(source, R.id.pin_source_filter, "field 'pinSourceFilter'", PinSourceFilter.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onClick'");
    // The back view is fetched once as a plain View for the listener, then cast for the typed
    // field.
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", ImageView.class);
    viewActionBack = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so rapid repeated taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // errorView is stored as a plain View, so no cast is applied.
    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.llAddHeadContainer = Utils.findRequiredViewAsType(source, R.id.ll_add_head_container, "field 'llAddHeadContainer'", LinearLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.address_source, "method 'onClick'");
    viewAddressSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodsFragmentV2 target = this.target;
    // target is read and cleared first, so a second unbind fails with this exception instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.scrollView = null;
    target.pinSourceFilter = null;
    target.title = null;
    target.actionBack = null;
    target.refreshLayout = null;
    target.errorView = null;
    target.recyclerView = null;
    target.llAddHeadContainer = null;
    target.stateLayout = null;

    // Listeners are removed because each one holds a reference to the fragment; the stored views
    // are released afterwards.
    viewActionBack.setOnClickListener(null);
    viewActionBack = null;
    viewAddressSource.setOnClickListener(null);
    viewAddressSource = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
