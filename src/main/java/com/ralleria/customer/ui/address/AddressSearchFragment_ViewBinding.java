/*
 * Binds the fragment's views by id and sends clicks from retry, tvCurrent, the clear button and
 * back to onActionClick through debouncing listeners. unbind reverses this: it clears the
 * fragment's fields and detaches every listener.
 */
package com.ralleria.customer.ui.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;

import easi.customer.statelayout.StateLayout;

public class AddressSearchFragment_ViewBinding implements Unbinder {
  private AddressSearchFragment target;

  private View viewSearchClear;

  private View viewTvCurrent;

  private View viewRetry;

  private View viewBack;

  @UiThread
  public AddressSearchFragment_ViewBinding(final AddressSearchFragment target, View source) {
    this.target = target;

    View view;
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'mSearchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onActionClick'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    viewRetry = view;
    // The debouncing listener drops a click that follows another too closely, so double taps do
    // not reach onActionClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current, "field 'tvCurrent' and method 'onActionClick'");
    target.tvCurrent = Utils.castView(view, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    viewTvCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_box_clear, "field 'searchClear' and method 'onActionClick'");
    target.searchClear = view;
    viewSearchClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
    target.mAddressList = Utils.findRequiredViewAsType(source, R.id.locationList, "field 'mAddressList'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onActionClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Can run only once; a second call throws. Nulling fields and detaching listeners lets the
    // fragment and views be released separately.
    AddressSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchText = null;
    target.retry = null;
    target.tvCurrent = null;
    target.searchClear = null;
    target.mAddressList = null;
    target.stateLayout = null;

    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewTvCurrent.setOnClickListener(null);
    viewTvCurrent = null;
    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
