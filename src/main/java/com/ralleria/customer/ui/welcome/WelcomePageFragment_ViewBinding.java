/*
 * Binds the image and five background views from the welcome page layout into
 * WelcomePageFragment's fields, and unbind clears them all. Each lookup throws if the layout lacks
 * that id. A second unbind throws IllegalStateException because target is already null.
 */
package com.ralleria.customer.ui.welcome;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

public class WelcomePageFragment_ViewBinding implements Unbinder {
  private WelcomePageFragment target;

  @UiThread
  public WelcomePageFragment_ViewBinding(WelcomePageFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The backgrounds are bound as plain Views because the fragment only changes their visibility.
    target.bg1 = Utils.findRequiredView(source, R.id.welcome_bg1, "field 'bg1'");
    target.bg2 = Utils.findRequiredView(source, R.id.welcome_bg2, "field 'bg2'");
    target.bg3 = Utils.findRequiredView(source, R.id.welcome_bg3, "field 'bg3'");
    target.bg4 = Utils.findRequiredView(source, R.id.welcome_bg4, "field 'bg4'");
    target.bg5 = Utils.findRequiredView(source, R.id.welcome_bg5, "field 'bg5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.bg1 = null;
    target.bg2 = null;
    target.bg3 = null;
    target.bg4 = null;
    target.bg5 = null;
  }
}
