/*
 * ButterKnife binding for MenuAdapter.MenuViewHoder: the constructor looks up five TextViews in
 * the row by id and stores them in the holder's fields, and unbind nulls those fields and drops
 * the holder, so each binding can be unbound only once.
 */
package com.ralleria.customer.ui.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class MenuAdapter$MenuViewHoder_ViewBinding implements Unbinder {
  private MenuAdapter.MenuViewHoder target;

  @UiThread
  public MenuAdapter$MenuViewHoder_ViewBinding(MenuAdapter.MenuViewHoder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // quoted field in the error.
    target.tvFoodname = Utils.findRequiredViewAsType(source, R.id.tv_foodname, "field 'tvFoodname'", TextView.class);
    target.tvFoodsum = Utils.findRequiredViewAsType(source, R.id.tv_foodsum, "field 'tvFoodsum'", TextView.class);
    target.tvFoodprice = Utils.findRequiredViewAsType(source, R.id.tv_foodprice, "field 'tvFoodprice'", TextView.class);
    target.tvFoodOriprice = Utils.findRequiredViewAsType(source, R.id.tv_food_oriprice, "field 'tvFoodOriprice'", TextView.class);
    target.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'tvOption1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAdapter.MenuViewHoder target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFoodname = null;
    target.tvFoodsum = null;
    target.tvFoodprice = null;
    target.tvFoodOriprice = null;
    target.tvOption1 = null;
  }
}
