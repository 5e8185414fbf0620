/*
 * Connects PowerPaySuccessActivity's five annotated view fields and its onClick handler to views
 * under a root view, and undoes this in unbind. The constructor looks up each id, assigns the
 * fields and puts a debouncing click listener on four views that forwards to onClick. The
 * clickable views are kept here so unbind can remove their listeners after nulling the activity's
 * fields.
 */
package com.ralleria.customer.ui.scan.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class PowerPaySuccessActivity_ViewBinding implements Unbinder {
  private PowerPaySuccessActivity target;

  private View viewToolbarLeftText;

  private View viewPwdLayout;

  private View viewIdLayout;

  private View viewPayPwdLayout;

  @UiThread
  public PowerPaySuccessActivity_ViewBinding(final PowerPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, and castView then checks that the view is a TextView before it
    // is stored.
    view = Utils.findRequiredView(source, R.id.toolbar_left_text, "field 'toolbarLeftText' and method 'onClick'");
    target.toolbarLeftText = Utils.castView(view, R.id.toolbar_left_text, "field 'toolbarLeftText'", TextView.class);
    viewToolbarLeftText = view;
    // The debouncing listener drops repeat clicks until the next main-loop pass, so a double tap
    // opens only one dialog or copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mId = Utils.findRequiredViewAsType(source, R.id.id, "field 'mId'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", TextView.class);
    // The three layout ids have no field on the activity; their views are held here only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.pwdLayout, "method 'onClick'");
    viewPwdLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.idLayout, "method 'onClick'");
    viewIdLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.payPwdLayout, "method 'onClick'");
    viewPayPwdLayout = view;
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
    PowerPaySuccessActivity target = this.target;
    // target is cleared first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftText = null;
    target.toolbarTitle = null;
    target.mId = null;
    target.mTime = null;
    target.mPwd = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    viewToolbarLeftText.setOnClickListener(null);
    viewToolbarLeftText = null;
    viewPwdLayout.setOnClickListener(null);
    viewPwdLayout = null;
    viewIdLayout.setOnClickListener(null);
    viewIdLayout = null;
    viewPayPwdLayout.setOnClickListener(null);
    viewPayPwdLayout = null;
  }
}
