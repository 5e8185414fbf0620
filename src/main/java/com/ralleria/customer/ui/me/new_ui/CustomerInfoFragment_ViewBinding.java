/*
 * Connects CustomerInfoFragment to its inflated layout. The constructor finds each required view
 * by id, casts it into the fragment's fields, and gives the seven tappable ids a debouncing
 * listener that forwards to target.onClick. Views carrying listeners are also kept in this
 * object's own fields so unbind can detach them. unbind undoes all of this and may run only once.
 */
package com.ralleria.customer.ui.me.new_ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private CustomerInfoFragment target;

  private View viewGoogleAccountLayout;

  private View viewFbAccountLayout;

  private View viewWechatAccountLayout;

  /**
   * The ll_ rows have no fragment field and are kept here only so their listeners can be removed
   * later.
   */
  private View viewPhone;

  private View viewCustomerName;

  private View viewGender;

  private View viewEmail;

  @UiThread
  public CustomerInfoFragment_ViewBinding(final CustomerInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, naming the field in the message. The layout and the fragment's field types must
    // therefore stay in step.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadImg'", CircleImageView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mCustomerName'", TextView.class);
    target.mCustomerGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mCustomerGender'", TextView.class);
    target.mCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mCustomerPhone'", TextView.class);
    target.mCustomerEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mCustomerEmail'", TextView.class);
    target.mCustomerEmailTip = Utils.findRequiredViewAsType(source, R.id.tv_email_tip, "field 'mCustomerEmailTip'", TextView.class);
    target.otherAccount = Utils.findRequiredViewAsType(source, R.id.id_other_account_title, "field 'otherAccount'", TextView.class);
    // Each account row is both a field and a click target. The view is looked up once, cast for
    // the field, then reused for the listener, and the description string names both uses.
    view = Utils.findRequiredView(source, R.id.id_google_account_layout, "field 'googleAccountLayout' and method 'onClick'");
    target.googleAccountLayout = Utils.castView(view, R.id.id_google_account_layout, "field 'googleAccountLayout'", ConstraintLayout.class);
    viewGoogleAccountLayout = view;
    // A DebouncingOnClickListener drops quick repeat clicks, so a double tap does not open a page
    // or the unbind dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.googleAccount = Utils.findRequiredViewAsType(source, R.id.id_google_account_text, "field 'googleAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_facebook_account_layout, "field 'fbAccountLayout' and method 'onClick'");
    target.fbAccountLayout = Utils.castView(view, R.id.id_facebook_account_layout, "field 'fbAccountLayout'", ConstraintLayout.class);
    viewFbAccountLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fbAccount = Utils.findRequiredViewAsType(source, R.id.id_facebook_account_text, "field 'fbAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_wechat_account_layout, "field 'wechatAccountLayout' and method 'onClick'");
    target.wechatAccountLayout = Utils.castView(view, R.id.id_wechat_account_layout, "field 'wechatAccountLayout'", ConstraintLayout.class);
    viewWechatAccountLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wechatAccount = Utils.findRequiredViewAsType(source, R.id.id_wechat_account_text, "field 'wechatAccount'", TextView.class);
    // These rows are only click targets, so they are not cast. onClick tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_name, "method 'onClick'");
    viewCustomerName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gender, "method 'onClick'");
    viewGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email, "method 'onClick'");
    viewEmail = view;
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
    CustomerInfoFragment target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every fragment field that the constructor set.
    target.mHeadImg = null;
    target.mCustomerName = null;
    target.mCustomerGender = null;
    target.mCustomerPhone = null;
    target.mCustomerEmail = null;
    target.mCustomerEmailTip = null;
    target.otherAccount = null;
    target.googleAccountLayout = null;
    target.googleAccount = null;
    target.fbAccountLayout = null;
    target.fbAccount = null;
    target.wechatAccountLayout = null;
    target.wechatAccount = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // fragment through the forwarding listeners.
    viewGoogleAccountLayout.setOnClickListener(null);
    viewGoogleAccountLayout = null;
    viewFbAccountLayout.setOnClickListener(null);
    viewFbAccountLayout = null;
    viewWechatAccountLayout.setOnClickListener(null);
    viewWechatAccountLayout = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewCustomerName.setOnClickListener(null);
    viewCustomerName = null;
    viewGender.setOnClickListener(null);
    viewGender = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
  }
}
