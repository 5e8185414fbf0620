/*
 * ButterKnife binding for UploadWechatFragment: the constructor looks up six views in source,
 * assigns them to the fragment's fields and routes clicks on upload_text and upload_button to the
 * fragment's onClick. unbind undoes this once, clearing the fields and removing both click
 * listeners.
 */
package com.ralleria.customer.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class UploadWechatFragment_ViewBinding implements Unbinder {
  private UploadWechatFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View viewUploadText;

  private View viewUploadButton;

  @UiThread
  public UploadWechatFragment_ViewBinding(final UploadWechatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has another type; the string names the field in that message.
    target.mUploadWechatStatusLayout = Utils.findRequiredViewAsType(source, R.id.upload_wechat_status_layout, "field 'mUploadWechatStatusLayout'", RelativeLayout.class);
    target.mUploadStatus = Utils.findRequiredViewAsType(source, R.id.upload_status, "field 'mUploadStatus'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.upload_img, "field 'mImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upload_text, "field 'mUploadText' and method 'onClick'");
    target.mUploadText = Utils.castView(view, R.id.upload_text, "field 'mUploadText'", TextView.class);
    viewUploadText = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread runs,
    // so rapid repeat taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_button, "field 'mUploadButton' and method 'onClick'");
    target.mUploadButton = Utils.castView(view, R.id.upload_button, "field 'mUploadButton'", Button.class);
    viewUploadButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRejectReason = Utils.findRequiredViewAsType(source, R.id.reject_reason, "field 'mRejectReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadWechatFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the unbound views.
    target.mUploadWechatStatusLayout = null;
    target.mUploadStatus = null;
    target.mImg = null;
    target.mUploadText = null;
    target.mUploadButton = null;
    target.mRejectReason = null;

    viewUploadText.setOnClickListener(null);
    viewUploadText = null;
    viewUploadButton.setOnClickListener(null);
    viewUploadButton = null;
  }
}
