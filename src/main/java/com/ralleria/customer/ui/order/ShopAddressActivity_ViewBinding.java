/*
 * Binds ShopAddressActivity's four text views by id and sends clicks on the back text and the
 * phone text to its click method; unbind reverses all of it.
 */
package com.ralleria.customer.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class ShopAddressActivity_ViewBinding implements Unbinder {
  private ShopAddressActivity target;

  /**
   * Kept only so unbind can detach the click listener from that view.
   */
  private View viewToolbarLeftText;

  private View viewShopTel;

  @UiThread
  public ShopAddressActivity_ViewBinding(final ShopAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing and castView checks the type; the same view
    // object becomes the field, the stored reference and the click source.
    view = Utils.findRequiredView(source, R.id.toolbar_left_text, "field 'toolbarLeftText' and method 'click'");
    target.toolbarLeftText = Utils.castView(view, R.id.toolbar_left_text, "field 'toolbarLeftText'", TextView.class);
    viewToolbarLeftText = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // double tap does not finish the activity or open the dialer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_tel, "field 'mShopTel' and method 'click'");
    target.mShopTel = Utils.castView(view, R.id.tv_shop_tel, "field 'mShopTel'", TextView.class);
    viewShopTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mShopAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAddressActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftText = null;
    target.mShopName = null;
    target.mShopTel = null;
    target.mShopAddress = null;

    // Listeners are removed as well as the fields cleared, so these views no longer call into the
    // activity.
    viewToolbarLeftText.setOnClickListener(null);
    viewToolbarLeftText = null;
    viewShopTel.setOnClickListener(null);
    viewShopTel = null;
  }
}
