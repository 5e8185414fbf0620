/*
 * Fills a RegisterActivity's view fields from the inflated register layout and sends clicks from
 * eight views to its single onClick(View), using ButterKnife's Utils lookups. The constructor must
 * run on the UI thread with the layout root as source. Every lookup is required, so a missing id
 * or a view of the wrong class throws at bind time instead of leaving a field null. Clickable
 * views are also kept in this object's own fields, so unbind() can remove their listeners after it
 * has nulled the activity's fields. unbind() works once, and a second call throws.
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

/**
 * Holds the bound activity until unbind() clears it, and the target field doubles as the flag that
 * shows whether unbinding has already happened.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Click targets are kept here, apart from the activity's fields, so their listeners can still be
   * removed in unbind() after those fields are nulled.
   */
  private View viewToolStep;

  private View viewRegisterCountry;

  private View viewRegisterSendCodeAgain;

  private View viewRegisterButtonPhone;

  private View viewRegisterButtonCode;

  private View viewRegisterButtonEmail;

  private View viewRegisterButtonPwd;

  /**
   * Holds the tool_back view, which is bound only for its click and has no activity field, so
   * unbind() only clears its listener.
   */
  private View viewLinFooter;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this id.
    view = Utils.findRequiredView(source, R.id.tool_step, "field 'toolStep' and method 'onClick'");
    target.toolStep = Utils.castView(view, R.id.tool_step, "field 'toolStep'", TextView.class);
    viewToolStep = view;
    // DebouncingOnClickListener ignores rapid repeat clicks across all debounced views until the
    // main thread runs again, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target method and passes the clicked view, so onClick has
        // to tell the callers apart by the view it receives.
        target.onClick(v);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.registerInfoTip = Utils.findRequiredViewAsType(source, R.id.register_info_tip, "field 'registerInfoTip'", TextView.class);
    target.registerPhoneLayout = Utils.findRequiredViewAsType(source, R.id.register_phone_layout, "field 'registerPhoneLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.register_country, "field 'registerCountry' and method 'onClick'");
    target.registerCountry = Utils.castView(view, R.id.register_country, "field 'registerCountry'", TextView.class);
    viewRegisterCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.registerCodeLayout = Utils.findRequiredViewAsType(source, R.id.register_code_layout, "field 'registerCodeLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.register_send_code_again, "field 'registerSendCodeAgain' and method 'onClick'");
    target.registerSendCodeAgain = Utils.castView(view, R.id.register_send_code_again, "field 'registerSendCodeAgain'", TextView.class);
    viewRegisterSendCodeAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.registerCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'registerCode'", EditText.class);
    target.registerCodeCountDown = Utils.findRequiredViewAsType(source, R.id.register_code_countdown, "field 'registerCodeCountDown'", CountdownView.class);
    target.registerEmailAndNameLayout = Utils.findRequiredViewAsType(source, R.id.register_email_and_name_layout, "field 'registerEmailAndNameLayout'", LinearLayout.class);
    target.registerEmailLayout = Utils.findRequiredViewAsType(source, R.id.register_email_layout, "field 'registerEmailLayout'", ConstraintLayout.class);
    target.registerEmail = Utils.findRequiredViewAsType(source, R.id.register_email, "field 'registerEmail'", EditText.class);
    target.registerEmailError = Utils.findRequiredViewAsType(source, R.id.register_email_error, "field 'registerEmailError'", TextView.class);
    target.registerNameLayout = Utils.findRequiredViewAsType(source, R.id.register_name_layout, "field 'registerNameLayout'", ConstraintLayout.class);
    target.registerName = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'registerName'", EditText.class);
    target.registerPwdLayout = Utils.findRequiredViewAsType(source, R.id.register_pwd_layout, "field 'registerPwdLayout'", LinearLayout.class);
    target.registerPwdLayout1 = Utils.findRequiredViewAsType(source, R.id.register_pwd_layout_one, "field 'registerPwdLayout1'", ConstraintLayout.class);
    target.registerPwdLayout2 = Utils.findRequiredViewAsType(source, R.id.register_pwd_layout_two, "field 'registerPwdLayout2'", ConstraintLayout.class);
    target.registerPwd = Utils.findRequiredViewAsType(source, R.id.register_pwd, "field 'registerPwd'", EditText.class);
    target.registerPwdAgain = Utils.findRequiredViewAsType(source, R.id.register_pwd_again, "field 'registerPwdAgain'", EditText.class);
    target.registerPwdError = Utils.findRequiredViewAsType(source, R.id.register_pwd_error, "field 'registerPwdError'", TextView.class);
    target.registerError = Utils.findRequiredViewAsType(source, R.id.register_error, "field 'registerError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_button_phone, "field 'registerButtonPhone' and method 'onClick'");
    target.registerButtonPhone = Utils.castView(view, R.id.register_button_phone, "field 'registerButtonPhone'", BaseButton.class);
    viewRegisterButtonPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button_code, "field 'registerButtonCode' and method 'onClick'");
    target.registerButtonCode = Utils.castView(view, R.id.register_button_code, "field 'registerButtonCode'", BaseButton.class);
    viewRegisterButtonCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button_email, "field 'registerButtonEmail' and method 'onClick'");
    target.registerButtonEmail = Utils.castView(view, R.id.register_button_email, "field 'registerButtonEmail'", BaseButton.class);
    viewRegisterButtonEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button_pwd, "field 'registerButtonPwd' and method 'onClick'");
    target.registerButtonPwd = Utils.castView(view, R.id.register_button_pwd, "field 'registerButtonPwd'", BaseButton.class);
    viewRegisterButtonPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tool_back is bound only for its click: the description names no field and no activity field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.tool_back, "method 'onClick'");
    viewLinFooter = view;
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
    // Copying to a local and nulling this.target first makes a second unbind() hit the null check
    // and throw instead of running again.
    RegisterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls each activity view field so the activity no longer holds the view tree.
    target.toolStep = null;
    target.registerInfoTip = null;
    target.registerPhoneLayout = null;
    target.registerCountry = null;
    target.registerPhone = null;
    target.registerCodeLayout = null;
    target.registerSendCodeAgain = null;
    target.registerCode = null;
    target.registerCodeCountDown = null;
    target.registerEmailAndNameLayout = null;
    target.registerEmailLayout = null;
    target.registerEmail = null;
    target.registerEmailError = null;
    target.registerNameLayout = null;
    target.registerName = null;
    target.registerPwdLayout = null;
    target.registerPwdLayout1 = null;
    target.registerPwdLayout2 = null;
    target.registerPwd = null;
    target.registerPwdAgain = null;
    target.registerPwdError = null;
    target.registerError = null;
    target.registerButtonPhone = null;
    target.registerButtonCode = null;
    target.registerButtonEmail = null;
    target.registerButtonPwd = null;

    // Listeners are cleared as well, because each anonymous listener captures the activity and
    // would otherwise keep it reachable through its view.
    viewToolStep.setOnClickListener(null);
    viewToolStep = null;
    viewRegisterCountry.setOnClickListener(null);
    viewRegisterCountry = null;
    viewRegisterSendCodeAgain.setOnClickListener(null);
    viewRegisterSendCodeAgain = null;
    viewRegisterButtonPhone.setOnClickListener(null);
    viewRegisterButtonPhone = null;
    viewRegisterButtonCode.setOnClickListener(null);
    viewRegisterButtonCode = null;
    viewRegisterButtonEmail.setOnClickListener(null);
    viewRegisterButtonEmail = null;
    viewRegisterButtonPwd.setOnClickListener(null);
    viewRegisterButtonPwd = null;
    viewLinFooter.setOnClickListener(null);
    viewLinFooter = null;
  }
}
