/*
 * Connects ChoosePowerTimeActivity's annotated view fields and its onClick handler to views found
 * under a root view, and undoes this in unbind. The constructor looks up each id, assigns the
 * seven view fields and puts a debouncing click listener on four views that forwards to the
 * activity's onClick. Those four clickable views are kept in this object's fields so unbind can
 * remove their listeners after clearing the activity's fields.
 */
package com.ralleria.customer.ui.scan.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class ChoosePowerTimeActivity_ViewBinding implements Unbinder {
  private ChoosePowerTimeActivity target;

  private View viewToolbarLeftText;

  private View viewPay;

  private View viewTos;

  private View viewHelp;

  @UiThread
  public ChoosePowerTimeActivity_ViewBinding(final ChoosePowerTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description text names the field and
    // method for that error. castView then checks the view is a TextView.
    view = Utils.findRequiredView(source, R.id.toolbar_left_text, "field 'toolbarLeftText' and method 'onClick'");
    target.toolbarLeftText = Utils.castView(view, R.id.toolbar_left_text, "field 'toolbarLeftText'", TextView.class);
    viewToolbarLeftText = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the next main-loop pass,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mPowerPrice = Utils.findRequiredViewAsType(source, R.id.power_price, "field 'mPowerPrice'", TextView.class);
    target.mLable = Utils.findRequiredViewAsType(source, R.id.label, "field 'mLable'", ImageView.class);
    target.mAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'mPay' and method 'onClick'");
    target.mPay = Utils.castView(view, R.id.pay, "field 'mPay'", Button.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mMethodList = Utils.findRequiredViewAsType(source, R.id.pay_list, "field 'mMethodList'", RecyclerView.class);
    // tos and help have no field on the activity; their views are held here only so unbind can
    // clear their listeners.
    view = Utils.findRequiredView(source, R.id.tos, "method 'onClick'");
    viewTos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onClick'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePowerTimeActivity target = this.target;
    // target is cleared before anything else, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so they no longer point into the view hierarchy after unbinding.
    target.toolbarLeftText = null;
    target.toolbarTitle = null;
    target.mPowerPrice = null;
    target.mLable = null;
    target.mAgree = null;
    target.mPay = null;
    target.mMethodList = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    viewToolbarLeftText.setOnClickListener(null);
    viewToolbarLeftText = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewTos.setOnClickListener(null);
    viewTos = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
  }
}
