/*
 * Connects the login fragment's layout to its fields and click handlers. The constructor looks up
 * each view by resource id inside the source view and assigns it to the matching LoginFragment
 * field. It also attaches debounced click listeners that forward to the fragment's onEventClick,
 * onClick or onActionClick. Every view that gets a listener is also held in this object's own
 * fields, so unbind can detach those listeners later. unbind is meant to run once after
 * construction: it clears the fragment's view fields and the listeners, and a second call throws.
 */
package com.ralleria.customer.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ralleria.customer.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private LoginFragment target;

  /**
   * Views kept here only so unbind can remove their click listeners; the fragment fields are
   * cleared separately.
   */
  private View sendSmsLoginView;

  private View sendSmsRegView;

  private View spinner1View;

  private View spinner2View;

  private View spinner3View;

  /**
   * These seven views (event and action) have no field on the fragment, so this object holds the
   * only reference used to detach their listeners.
   */
  private View eventViewOne;

  private View eventViewTwo;

  private View eventViewThree;

  private View eventViewFour;

  private View actionViewOne;

  private View actionViewTwo;

  private View actionViewThree;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.loginForPay = Utils.findRequiredViewAsType(source, R.id.txv_login_for_pay, "field 'loginForPay'", TextView.class);
    target.login = Utils.findRequiredView(source, R.id.rl_login, "field 'login'");
    target.register = Utils.findRequiredView(source, R.id.rl_register, "field 'register'");
    target.loginWithCode = Utils.findRequiredView(source, R.id.ll_with_code, "field 'loginWithCode'");
    target.loginPhone0 = Utils.findRequiredViewAsType(source, R.id.edt_login_phone0, "field 'loginPhone0'", EditText.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'loginPhone'", EditText.class);
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.edt_login_code, "field 'loginCode'", EditText.class);
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.edt_login_pwd, "field 'loginPwd'", EditText.class);
    target.regPhone = Utils.findRequiredViewAsType(source, R.id.edt_reg_phone, "field 'regPhone'", EditText.class);
    target.regCode = Utils.findRequiredViewAsType(source, R.id.edt_reg_code, "field 'regCode'", EditText.class);
    target.regPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'regPwd'", EditText.class);
    target.countdownLogin = Utils.findRequiredViewAsType(source, R.id.countdown_login, "field 'countdownLogin'", CountdownView.class);
    target.countdownReg = Utils.findRequiredViewAsType(source, R.id.countdown_reg, "field 'countdownReg'", CountdownView.class);
    // The same view is stored twice: in the fragment field, which unbind nulls, and in
    // sendSmsLoginView, through which unbind removes the listener.
    view = Utils.findRequiredView(source, R.id.tv_send_sms_login, "field 'sendSmsLogin' and method 'onEventClick'");
    target.sendSmsLogin = view;
    sendSmsLoginView = view;
    // DebouncingOnClickListener swallows rapid repeat clicks, so a double tap calls onEventClick
    // once rather than sending two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_sms_reg, "field 'sendSmsReg' and method 'onEventClick'");
    target.sendSmsReg = view;
    sendSmsRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    // The spinner fields are typed TextView via castView, which fails if the layout uses another
    // view class; the untyped view is what keeps the listener.
    view = Utils.findRequiredView(source, R.id.spinner1, "field 'spinner1' and method 'onClick'");
    target.spinner1 = Utils.castView(view, R.id.spinner1, "field 'spinner1'", TextView.class);
    spinner1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner2, "field 'spinner2' and method 'onClick'");
    target.spinner2 = Utils.castView(view, R.id.spinner2, "field 'spinner2'", TextView.class);
    spinner2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner3, "field 'spinner3' and method 'onClick'");
    target.spinner3 = Utils.castView(view, R.id.spinner3, "field 'spinner3'", TextView.class);
    spinner3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox is bound as a field only and gets no click listener, so it needs no entry in
    // the listener cleanup below.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // Register, login, agreement and tip views all share onEventClick, which must tell them apart
    // by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onEventClick'");
    eventViewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onEventClick'");
    eventViewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onEventClick'");
    eventViewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_tip1, "method 'onEventClick'");
    eventViewFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    // Forgot-password, login-with-code and account-login views route to onActionClick instead.
    view = Utils.findRequiredView(source, R.id.txv_forget_pwd, "method 'onActionClick'");
    actionViewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_login_with_code, "method 'onActionClick'");
    actionViewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_login, "method 'onActionClick'");
    actionViewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied locally because this.target is nulled first; the null check makes a second
    // unbind throw a clear IllegalStateException instead of reaching the already-nulled view
    // fields.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding views after its layout is torn
    // down.
    target.loginForPay = null;
    target.login = null;
    target.register = null;
    target.loginWithCode = null;
    target.loginPhone0 = null;
    target.loginPhone = null;
    target.loginCode = null;
    target.loginPwd = null;
    target.regPhone = null;
    target.regCode = null;
    target.regPwd = null;
    target.countdownLogin = null;
    target.countdownReg = null;
    target.sendSmsLogin = null;
    target.sendSmsReg = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.spinner3 = null;
    target.checkBox = null;

    // Each anonymous listener captures target, so clearing listeners breaks the reference from the
    // views back to the fragment.
    sendSmsLoginView.setOnClickListener(null);
    sendSmsLoginView = null;
    sendSmsRegView.setOnClickListener(null);
    sendSmsRegView = null;
    spinner1View.setOnClickListener(null);
    spinner1View = null;
    spinner2View.setOnClickListener(null);
    spinner2View = null;
    spinner3View.setOnClickListener(null);
    spinner3View = null;
    eventViewOne.setOnClickListener(null);
    eventViewOne = null;
    eventViewTwo.setOnClickListener(null);
    eventViewTwo = null;
    eventViewThree.setOnClickListener(null);
    eventViewThree = null;
    eventViewFour.setOnClickListener(null);
    eventViewFour = null;
    actionViewOne.setOnClickListener(null);
    actionViewOne = null;
    actionViewTwo.setOnClickListener(null);
    actionViewTwo = null;
    actionViewThree.setOnClickListener(null);
    actionViewThree = null;
  }
}
