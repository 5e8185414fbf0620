package com.ralleria.customer.ui.welcome;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

/**
 * Binds the image and the five background views to WelcomePageFragment.
 */
public class WelcomePageFragment_ViewBinding implements Unbinder {
  private WelcomePageFragment target;

  @UiThread
  public WelcomePageFragment_ViewBinding(WelcomePageFragment target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing, so the layout must contain all six.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.bg1 = Utils.findRequiredView(source, 2131363247, "field 'bg1'");
    target.bg2 = Utils.findRequiredView(source, 2131363248, "field 'bg2'");
    target.bg3 = Utils.findRequiredView(source, 2131363249, "field 'bg3'");
    target.bg4 = Utils.findRequiredView(source, 2131363250, "field 'bg4'");
    target.bg5 = Utils.findRequiredView(source, 2131363251, "field 'bg5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomePageFragment target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All view references are cleared so the fragment no longer holds the views.
    target.image = null;
    target.bg1 = null;
    target.bg2 = null;
    target.bg3 = null;
    target.bg4 = null;
    target.bg5 = null;
  }
}
