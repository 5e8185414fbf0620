/*
 * Finds the ImageView with id photo in the given view and assigns it to the fragment's mPhoto,
 * failing if it is missing or of another type. unbind clears the field and throws on a second
 * call.
 */
package com.ralleria.customer.ui.shop.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class ShopPhotoDetailFragment_ViewBinding implements Unbinder {
  private ShopPhotoDetailFragment target;

  @UiThread
  public ShopPhotoDetailFragment_ViewBinding(ShopPhotoDetailFragment target, View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPhotoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
  }
}
