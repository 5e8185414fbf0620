/*
 * Connects the fragment's six annotated view fields to views in the inflated layout and sends
 * clicks on the phone and business-hours views to the fragment's onClick. Each lookup requires the
 * view to exist with the expected type. unbind undoes this by clearing the fields and removing
 * both listeners. Because it also nulls target, a second unbind throws instead of running again.
 */
package com.ralleria.customer.ui.shop.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class ShopInfoFragment_ViewBinding implements Unbinder {
  private ShopInfoFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View telView;
  private View businessView;

  @UiThread
  public ShopInfoFragment_ViewBinding(final ShopInfoFragment fragment, View source) {
    this.target = fragment;

    // Butter Knife's required lookups throw if the id is missing or the view has a different type;
    // the quoted description names the field in that error.
    fragment.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", TextView.class);
    fragment.mIntro = Utils.findRequiredViewAsType(source, R.id.shop_intro, "field 'mIntro'", TextView.class);
    fragment.mPhotoList = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'mPhotoList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.shop_tel, "field 'mTel' and method 'onClick'");
    fragment.mTel = Utils.castView(view, R.id.shop_tel, "field 'mTel'", TextView.class);
    telView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_business, "field 'mBusiness' and method 'onClick'");
    fragment.mBusiness = Utils.castView(view, R.id.shop_business, "field 'mBusiness'", TextView.class);
    businessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.mAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'mAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoFragment target = this.target;
    // target doubles as the "still bound" flag; it is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopName = null;
    target.mIntro = null;
    target.mPhotoList = null;
    target.mTel = null;
    target.mBusiness = null;
    target.mAddress = null;

    telView.setOnClickListener(null);
    telView = null;
    businessView.setOnClickListener(null);
    businessView = null;
  }
}
