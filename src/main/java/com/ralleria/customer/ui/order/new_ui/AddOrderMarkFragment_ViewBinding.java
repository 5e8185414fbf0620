/*
 * Binds the fragment's remark box and tag layout to their views by id, and clears both fields on
 * unbind; a missing or wrongly typed view fails at construction.
 */
package com.ralleria.customer.ui.order.new_ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddOrderMarkFragment_ViewBinding implements Unbinder {
  private AddOrderMarkFragment target;

  @UiThread
  public AddOrderMarkFragment_ViewBinding(AddOrderMarkFragment target, View source) {
    this.target = target;

    target.mMark = Utils.findRequiredViewAsType(source, R.id.order_mark, "field 'mMark'", EditText.class);
    target.mLabelList = Utils.findRequiredViewAsType(source, R.id.order_label_list, "field 'mLabelList'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrderMarkFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMark = null;
    target.mLabelList = null;
  }
}
