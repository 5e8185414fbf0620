/*
 * Connects PhotoManagerActivity's view fields and click handler to its layout. The constructor
 * looks up the three TextViews by id, and the camera and gallery views get debouncing listeners
 * that forward to target.onClick. unbind reverses this by nulling the fields and listeners, and it
 * may run only once.
 */
package com.ralleria.customer.uiwest.photo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class PhotoManagerActivity_ViewBinding implements Unbinder {
  private PhotoManagerActivity target;

  private View openCamareView;
  private View openPhotosView;

  @UiThread
  public PhotoManagerActivity_ViewBinding(final PhotoManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.open_camare, "field 'openCamare' and method 'onClick'");
    target.openCamare = Utils.castView(view, R.id.open_camare, "field 'openCamare'", TextView.class);
    openCamareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_photos, "field 'openPhotos' and method 'onClick'");
    target.openPhotos = Utils.castView(view, R.id.open_photos, "field 'openPhotos'", TextView.class);
    openPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoManagerActivity target = this.target;
    // A second unbind fails fast because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openCamare = null;
    target.openPhotos = null;
    target.cancle = null;

    // The stored views let the listeners be removed even after the target's fields have been
    // nulled.
    openCamareView.setOnClickListener(null);
    openCamareView = null;
    openPhotosView.setOnClickListener(null);
    openPhotosView = null;
  }
}
