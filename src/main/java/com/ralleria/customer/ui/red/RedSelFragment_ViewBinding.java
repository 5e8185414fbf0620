/*
 * Binds the fragment's recyclerView to the view with id rv in the inflated layout, which must
 * exist and be a RecyclerView, and clears it on unbind. Because target is nulled first, a second
 * unbind throws IllegalStateException instead of running again.
 */
package com.ralleria.customer.ui.red;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class RedSelFragment_ViewBinding implements Unbinder {
  private RedSelFragment target;

  @UiThread
  public RedSelFragment_ViewBinding(RedSelFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedSelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
