/*
 * Binds the settings fragment's fields and click handlers to views under a root view, and undoes
 * this later. The constructor looks up each required view by id, casts it to the field's type and
 * stores it in the fragment. For clickable views it installs a debouncing listener that forwards
 * to the fragment's single onClick. The clickable views are also kept here so unbind can detach
 * their listeners; unbind may run only once.
 */
package com.ralleria.customer.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.ralleria.component.design.widget.BaseButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View pwdView;

  private View testCashierLayoutView;

  private View deviceIdLayoutView;

  private View baseUrlLayoutView;

  private View logoutView;

  private View homeView;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names the field and method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.pwd, "field 'mPwd' and method 'onClick'");
    target.mPwd = Utils.castView(view, R.id.pwd, "field 'mPwd'", TextView.class);
    pwdView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so one tap cannot run the handler twice. Passing the view through lets onClick switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_url_layout, "field 'mBaseUrlLayout' and method 'onClick'");
    target.mBaseUrlLayout = Utils.castView(view, R.id.base_url_layout, "field 'mBaseUrlLayout'", LinearLayout.class);
    baseUrlLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_id_layout, "field 'mDeviceIdLayout' and method 'onClick'");
    target.mDeviceIdLayout = Utils.castView(view, R.id.device_id_layout, "field 'mDeviceIdLayout'", LinearLayout.class);
    deviceIdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_cashier_layout, "field 'mTestCashierLayout' and method 'onClick'");
    target.mTestCashierLayout = Utils.castView(view, R.id.test_cashier_layout, "field 'mTestCashierLayout'", TextView.class);
    testCashierLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'mLogout' and method 'onClick'");
    target.mLogout = Utils.castView(view, R.id.logout, "field 'mLogout'", BaseButton.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
    target.mBaseUrl = Utils.findRequiredViewAsType(source, R.id.base_url_text, "field 'mBaseUrl'", TextView.class);
    target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.device_id_text, "field 'mDeviceId'", TextView.class);
    target.mMasterCardOption = Utils.findRequiredViewAsType(source, R.id.master_card_option, "field 'mMasterCardOption'", Switch.class);
    // The home view has no field; only its click is bound, and the reference kept here exists only
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.home, "method 'onClick'");
    homeView = view;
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
    SettingsFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwd = null;
    target.mBaseUrlLayout = null;
    target.mDeviceIdLayout = null;
    target.mTestCashierLayout = null;
    target.mLogout = null;
    target.mVersion = null;
    target.mBaseUrl = null;
    target.mDeviceId = null;
    target.mMasterCardOption = null;

    // The listeners are removed as well as the fields being nulled, so the views stop referencing
    // the fragment through the anonymous listeners.
    pwdView.setOnClickListener(null);
    pwdView = null;
    baseUrlLayoutView.setOnClickListener(null);
    baseUrlLayoutView = null;
    deviceIdLayoutView.setOnClickListener(null);
    deviceIdLayoutView = null;
    testCashierLayoutView.setOnClickListener(null);
    testCashierLayoutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
