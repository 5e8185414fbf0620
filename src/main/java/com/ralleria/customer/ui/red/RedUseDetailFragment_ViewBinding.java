/*
 * Assigns the fragment's recyclerView from the view with id rv, which must exist and be a
 * RecyclerView, and sets it back to null on unbind. Clearing target before the field means any
 * unbind after the first throws IllegalStateException.
 */
package com.ralleria.customer.ui.red;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class RedUseDetailFragment_ViewBinding implements Unbinder {
  private RedUseDetailFragment target;

  @UiThread
  public RedUseDetailFragment_ViewBinding(RedUseDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedUseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
