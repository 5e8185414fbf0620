/*
 * Connects the views of AddressAddFragment's layout to its fields and routes clicks on four views
 * to its onClick. The constructor looks up each view by id, and Utils fails, naming the field,
 * when a required view is missing or has the wrong type. It keeps the four clickable views in
 * fields so that unbind can detach their listeners. unbind clears the target reference, every
 * bound field and those listeners, and may run only once.
 */
package com.ralleria.customer.ui.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.ralleria.component.design.widget.BaseButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ralleria.customer.R;

public class AddressAddFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind throws.
   */
  private AddressAddFragment target;

  /**
   * This field and the next three hold the clickable views; they are kept only so unbind can
   * remove their listeners.
   */
  private View view2131362171;

  private View view2131364302;

  private View view2131362055;

  private View view2131364289;

  @UiThread
  public AddressAddFragment_ViewBinding(final AddressAddFragment target, View source) {
    this.target = target;

    View view;
    // Each of these views is required: a missing id or a wrong type raises an error that names the
    // field.
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", RadioGroup.class);
    target.tagHome = Utils.findRequiredViewAsType(source, R.id.tag_home, "field 'tagHome'", CheckBox.class);
    target.tagCompany = Utils.findRequiredViewAsType(source, R.id.tag_company, "field 'tagCompany'", CheckBox.class);
    target.tagSchool = Utils.findRequiredViewAsType(source, R.id.tag_school, "field 'tagSchool'", CheckBox.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.street, "field 'street'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_text, "field 'mAddressText' and method 'onClick'");
    target.mAddressText = Utils.castView(view, R.id.address_text, "field 'mAddressText'", TextView.class);
    view2131364302 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_ok, "field 'actionOk' and method 'onClick'");
    target.actionOk = Utils.castView(view, R.id.action_ok, "field 'actionOk'", BaseButton.class);
    view2131362055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneTip = Utils.findRequiredViewAsType(source, R.id.phone_tip, "field 'phoneTip'", TextView.class);
    target.sendCodeLayout = Utils.findRequiredView(source, R.id.send_code_layout, "field 'sendCodeLayout'");
    view = Utils.findRequiredView(source, R.id.send_code, "field 'mSendCode' and method 'onClick'");
    target.mSendCode = Utils.castView(view, R.id.send_code, "field 'mSendCode'", BaseButton.class);
    view2131364289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countDown = Utils.findRequiredViewAsType(source, R.id.countDown, "field 'countDown'", CountdownView.class);
    target.postCode = Utils.findRequiredViewAsType(source, R.id.post_code, "field 'postCode'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.ccCheck = Utils.findRequiredViewAsType(source, R.id.cc_check, "field 'ccCheck'", TextView.class);
    target.mcode = Utils.findRequiredViewAsType(source, R.id.mcode, "field 'mcode'", EditText.class);
    // This view has no field, only the click handler, so it is looked up with findRequiredView
    // alone and never cast.
    view = Utils.findRequiredView(source, R.id.country_code, "method 'onClick'");
    view2131362171 = view;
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
    AddressAddFragment target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding its views after they are gone.
    target.gender = null;
    target.tagHome = null;
    target.tagCompany = null;
    target.tagSchool = null;
    target.contact = null;
    target.phone = null;
    target.street = null;
    target.mAddressText = null;
    target.actionOk = null;
    target.phoneTip = null;
    target.sendCodeLayout = null;
    target.mSendCode = null;
    target.countDown = null;
    target.postCode = null;
    target.remark = null;
    target.ccCheck = null;
    target.mcode = null;

    // Removing the listeners stops the views from referencing the fragment through onClick.
    view2131364302.setOnClickListener(null);
    view2131364302 = null;
    view2131362055.setOnClickListener(null);
    view2131362055 = null;
    view2131364289.setOnClickListener(null);
    view2131364289 = null;
    view2131362171.setOnClickListener(null);
    view2131362171 = null;
  }
}
