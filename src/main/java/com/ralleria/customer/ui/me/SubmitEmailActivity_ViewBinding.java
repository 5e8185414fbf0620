/*
 * Binds the submit-email screen's views to a SubmitEmailActivity and releases them again. The
 * constructor finds each view inside the source view and stores the EditText in the activity's
 * mEmail. It sends clicks on the back view and the button to the activity's onClick through
 * debouncing listeners. unbind clears that field and both listeners, and it may be called only
 * once per binding.
 */
package com.ralleria.customer.ui.me;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class SubmitEmailActivity_ViewBinding implements Unbinder {
  private SubmitEmailActivity target;

  private View titleBackView;

  private View buttonView;

  @UiThread
  public SubmitEmailActivity_ViewBinding(final SubmitEmailActivity target, View source) {
    this.target = target;

    View view;
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.submit_email, "field 'mEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    buttonView = view;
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
    SubmitEmailActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of touching views
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
