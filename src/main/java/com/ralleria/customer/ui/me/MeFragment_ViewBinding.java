package com.ralleria.customer.ui.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Connects MeFragment to its inflated layout. The constructor assigns six view fields and sets
 * click handlers on eleven views, and each handler forwards to fragment.onActionClick through a
 * debouncing listener. Views that are both a field and a click target are looked up once, cast to
 * their field type, and kept for unbind. Views used only for clicks are looked up without a cast.
 * unbind nulls the fields and then detaches each listener, and it throws IllegalStateException if
 * called twice.
 */
public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Each clickable view is held here only so that unbind can remove its listener.
   */
  private View userIconView;

  private View customerInfoLayoutView;

  private View loginView;

  private View setView;

  private View contactOnlineServiceView;

  private View addressView;

  private View languageView;

  private View promotionView;

  private View collectionView;

  private View invoiceView;

  private View inviteView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment fragment, View source) {
    target = fragment;

    View view;
    // The description string appears in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.customer_info_layout_1, "field 'mCustomerInfoLayout' and method 'onActionClick'");
    // castView throws if the found view is not a RelativeLayout, which keeps the field's type
    // consistent with the layout.
    fragment.mCustomerInfoLayout = Utils.castView(view, R.id.customer_info_layout_1, "field 'mCustomerInfoLayout'", RelativeLayout.class);
    customerInfoLayoutView = view;
    // Repeated quick taps are debounced, so a double tap opens only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onActionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'mUserIcon' and method 'onActionClick'");
    fragment.mUserIcon = Utils.castView(view, R.id.user_icon, "field 'mUserIcon'", CircleImageView.class);
    userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onActionClick(clicked);
      }
    });
    // These text views are plain fields with no click handling, so no reference is kept for
    // unbind.
    fragment.mUserNum = Utils.findRequiredViewAsType(source, R.id.user_num, "field 'mUserNum'", TextView.class);
    fragment.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onActionClick'");
    fragment.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onActionClick(clicked);
      }
    });
    fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The settings row has no field and exists here only as a click source for onActionClick.
    view = Utils.findRequiredView(source, R.id.set, "method 'onActionClick'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onActionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_online_service, "method 'onActionClick'");
    contactOnlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onActionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "method 'onActionClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onActionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.language, "method 'onActionClick'");
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onActionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.promotion, "method 'onActionClick'");
    promotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onActionClick(clicked);
      }
    });
    // The collection row is bound from this source view, while MeFragment.initView makes a view
    // with the same id visible through the activity.
    view = Utils.findRequiredView(source, R.id.collection, "method 'onActionClick'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onActionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice, "method 'onActionClick'");
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onActionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite, "method 'onActionClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onActionClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Clearing target first makes any second unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is torn down.
    target.mCustomerInfoLayout = null;
    target.mUserIcon = null;
    target.mUserNum = null;
    target.mUserName = null;
    target.mLogin = null;
    target.smartRefreshLayout = null;

    // Each listener is removed before its reference is dropped, so the views no longer keep a
    // reference to the fragment.
    customerInfoLayoutView.setOnClickListener(null);
    customerInfoLayoutView = null;
    userIconView.setOnClickListener(null);
    userIconView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    setView.setOnClickListener(null);
    setView = null;
    contactOnlineServiceView.setOnClickListener(null);
    contactOnlineServiceView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    promotionView.setOnClickListener(null);
    promotionView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
