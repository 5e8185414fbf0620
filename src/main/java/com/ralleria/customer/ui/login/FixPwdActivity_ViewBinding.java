/*
 * Wires the layout's views into FixPwdActivity's fields and routes clicks from six views to its
 * onClick. The constructor looks up each id in source, casts it to the field's type and stores it
 * on the target. For the clickable ids it also keeps its own reference and installs a listener
 * that calls target.onClick with the clicked view. unbind undoes this once: it clears the target's
 * fields, then detaches and forgets each listener, and a second call throws.
 */
package com.ralleria.customer.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.ralleria.component.design.widget.BaseButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ralleria.customer.R;

public class FixPwdActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. The six view fields below exist only so that unbind can remove the
   * click listeners set here.
   */
  private FixPwdActivity activity;

  private View registerCountryView;

  private View registerSendCodeAgainView;

  private View registerButtonPhoneView;

  private View registerButtonCodeView;

  private View registerButtonPwdView;

  private View backView;

  /**
   * Source must be the root of the inflated layout. Every lookup is required, so an id absent from
   * the layout fails here, and the description string names the field and method in that error.
   */
  @UiThread
  public FixPwdActivity_ViewBinding(final FixPwdActivity target, View source) {
    this.activity = target;

    View view;
    target.registerInfoTip = Utils.findRequiredViewAsType(source, R.id.register_info_tip, "field 'registerInfoTip'", TextView.class);
    target.registerPhoneLayout = Utils.findRequiredViewAsType(source, R.id.register_phone_layout, "field 'registerPhoneLayout'", ConstraintLayout.class);
    // A clickable view is found once as a plain View and then cast for the field, so the field and
    // the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.register_country, "field 'registerCountry' and method 'onClick'");
    target.registerCountry = Utils.castView(view, R.id.register_country, "field 'registerCountry'", TextView.class);
    registerCountryView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.registerCodeLayout = Utils.findRequiredViewAsType(source, R.id.register_code_layout, "field 'registerCodeLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.register_send_code_again, "field 'registerSendCodeAgain' and method 'onClick'");
    target.registerSendCodeAgain = Utils.castView(view, R.id.register_send_code_again, "field 'registerSendCodeAgain'", TextView.class);
    registerSendCodeAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'registerCode'", EditText.class);
    target.registerCodeCountDown = Utils.findRequiredViewAsType(source, R.id.register_code_count_down, "field 'registerCodeCountDown'", CountdownView.class);
    target.registerPwdLayout = Utils.findRequiredViewAsType(source, R.id.register_pwd_layout, "field 'registerPwdLayout'", LinearLayout.class);
    target.registerPwdLayout1 = Utils.findRequiredViewAsType(source, R.id.register_pwd_layout_1, "field 'registerPwdLayout1'", ConstraintLayout.class);
    target.registerPwdLayout2 = Utils.findRequiredViewAsType(source, R.id.register_pwd_layout_2, "field 'registerPwdLayout2'", ConstraintLayout.class);
    target.registerPwd = Utils.findRequiredViewAsType(source, R.id.register_pwd, "field 'registerPwd'", EditText.class);
    target.registerPwdAgain = Utils.findRequiredViewAsType(source, R.id.register_pwd_again, "field 'registerPwdAgain'", EditText.class);
    target.registerPwdError = Utils.findRequiredViewAsType(source, R.id.register_pwd_error, "field 'registerPwdError'", TextView.class);
    target.registerError = Utils.findRequiredViewAsType(source, R.id.register_error, "field 'registerError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_button_phone, "field 'registerButtonPhone' and method 'onClick'");
    target.registerButtonPhone = Utils.castView(view, R.id.register_button_phone, "field 'registerButtonPhone'", BaseButton.class);
    registerButtonPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button_code, "field 'registerButtonCode' and method 'onClick'");
    target.registerButtonCode = Utils.castView(view, R.id.register_button_code, "field 'registerButtonCode'", BaseButton.class);
    registerButtonCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button_pwd, "field 'registerButtonPwd' and method 'onClick'");
    target.registerButtonPwd = Utils.castView(view, R.id.register_button_pwd, "field 'registerButtonPwd'", BaseButton.class);
    registerButtonPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back has no field in the activity. It is bound only for its click, which onClick sends to
    // backStep.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    // Reading and clearing activity first makes a second call throw at the check instead of
    // touching views that are already cleared.
    FixPwdActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // After this, the activity must not use any bound field, since each one is null.
    target.registerInfoTip = null;
    target.registerPhoneLayout = null;
    target.registerCountry = null;
    target.registerPhone = null;
    target.registerCodeLayout = null;
    target.registerSendCodeAgain = null;
    target.registerCode = null;
    target.registerCodeCountDown = null;
    target.registerPwdLayout = null;
    target.registerPwdLayout1 = null;
    target.registerPwdLayout2 = null;
    target.registerPwd = null;
    target.registerPwdAgain = null;
    target.registerPwdError = null;
    target.registerError = null;
    target.registerButtonPhone = null;
    target.registerButtonCode = null;
    target.registerButtonPwd = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable.
    registerCountryView.setOnClickListener(null);
    registerCountryView = null;
    registerSendCodeAgainView.setOnClickListener(null);
    registerSendCodeAgainView = null;
    registerButtonPhoneView.setOnClickListener(null);
    registerButtonPhoneView = null;
    registerButtonCodeView.setOnClickListener(null);
    registerButtonCodeView = null;
    registerButtonPwdView.setOnClickListener(null);
    registerButtonPwdView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
