/*
 * Binds the views of a FoodsFragment layout to the fragment's fields, wires three controls to its
 * onClick, and reverses all of it in unbind. Each lookup finds a view in the source view by id.
 * Construction throws if an id is absent or a typed view has another class. The back control is
 * both a field and a click source, so it is found once and then cast. The search and retry views
 * are held only here so their listeners can be removed later. unbind succeeds once and throws on
 * any later call.
 */
package com.ralleria.customer.ui.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.ralleria.customer.widget.DirtyFilterView;
import com.ralleria.customer.widget.banner.FixBanner;
import com.ralleria.customer.widget.hotsale.HotSaleView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FoodsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind depends on it.
   */
  private FoodsFragment target;

  private View actionBackView;

  /**
   * Search and retry have no fragment fields, so these references are the only way unbind can
   * reach their listeners.
   */
  private View searchView;

  private View retryView;

  @UiThread
  public FoodsFragment_ViewBinding(final FoodsFragment target, View source) {
    this.target = target;

    View view;
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DirtyFilterView.class);
    target.advBanner = Utils.findRequiredViewAsType(source, R.id.advBanner, "field 'advBanner'", FixBanner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Looked up untyped first so the same view serves as both the actionBack field and the click
    // source; the description covers both uses for the error message.
    view = Utils.findRequiredView(source, R.id.actionBack, "field 'actionBack' and method 'onClick'");
    // Throws if the view is not an ImageView, before any listener is attached to it.
    target.actionBack = Utils.castView(view, R.id.actionBack, "field 'actionBack'", ImageView.class);
    actionBackView = view;
    // All three listeners forward the clicked view to the same onClick. The debouncing base
    // ignores a repeat click that arrives before the first is processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.errorView = Utils.findRequiredView(source, R.id.ll_error, "field 'errorView'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarExpand = Utils.findRequiredView(source, R.id.toolbar_expand, "field 'toolbarExpand'");
    target.filterCate = Utils.findRequiredViewAsType(source, R.id.filter_cate, "field 'filterCate'", RecyclerView.class);
    target.filterCateSmall = Utils.findRequiredViewAsType(source, R.id.filter_cate_small, "field 'filterCateSmall'", RecyclerView.class);
    target.bannerView = Utils.findRequiredView(source, R.id.banner, "field 'bannerView'");
    target.toolBar = Utils.findRequiredView(source, R.id.tool_bar, "field 'toolBar'");
    // Every view bound here, including the banner and hot-sale views, must exist in the layout, or
    // construction throws.
    target.hotSaleView = Utils.findRequiredViewAsType(source, R.id.hot_sale, "field 'hotSaleView'", HotSaleView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onClick'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so a second call stops at the check above rather than on the
    // nulled views below.
    this.target = null;

    target.dropDownMenu = null;
    target.advBanner = null;
    target.title = null;
    target.actionBack = null;
    target.refreshLayout = null;
    target.errorView = null;
    target.appBarLayout = null;
    target.toolbarExpand = null;
    target.filterCate = null;
    target.filterCateSmall = null;
    target.bannerView = null;
    target.toolBar = null;
    target.hotSaleView = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // anonymous objects that point at the fragment.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
