/*
 * Connects SplashActivity's three views to their layout ids and routes clicks on the ad image and
 * the countdown label to chooseAd and onCancel; unbind reverses all of it. Binding needs the
 * activity's layout already set, and unbind may be called only once.
 */
package com.ralleria.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View adImgView;

  private View countDownView;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message if the id is missing from the
    // layout; the debouncing listener collapses near-simultaneous taps into one call.
    view = Utils.findRequiredView(source, R.id.ad_img, "field 'mAdImg' and method 'chooseAd'");
    target.mAdImg = Utils.castView(view, R.id.ad_img, "field 'mAdImg'", ImageView.class);
    adImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.count_down, "field 'mCountDown' and method 'onCancel'");
    target.mCountDown = Utils.castView(view, R.id.count_down, "field 'mCountDown'", TextView.class);
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    // The progress bar gets no click listener, so unbind only clears its field.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdImg = null;
    target.mCountDown = null;
    target.loading = null;

    // Listeners are removed so the views no longer reach the activity through the click callbacks.
    adImgView.setOnClickListener(null);
    adImgView = null;
    countDownView.setOnClickListener(null);
    countDownView = null;
  }
}
