/*
 * Wires FixPwdFragment to its layout: it looks up the seven annotated views by id, assigns them to
 * the fragment's fields and routes clicks on the send, region and Save views to onActionClick. The
 * three clickable views are also kept here so that unbind can remove their listeners after the
 * fragment fields have been cleared. Calling unbind a second time throws.
 */
package com.ralleria.customer.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.ralleria.component.design.widget.BaseButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ralleria.customer.R;

public class FixPwdFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FixPwdFragment target;

  private View viewSave;

  private View viewSendCode;

  private View viewSpinner;

  @UiThread
  public FixPwdFragment_ViewBinding(final FixPwdFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPwd'", EditText.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    // The same view is kept in viewSendCode so unbind can still reach it after target.sendCode is
    // nulled.
    view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onActionClick'");
    target.sendCode = view;
    viewSendCode = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a rapid
    // double tap calls onActionClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner, "field 'spinner' and method 'onActionClick'");
    // castView checks the type of a view already found, because the plain view is also needed for
    // its listener.
    target.spinner = Utils.castView(view, R.id.spinner, "field 'spinner'", TextView.class);
    viewSpinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSave, "field 'mSave' and method 'onActionClick'");
    target.mSave = Utils.castView(view, R.id.mSave, "field 'mSave'", BaseButton.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FixPwdFragment target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // fragment's references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtCode = null;
    target.edtPwd = null;
    target.countdownView = null;
    target.sendCode = null;
    target.spinner = null;
    target.mSave = null;

    // Removing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewSpinner.setOnClickListener(null);
    viewSpinner = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
