/*
 * Binds ShopSearchFragmentV2's annotated views from the inflated layout and wires the clear and
 * cancel views to onActionClick through ButterKnife's DebouncingOnClickListener; unbind undoes
 * both.
 */
package com.ralleria.customer.uiwest.search;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

import easi.customer.statelayout.StateLayout;

public class ShopSearchFragmentV2_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private ShopSearchFragmentV2 target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View clearActionView;

  private View cancelActionView;

  @UiThread
  public ShopSearchFragmentV2_ViewBinding(final ShopSearchFragmentV2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field or method if the layout
    // lacks that id, so the layout must contain all six ids.
    target.layoutInput = Utils.findRequiredView(source, R.id.rootView, "field 'layoutInput'");
    target.inputText = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'inputText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'clearView' and method 'onActionClick'");
    target.clearView = view;
    clearActionView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable runnable has run
    // on the main thread, so a double tap calls onActionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onActionClick'");
    cancelActionView = view;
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
    ShopSearchFragmentV2 target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutInput = null;
    target.inputText = null;
    target.clearView = null;
    target.recyclerView = null;
    target.stateLayout = null;

    clearActionView.setOnClickListener(null);
    clearActionView = null;
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
  }
}
