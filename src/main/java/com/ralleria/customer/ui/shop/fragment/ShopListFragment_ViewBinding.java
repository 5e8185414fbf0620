/*
 * Binds the fragment's two RecyclerView fields to the views with matching ids under the given
 * root, and clears them on unbind. The constructor fills the fields, and unbind nulls them
 * together with the stored fragment reference.
 */
package com.ralleria.customer.ui.shop.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class ShopListFragment_ViewBinding implements Unbinder {
  private ShopListFragment target;

  @UiThread
  public ShopListFragment_ViewBinding(ShopListFragment target, View source) {
    this.target = target;

    target.mCategoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'mCategoryList'", RecyclerView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListFragment target = this.target;
    // A second call finds the reference already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryList = null;
    target.mList = null;
  }
}
