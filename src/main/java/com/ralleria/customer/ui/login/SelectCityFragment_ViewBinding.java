/*
 * Fills SelectCityFragment's three view fields from the inflated layout using ButterKnife's
 * required lookups, which throw when an id is missing or a view has the wrong class. unbind()
 * nulls those fields once and throws on any later call.
 */
package com.ralleria.customer.ui.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import easi.customer.statelayout.StateLayout;

public class SelectCityFragment_ViewBinding implements Unbinder {
  private SelectCityFragment target;

  @UiThread
  public SelectCityFragment_ViewBinding(SelectCityFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mCountryList = Utils.findRequiredViewAsType(source, R.id.rv_country_list, "field 'mCountryList'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields are nulled, so a repeated unbind() is caught by the null
    // check above.
    this.target = null;

    target.refreshLayout = null;
    target.mCountryList = null;
    target.stateLayout = null;
  }
}
