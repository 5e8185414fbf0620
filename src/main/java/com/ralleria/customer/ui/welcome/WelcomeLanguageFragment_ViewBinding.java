/*
 * Binds the confirm button and language list into WelcomeLanguageFragment and routes confirm
 * clicks to its onClick. Lookups throw if the layout lacks either id. unbind clears both fields
 * and the click listener. A second unbind throws IllegalStateException because target is already
 * null.
 */
package com.ralleria.customer.ui.welcome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class WelcomeLanguageFragment_ViewBinding implements Unbinder {
  private WelcomeLanguageFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View confirmView;

  @UiThread
  public WelcomeLanguageFragment_ViewBinding(final WelcomeLanguageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lan_confirm, "field 'mConfirm' and method 'onClick'");
    target.mConfirm = Utils.castView(view, R.id.lan_confirm, "field 'mConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener drops clicks that come in too quickly after one another, so fast
    // repeated taps do not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLanguageList = Utils.findRequiredViewAsType(source, R.id.language_list, "field 'mLanguageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeLanguageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirm = null;
    target.mLanguageList = null;

    // Removing the listener drops its reference to the fragment once the bindings are cleared.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
