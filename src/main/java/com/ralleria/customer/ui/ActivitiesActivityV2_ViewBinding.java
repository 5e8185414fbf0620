/*
 * Binds the activity's view fields by id and wires the back and retry views to onActionClick
 * through debouncing click listeners, then undoes all of it in unbind.
 */
package com.ralleria.customer.ui;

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

import com.ralleria.customer.widget.hotsale.HotSaleView;
import com.ralleria.customer.widget.shoplego.widget.LegoNestedScrollLayout;
import com.ralleria.customer.widget.sourcefilter.PinSourceFilter;
import com.ralleria.customer.widget.sourcefilter.ScrollSourceFilter;

public class ActivitiesActivityV2_ViewBinding implements Unbinder {
  private ActivitiesActivityV2 target;

  private View backView;

  private View retryView;

  @UiThread
  public ActivitiesActivityV2_ViewBinding(ActivitiesActivityV2 target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the field name in its message if the id is absent or of the wrong
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.activityImg = Utils.findRequiredViewAsType(source, R.id.activityImg, "field 'activityImg'", ImageView.class);
    target.errorView = Utils.findRequiredView(source, R.id.errorView, "field 'errorView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LegoNestedScrollLayout.class);
    target.scrollSourceFilter = Utils.findRequiredViewAsType(source, R.id.scrollSourceFilter, "field 'scrollSourceFilter'", ScrollSourceFilter.class);
    target.pinSourceFilter = Utils.findRequiredViewAsType(source, R.id.pinSourceFilter, "field 'pinSourceFilter'", PinSourceFilter.class);
    target.hotSaleView = Utils.findRequiredViewAsType(source, R.id.hotSaleView, "field 'hotSaleView'", HotSaleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Both click views share onActionClick, which tells them apart by view id;
    // DebouncingOnClickListener drops rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.backView, "method 'onActionClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.retryView, "method 'onActionClick'");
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
    ActivitiesActivityV2 target = this.target;
    // Unbinding is allowed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.activityImg = null;
    target.errorView = null;
    target.scrollView = null;
    target.scrollSourceFilter = null;
    target.pinSourceFilter = null;
    target.hotSaleView = null;
    target.recyclerView = null;

    // Removing the listeners stops the views holding a reference to the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
