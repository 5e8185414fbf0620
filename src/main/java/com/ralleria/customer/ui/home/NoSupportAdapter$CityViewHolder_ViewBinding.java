/*
 * Wires a city row's holder to its view. The constructor finds the required city-name TextView in
 * the row and stores it in the holder, and unbind clears that field again.
 */
package com.ralleria.customer.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class NoSupportAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private NoSupportAdapter.CityViewHolder target;

  @UiThread
  public NoSupportAdapter$CityViewHolder_ViewBinding(NoSupportAdapter.CityViewHolder target,
      View source) {
    this.target = target;

    target.mCityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoSupportAdapter.CityViewHolder target = this.target;
    // A second unbind, after the target has already been released, fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityName = null;
  }
}
