/*
 * Binds the language list from the inflated layout into LanguageFragment's field and clears it
 * again in unbind. The lookup throws if the layout lacks that id. unbind works once; a second call
 * throws IllegalStateException because target is already null.
 */
package com.ralleria.customer.ui.welcome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class LanguageFragment_ViewBinding implements Unbinder {
  private LanguageFragment target;

  @UiThread
  public LanguageFragment_ViewBinding(LanguageFragment target, View source) {
    this.target = target;

    target.mLanguageList = Utils.findRequiredViewAsType(source, R.id.language_list, "field 'mLanguageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLanguageList = null;
  }
}
