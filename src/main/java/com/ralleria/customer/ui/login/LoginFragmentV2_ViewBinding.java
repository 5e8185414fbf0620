/*
 * Attaches the views of a login layout to fields of a LoginFragmentV2 and sends clicks from eleven
 * of those views to the fragment's single onClick method. The constructor looks each view up by id
 * under the given root and stores it on the fragment. Views that take clicks are also kept here,
 * so that unbind can detach their listeners and null every fragment field it filled. The
 * constructor must run before the fragment reads any bound field, and unbind may run only once
 * afterwards.
 */
package com.ralleria.customer.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ralleria.customer.R;

public class LoginFragmentV2_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until unbind, which uses null to detect
   * a second call.
   */
  private LoginFragmentV2 target;

  /**
   * Each clickable view is held here, even when the fragment also has a field for it, so unbind
   * can clear its listener without depending on the fragment's fields.
   */
  private View loginCountryView;

  private View sendCodeView;

  private View loginByAccountPwdView;

  private View loginByEmailOrPhoneView;

  private View loginByGoogleView;

  private View loginByWechatView;

  /**
   * The five views bound only for their clicks have no fragment field, so these fields are the
   * only references to them.
   */
  private View firstOnClickView;

  private View secondOnClickView;

  private View thirdOnClickView;

  private View fourthOnClickView;

  private View fifthOnClickView;

  @UiThread
  public LoginFragmentV2_ViewBinding(final LoginFragmentV2 target, View source) {
    this.target = target;

    // Reused for each clickable view, so the view is looked up once and then both cast into a
    // typed field and given a listener.
    View view;
    target.loginForPay = Utils.findRequiredViewAsType(source, R.id.login_for_payment, "field 'loginForPay'", TextView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.login_country_code, "field 'loginCountry' and method 'onClick'");
    target.loginCountry = Utils.castView(view, R.id.login_country_code, "field 'loginCountry'", TextView.class);
    loginCountryView = view;
    // Every listener calls the same target.onClick, so the fragment has to tell the views apart by
    // the id of v. The debouncing base class drops a second click that arrives before the first
    // has been handled on the main thread, even a click on a different button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", ConstraintLayout.class);
    target.loginEmail = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'loginEmail'", EditText.class);
    target.smsCodeLayout = Utils.findRequiredViewAsType(source, R.id.sms_code_layout, "field 'smsCodeLayout'", ConstraintLayout.class);
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_sms_code, "field 'loginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCodeLayout' and method 'onClick'");
    target.sendCodeLayout = Utils.castView(view, R.id.send_code, "field 'sendCodeLayout'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.codeCountDown = Utils.findRequiredViewAsType(source, R.id.countdown_time_view, "field 'codeCountDown'", CountdownView.class);
    target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwd_layout, "field 'pwdLayout'", ConstraintLayout.class);
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", EditText.class);
    target.loginError = Utils.findRequiredViewAsType(source, R.id.error_title, "field 'loginError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_by_account_pwd, "field 'loginByAccountPwdLayout' and method 'onClick'");
    target.loginByAccountPwdLayout = Utils.castView(view, R.id.login_by_account_pwd, "field 'loginByAccountPwdLayout'", TextView.class);
    loginByAccountPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_email_phone, "field 'loginByEmailOrPhone' and method 'onClick'");
    target.loginByEmailOrPhone = Utils.castView(view, R.id.login_by_email_phone, "field 'loginByEmailOrPhone'", TextView.class);
    loginByEmailOrPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loginByCodeLayout = Utils.findRequiredViewAsType(source, R.id.login_by_other_layout, "field 'loginByCodeLayout'", LinearLayout.class);
    // These four are stored as plain View with no cast, so any widget type in the layout is
    // accepted.
    target.topSelect = Utils.findRequiredView(source, R.id.titleSelect, "field 'topSelect'");
    target.bottomSelect = Utils.findRequiredView(source, R.id.division, "field 'bottomSelect'");
    target.topError = Utils.findRequiredView(source, R.id.out_errorTitle, "field 'topError'");
    target.bottomError = Utils.findRequiredView(source, R.id.bottom_errorTitle, "field 'bottomError'");
    view = Utils.findRequiredView(source, R.id.login_by_google, "field 'loginByGoogle' and method 'onClick'");
    // Assigned directly rather than through castView, so no class check is made for this view.
    target.loginByGoogle = view;
    loginByGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_wechat, "field 'loginByWechat' and method 'onClick'");
    target.loginByWechat = Utils.castView(view, R.id.login_by_wechat, "field 'loginByWechat'", ImageView.class);
    loginByWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method because this view is not stored on the fragment; a
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.login_forgot_password, "method 'onClick'");
    firstOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_sms, "method 'onClick'");
    secondOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_signup, "method 'onClick'");
    thirdOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_submit, "method 'onClick'");
    fourthOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_facebook, "method 'onClick'");
    fifthOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragmentV2 target = this.target;
    // A second unbind fails here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field reset so that a failure partway through still counts as unbound.
    this.target = null;

    // Resets all 22 fields that the constructor filled, including those that also have a listener.
    target.loginForPay = null;
    target.phoneLayout = null;
    target.loginCountry = null;
    target.loginPhone = null;
    target.emailLayout = null;
    target.loginEmail = null;
    target.smsCodeLayout = null;
    target.loginCode = null;
    target.sendCodeLayout = null;
    target.codeCountDown = null;
    target.pwdLayout = null;
    target.loginPwd = null;
    target.loginError = null;
    target.loginByAccountPwdLayout = null;
    target.loginByEmailOrPhone = null;
    target.loginByCodeLayout = null;
    target.topSelect = null;
    target.bottomSelect = null;
    target.topError = null;
    target.bottomError = null;
    target.loginByGoogle = null;
    target.loginByWechat = null;

    // Each clickable view first loses its listener and then its reference here; this covers all
    // 11.
    loginCountryView.setOnClickListener(null);
    loginCountryView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginByAccountPwdView.setOnClickListener(null);
    loginByAccountPwdView = null;
    loginByEmailOrPhoneView.setOnClickListener(null);
    loginByEmailOrPhoneView = null;
    loginByGoogleView.setOnClickListener(null);
    loginByGoogleView = null;
    loginByWechatView.setOnClickListener(null);
    loginByWechatView = null;
    firstOnClickView.setOnClickListener(null);
    firstOnClickView = null;
    secondOnClickView.setOnClickListener(null);
    secondOnClickView = null;
    thirdOnClickView.setOnClickListener(null);
    thirdOnClickView = null;
    fourthOnClickView.setOnClickListener(null);
    fourthOnClickView = null;
    fifthOnClickView.setOnClickListener(null);
    fifthOnClickView = null;
  }
}
