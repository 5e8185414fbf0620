/*
 * Binds the views of an ActivitiesActivity layout to the activity's fields, connects two clickable
 * controls to its onActionClick, and reverses both steps in unbind. The constructor looks up each
 * view in the source view by id. It throws if an id is absent or, for typed lookups, if the view
 * has another class. The two clickable views are kept here so unbind can detach their listeners.
 * The target reference marks whether bindings are live, so unbind works once.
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
import com.google.android.material.appbar.AppBarLayout;

public class ActivitiesActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private ActivitiesActivity target;

  /**
   * Kept only so unbind can remove the back control's listener, since the activity holds no field
   * for it.
   */
  private View actionBackView;

  private View retryView;

  @UiThread
  public ActivitiesActivity_ViewBinding(final ActivitiesActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception raised when this lookup fails.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DirtyFilterView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.activityImg = Utils.findRequiredViewAsType(source, R.id.activityImg, "field 'activityImg'", ImageView.class);
    target.errorView = Utils.findRequiredView(source, R.id.ll_error, "field 'errorView'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarExpand = Utils.findRequiredView(source, R.id.toolbar_expand, "field 'toolbarExpand'");
    target.filterCate = Utils.findRequiredViewAsType(source, R.id.filter_cate, "field 'filterCate'", RecyclerView.class);
    target.filterCateSmall = Utils.findRequiredViewAsType(source, R.id.filter_cate_small, "field 'filterCateSmall'", RecyclerView.class);
    target.toolBar = Utils.findRequiredView(source, R.id.tool_bar, "field 'toolBar'");
    view = Utils.findRequiredView(source, R.id.actionBack, "method 'onActionClick'");
    actionBackView = view;
    // The debouncing base ignores a repeat click that arrives before the first one has been
    // processed, so a double tap calls onActionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    // Retry routes to the same onActionClick as back and passes its own view, so the handler
    // receives the clicked control as its argument.
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onActionClick'");
    retryView = view;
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
    ActivitiesActivity target = this.target;
    // A second unbind fails here instead of reaching the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.title = null;
    target.activityImg = null;
    target.errorView = null;
    target.appBarLayout = null;
    target.toolbarExpand = null;
    target.filterCate = null;
    target.filterCateSmall = null;
    target.toolBar = null;

    // Removing each listener drops the anonymous object holding the activity, so the view no
    // longer keeps the activity reachable.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
