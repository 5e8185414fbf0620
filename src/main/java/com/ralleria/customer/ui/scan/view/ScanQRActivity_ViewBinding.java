/*
 * Connects the scan activity's fields to views in its layout and routes taps on the photo button
 * to onActionClick through a debouncing listener. The constructor looks up each required view by
 * id and fails if one is missing. unbind clears every field and the click listener, and can run
 * only once.
 */
package com.ralleria.customer.ui.scan.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ralleria.customer.R;

public class ScanQRActivity_ViewBinding implements Unbinder {
  private ScanQRActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View openPhotoView;

  @UiThread
  public ScanQRActivity_ViewBinding(final ScanQRActivity target, View source) {
    this.target = target;

    View view;
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.zxingView, "field 'mScanView'", ZXingView.class);
    target.toolbarLeftText = Utils.findRequiredViewAsType(source, R.id.toolbar_left_text, "field 'toolbarLeftText'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_photo, "field 'openPhoto' and method 'onActionClick'");
    target.openPhoto = Utils.castView(view, R.id.open_photo, "field 'openPhoto'", AppCompatButton.class);
    openPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQRActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanView = null;
    target.toolbarLeftText = null;
    target.toolbarTitle = null;
    target.openPhoto = null;

    openPhotoView.setOnClickListener(null);
    openPhotoView = null;
  }
}
