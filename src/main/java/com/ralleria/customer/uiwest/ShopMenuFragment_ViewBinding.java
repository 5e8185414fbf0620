/*
 * Connects a ShopMenuFragment to its layout. The constructor looks up six views by id and stores
 * them in the fragment's fields, then sends clicks on the back-to-top and close-sheet views to the
 * fragment's onClick. unbind reverses this, clearing those fields and listeners so the fragment
 * holds no views once its layout is gone. Binding happens once, in the constructor, and unbind may
 * run only once after it.
 */
package com.ralleria.customer.uiwest;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.shop.widget.ShopListRecyclerView;

public class ShopMenuFragment_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind, which sets it to null; a null value is how a second unbind is detected.
   */
  private ShopMenuFragment fragment;

  private View clickViewOne;

  private View clickViewTwo;

  @UiThread
  public ShopMenuFragment_ViewBinding(final ShopMenuFragment target, View source) {
    fragment = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.shopMenuLayout = Utils.findRequiredViewAsType(source, R.id.shopMenuLayout, "field 'shopMenuLayout'", ConstraintLayout.class);
    target.menuLevelOne = Utils.findRequiredViewAsType(source, R.id.menuLevelOne, "field 'menuLevelOne'", RecyclerView.class);
    target.menuLevelTwo = Utils.findRequiredViewAsType(source, R.id.menuLevelTwo, "field 'menuLevelTwo'", RecyclerView.class);
    target.menuList = Utils.findRequiredViewAsType(source, R.id.menuList, "field 'menuList'", ShopListRecyclerView.class);
    target.levelOneGroup = Utils.findRequiredViewAsType(source, R.id.levelOneGroup, "field 'levelOneGroup'", Group.class);
    target.levelTwoGroup = Utils.findRequiredViewAsType(source, R.id.levelTwoGroup, "field 'levelTwoGroup'", Group.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toTop, "method 'onClick'");
    // The clicked views are stored so unbind can remove their listeners later.
    clickViewOne = view;
    // DebouncingOnClickListener drops clicks that come right after an earlier one, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCloseSheet, "method 'onClick'");
    clickViewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMenuFragment target = fragment;
    // A second unbind fails here instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.shopMenuLayout = null;
    target.menuLevelOne = null;
    target.menuLevelTwo = null;
    target.menuList = null;
    target.levelOneGroup = null;
    target.levelTwoGroup = null;

    // Removing the listeners drops the views' link, through the anonymous classes, back to the
    // fragment.
    clickViewOne.setOnClickListener(null);
    clickViewOne = null;
    clickViewTwo.setOnClickListener(null);
    clickViewTwo = null;
  }
}
