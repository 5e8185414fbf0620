/*
 * Connects AddOrderMarkActivity's annotated fields to views in the inflated layout and routes
 * clicks on both toolbar text views to its onClick. The constructor looks up each view and fails
 * if an id is absent or the view has the wrong type. unbind undoes every field assignment and
 * listener exactly once, after which the activity's view fields are null.
 */
package com.ralleria.customer.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddOrderMarkActivity_ViewBinding implements Unbinder {
  private AddOrderMarkActivity target;

  private View toolbarLeftTextView;

  private View toolbarRightTextView;

  @UiThread
  public AddOrderMarkActivity_ViewBinding(final AddOrderMarkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method in its message,
    // so a layout change shows up here at bind time.
    view = Utils.findRequiredView(source, R.id.toolbarLeftText, "field 'toolbarLeftText' and method 'onClick'");
    target.toolbarLeftText = Utils.castView(view, R.id.toolbarLeftText, "field 'toolbarLeftText'", TextView.class);
    // The raw view is kept so unbind can remove the click listener set below.
    toolbarLeftTextView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one, so a quick double tap does not finish or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarRightText, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.mMark = Utils.findRequiredViewAsType(source, R.id.mMark, "field 'mMark'", EditText.class);
    target.mLabelList = Utils.findRequiredViewAsType(source, R.id.mLabelList, "field 'mLabelList'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrderMarkActivity target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeftText = null;
    target.toolbarRightText = null;
    target.toolbarTitle = null;
    target.mMark = null;
    target.mLabelList = null;

    // Clearing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    toolbarLeftTextView.setOnClickListener(null);
    toolbarLeftTextView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
  }
}
