/*
 * Binds the fragment's views from its root. It looks up location, stateLayout and the
 * network-error view, throwing if a required id is missing, and routes clicks on location and the
 * retry view to onClickAction through debouncing listeners. unbind may run only once: it nulls the
 * fragment's view fields and detaches the listeners, and a second call throws
 * IllegalStateException.
 */
package com.ralleria.customer.ui.homev2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

import easi.customer.statelayout.StateLayout;

public class LocationNotSupportFragment_ViewBinding implements Unbinder {
  private LocationNotSupportFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View viewLocation;

  private View viewRetry;

  @UiThread
  public LocationNotSupportFragment_ViewBinding(final LocationNotSupportFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onClickAction'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    target.homeStateNetError = Utils.findRequiredView(source, R.id.home_state_net_error, "field 'homeStateNetError'");
    // The retry view has no field on the fragment, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.home_state_retry, "method 'onClickAction'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationNotSupportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location = null;
    target.stateLayout = null;
    target.homeStateNetError = null;

    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
